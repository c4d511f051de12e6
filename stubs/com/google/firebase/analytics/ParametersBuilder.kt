// Stand-in for firebase-analytics' ParametersBuilder (21.5 and later), which no registry here serves:
// it gathers an event's parameters into a Bundle.
package com.google.firebase.analytics

import android.os.Bundle

/** Builds the parameter bundle of an analytics event. */
class ParametersBuilder {
    /** The parameters set so far. */
    val bundle: Bundle = Bundle()

    /** Sets the string parameter [key] to [value]. */
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
