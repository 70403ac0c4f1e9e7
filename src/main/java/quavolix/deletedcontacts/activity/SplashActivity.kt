/*
 * Shows a splash screen with the app name, then opens ContactActivity. On every resume it checks
 * the contact read and write permissions. If both are granted, it schedules the launch after
 * splashTimeOut through a Handler. If not, it asks for them, and the onGranted callback schedules
 * the same launch. onPause cancels a launch that has not run yet, so leaving and returning
 * restarts the full delay. isFinished is shared between the runnable and onPause.
 */
package quavolix.deletedcontacts.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import quavolix.deletedcontacts.R
import quavolix.deletedcontacts.databinding.ActivitySplashBinding
import quavolix.deletedcontacts.permission.PermissionHandler
import quavolix.deletedcontacts.permission.Permissions

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    private var mSplashHandler: Handler? = null
    /**
     * Set to true once the launch runnable has run, so onPause stops trying to cancel it.
     */
    private var isFinished: Boolean = false

    /**
     * Finishes the splash after starting ContactActivity, so Back does not return to it.
     */
    private val splashRunnable = Runnable {
        isFinished = true
        startActivity(Intent(this, ContactActivity::class.java))
        finish()
    }

    companion object {
        private const val TAG = "SplashActivity"
        /**
         * Delay in milliseconds before ContactActivity opens.
         */
        private const val splashTimeOut: Long = 3000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.lifecycleOwner = this
        binding.txtAppName.text = resources.getString(R.string.app_name)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from a permission prompt, so the
        // check and scheduling repeat each time.
        if (checkPermission()) {
            moveToNextScreen()
        } else {
            askPermissions()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            if (!isFinished)
                this.mSplashHandler?.removeCallbacks(this.splashRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun checkPermission(): Boolean {
        // Below API 23, permissions are granted at install, so this returns true. Otherwise both
        // READ_CONTACTS and WRITE_CONTACTS must be granted; having only one returns false.
        if ((Build.VERSION.SDK_INT < 23) || (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.WRITE_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            return true
        }
        return false
    }

    private fun moveToNextScreen() {
        try {
            // Removes any pending launch from the previous handler before replacing it. If both
            // onResume and onGranted reach this method, the first posting is cancelled, so only
            // one launch is queued.
            mSplashHandler?.removeCallbacks(splashRunnable)
            // The no-argument Handler binds to the calling thread's looper, which here is the main
            // thread.
            mSplashHandler = Handler()
            mSplashHandler?.postDelayed(splashRunnable, splashTimeOut)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    private fun askPermissions() {
        try {
            Log.d(TAG, "askPermissions")
            val permissions = arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            )

            val rationale = "You need to allow access to read and write contacts permissions"

            // The fourth argument is null, and only onGranted is overridden, so the splash
            // advances only through that callback or a later resume.
            Permissions.check(this, permissions, rationale, null, object : PermissionHandler() {
                override fun onGranted() {
                    Log.e(TAG, "onGranted")
                    moveToNextScreen()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
