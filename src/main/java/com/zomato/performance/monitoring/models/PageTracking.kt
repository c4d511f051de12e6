package com.zomato.performance.monitoring.models

/**
 * Names an activity for the performance reports; without it the activity's simple class name is
 * used.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageTracking(val name: String)
