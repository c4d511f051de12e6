package com.calvizo.appupdate.playstore.evaluator

/**
 * shouldShow gates whether the update flow starts at all.
 */
class AppUpdateEvaluation(
    val shouldShow: Boolean,
    val isOptional: Boolean,
)
