package com.calvizo.performance.provider

import com.calvizo.performance.firebase.FirebasePerformanceManager
import com.calvizo.performance.firebase.base.BaseFirebasePerformanceManager
import com.calvizo.performance.jumbo.JumboPerformanceManager
import com.calvizo.performance.jumbo.base.BaseJumboPerformanceManager

/**
 * The performance managers the app uses: Firebase Performance traces and Jumbo traces, each made
 * on first use.
 */
class DefaultPerformanceProvider {

    val firebaseManager: BaseFirebasePerformanceManager by lazy { FirebasePerformanceManager() }

    val jumboManager: BaseJumboPerformanceManager by lazy { JumboPerformanceManager() }
}
