// Stand-in for Google Analytics, not served here: hits go to Android's log, nowhere else
package com.google.android.gms.analytics

import android.content.Context
import android.util.Log

class GoogleAnalytics {

    companion object {
        /**
         * Returns a new object on every call, unlike Google Analytics, whose getInstance returns
         * one shared instance.
         */
        fun getInstance(context: Context) = GoogleAnalytics()
    }

    fun newTracker(trackingId: String) = Tracker()
}

class Tracker {

    var screenName: String? = null

    fun send(hit: Map<String, String>) = Log.i("GoogleAnalytics", (hit + ("screen" to screenName)).toSortedMap().toString())
}

class HitBuilders {

    class ScreenViewBuilder {
        fun build() = mapOf("type" to "screenview")
    }

    class EventBuilder {
        private val hit = mutableMapOf("type" to "event")

        fun setCategory(category: String) = apply { hit["category"] = category }
        fun setAction(action: String) = apply { hit["action"] = action }
        fun setLabel(label: String) = apply { hit["label"] = label }
        fun build() = hit
    }
}
