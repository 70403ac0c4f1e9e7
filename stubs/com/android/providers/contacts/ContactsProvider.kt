// Stand-in for Android's contacts provider: raw contacts in in-memory SQLite; a delete sets deleted = 1
package com.android.providers.contacts

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class ContactsProvider : ContentProvider() {

    private val db = SQLiteDatabase.create(null)

    override fun onCreate() = true.also {
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, display_name TEXT, deleted INTEGER DEFAULT 0)")
    }

    override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
        db.query("raw_contacts", columns, where, args, null, null, order)

    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("raw_contacts", null, values))

    override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) =
        db.update("raw_contacts", values, where, args)

    override fun delete(uri: Uri, where: String?, args: Array<String>?) =
        update(uri, ContentValues().apply { put("deleted", 1) }, where, args)

    /**
     * Returns null for every URI, unlike Android's contacts provider, which returns the raw
     * contact MIME types.
     */
    override fun getType(uri: Uri): String? = null
}
