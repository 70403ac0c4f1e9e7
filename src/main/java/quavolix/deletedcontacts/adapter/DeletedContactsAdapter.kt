/*
 * Binds deletedContactList to a list view, one row_contact row per ContactModel, showing its name
 * beside the launcher icon. Rows follow the view holder pattern. The first inflation caches the
 * name and image views in the row's tag, and recycled rows read them back instead of searching
 * again. Changes to the list appear only after notifyDataSetChanged.
 */
package quavolix.deletedcontacts.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList
import quavolix.deletedcontacts.R
import quavolix.deletedcontacts.model.ContactModel

class DeletedContactsAdapter(
    var mContext: Context,
    var deletedContactList: ArrayList<ContactModel>
) : BaseAdapter() {

    inner class ViewHolder {
        var txtName: TextView? = null
        var imgProfile: ImageView? = null
    }

    override fun getCount(): Int {
        return deletedContactList.size
    }

    override fun getItem(position: Int): ContactModel {
        return deletedContactList[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so an item's id changes when items before it are
        // removed.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: ViewHolder
        val view: View

        if (convertView == null) {
            holder = ViewHolder()

            val inflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The null parent causes the row root's layout parameters to be dropped.
            view = inflater.inflate(R.layout.row_contact, null)
            holder.txtName = view.findViewById(R.id.txt_name)
            holder.imgProfile = view.findViewById(R.id.img_profile)

            view.tag = holder
        } else {
            // A recycled view without a ViewHolder tag would throw a ClassCastException here.
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        holder.txtName!!.text = deletedContactList[position].contactName
        // Decodes a new bitmap of the same launcher icon for each row shown.
        val icon = BitmapFactory.decodeResource(
            mContext.applicationContext.resources,
            R.mipmap.ic_launcher
        )
        holder.imgProfile!!.setImageBitmap(icon)

        return view
    }
}
