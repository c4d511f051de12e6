/*
 * Gives process-wide access to the Firebase and Jumbo performance managers, forwarding each getter
 * to one shared default provider.
 */
package com.calvizo.performance

import com.calvizo.performance.firebase.base.BaseFirebasePerformanceManager
import com.calvizo.performance.jumbo.base.BaseJumboPerformanceManager
import com.calvizo.performance.provider.DefaultPerformanceProvider

object PerformanceManagers {
    private val defaultProvider = DefaultPerformanceProvider()

    val firebaseManager: BaseFirebasePerformanceManager
        @JvmName("firebaseManager") get() = defaultProvider.firebaseManager

    val jumboManager: BaseJumboPerformanceManager
        @JvmName("jumboManager") get() = defaultProvider.jumboManager

    /**
     * JvmStatic lets Java call these statically; JvmName on the property getters avoids a
     * signature clash with these functions.
     */
    @JvmStatic
    fun getFirebaseManager(): BaseFirebasePerformanceManager = firebaseManager

    @JvmStatic
    fun getJumboManager(): BaseJumboPerformanceManager = jumboManager
}
