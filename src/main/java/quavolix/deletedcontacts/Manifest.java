/*
 * Holds the app's custom permission name as a string constant.
 */
package quavolix.deletedcontacts;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="quavolix.deletedcontacts.permission.C2D_MESSAGE";
    }
}
