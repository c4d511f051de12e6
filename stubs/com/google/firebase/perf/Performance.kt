// Stand-in for the firebase-perf Kotlin extension (Firebase.performance), which no registry serves
// to this build; see FirebasePerformance.
package com.google.firebase.perf

import com.google.firebase.Firebase

/** The performance entry point, as `Firebase.performance`. */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
