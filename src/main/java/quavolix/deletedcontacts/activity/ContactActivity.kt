/*
 * Shows the raw contacts from the contacts provider in one ListView. They are split into rows
 * whose deleted flag is 0 and rows whose flag is 1. Buttons switch between the two lists or clear
 * the flag on every deleted row. Both lists are cleared and refilled in place by loadContacts, so
 * adapters built on them see new contents without being rebuilt. onCreate must set an adapter
 * before the first loadContacts, which casts whatever adapter is current to BaseAdapter to notify
 * it.
 */
package quavolix.deletedcontacts.activity

import android.content.ContentValues
import android.os.Bundle
import android.provider.ContactsContract.RawContacts
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import quavolix.deletedcontacts.R
import quavolix.deletedcontacts.adapter.AllContactsAdapter
import quavolix.deletedcontacts.adapter.DeletedContactsAdapter
import quavolix.deletedcontacts.model.ContactModel

class ContactActivity : AppCompatActivity() {

    private val allContactList = ArrayList<ContactModel>()
    private val deletedContactList = ArrayList<ContactModel>()
    private lateinit var listContacts: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        listContacts = findViewById(R.id.list_contacts)!!
        val allContactsAdapter = AllContactsAdapter(this, allContactList)
        listContacts.adapter = allContactsAdapter
        // Runs after the adapter is set on the line above, since loadContacts notifies the list
        // view's current adapter.
        loadContacts()

        findViewById<Button>(R.id.btn_all)!!.setOnClickListener { listContacts.adapter = allContactsAdapter }
        findViewById<Button>(R.id.btn_deleted)!!.setOnClickListener {
            // Each press builds a new adapter over the same deleted list, so it always shows the
            // latest load.
            listContacts.adapter = DeletedContactsAdapter(this, deletedContactList)
        }
        findViewById<Button>(R.id.btn_restore_all)!!.setOnClickListener {
            val values = ContentValues().apply { put(RawContacts.DELETED, 0) }
            // Clears the flag only on rows where it is 1. The reload then moves those names from
            // the deleted list to the all list.
            contentResolver.update(RawContacts.CONTENT_URI, values, RawContacts.DELETED + " = 1", null)
            loadContacts()
        }
    }

    private fun loadContacts() {
        allContactList.clear()
        deletedContactList.clear()
        val columns = arrayOf(RawContacts.DISPLAY_NAME_PRIMARY, RawContacts.DELETED)
        // Column 0 is the name and column 1 the flag, in the order of columns. A null cursor
        // leaves both lists empty, and the adapter is still notified.
        contentResolver.query(RawContacts.CONTENT_URI, columns, null, null, null)?.use {
            while (it.moveToNext()) {
                (if (it.getInt(1) == 0) allContactList else deletedContactList).add(ContactModel(it.getString(0)))
            }
        }
        (listContacts.adapter as BaseAdapter).notifyDataSetChanged()
    }
}
