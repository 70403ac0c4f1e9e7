/*
 * Callback that Permissions calls once every requested permission is granted.
 */
package quavolix.deletedcontacts.permission

abstract class PermissionHandler {

    abstract fun onGranted()
}
