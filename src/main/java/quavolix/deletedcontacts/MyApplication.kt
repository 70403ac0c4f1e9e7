package quavolix.deletedcontacts

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

class MyApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Preloads the AsyncTask class; any failure is ignored
        try {
            Class.forName("android.os.AsyncTask")
        } catch (throwable: Throwable) {

        }
    }

}
