// Stand-in for Firebase Crashlytics, which is not served here: exceptions go to Android's log
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics {

    companion object {
        /**
         * New object each call, unlike Crashlytics' shared instance.
         */
        fun getInstance() = FirebaseCrashlytics()
    }

    fun recordException(throwable: Throwable) = Log.e("FirebaseCrashlytics", "Recorded", throwable)
}
