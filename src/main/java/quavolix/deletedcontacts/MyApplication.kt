/*
 * Runs once per process when the app starts. It creates the analytics tracker, which any code can
 * read through the companion property but only this class can assign. It also stores the device's
 * Android ID through Pref under the key "android_id".
 */
package quavolix.deletedcontacts

import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import quavolix.deletedcontacts.utils.Pref

class MyApplication : MultiDexApplication() {

    companion object {
        @JvmStatic
        lateinit var tracker: Tracker
            private set
    }

    override fun onCreate() {
        super.onCreate()
        tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id))
        Pref.setValue(this, "android_id", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))

        // Lets AppCompat-based views load vector drawables from resources on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Preloads the AsyncTask class; any failure is ignored
        try {
            Class.forName("android.os.AsyncTask")
        } catch (throwable: Throwable) {

        }
    }

}
