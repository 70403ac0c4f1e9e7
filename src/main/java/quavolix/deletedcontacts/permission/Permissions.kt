/*
 * Checks runtime permissions and calls the handler at once when all are granted. Otherwise it
 * attaches a view-less RequestFragment to the activity and has it request them. The fragment's
 * result callback then calls the handler or shows the rationale in a long toast. The context
 * passed in must be a FragmentActivity.
 */
package quavolix.deletedcontacts.permission

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object Permissions {

    fun check(context: Context, permissions: Array<String>, rationale: String, options: Any?, handler: PermissionHandler) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED }) {
            return handler.onGranted()
        }
        // The rationale travels in the fragment's arguments, so it survives the fragment being
        // recreated. A recreated fragment is built without a handler and so reports no grant.
        val fragment = RequestFragment(handler).apply { arguments = Bundle().apply { putString("rationale", rationale) } }
        (context as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // commitNow attaches the fragment synchronously, so it is attached when it requests. The
        // request code 1 is not checked in the result.
        fragment.requestPermissions(permissions, 1)
    }

    // Asks Android for the permissions on behalf of its activity, and receives the answer
    class RequestFragment(val handler: PermissionHandler? = null) : Fragment() {

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            // An empty result array, as from an interrupted request, counts as a refusal and shows
            // the rationale.
            if (grantResults.isNotEmpty() && grantResults.all { it == PERMISSION_GRANTED }) {
                handler?.onGranted()
            } else {
                Toast.makeText(requireContext(), requireArguments().getString("rationale"), Toast.LENGTH_LONG).show()
            }
        }
    }
}
