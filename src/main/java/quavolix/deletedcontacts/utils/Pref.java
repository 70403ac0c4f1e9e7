/*
 * Reads and writes string values in the app's private preferences file named pref. A missing key
 * returns the given default, and writes are applied without waiting for the disk.
 */
package quavolix.deletedcontacts.utils;

import android.content.Context;

public class Pref {

    public static String getValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setValue(Context context, String key, String value) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
