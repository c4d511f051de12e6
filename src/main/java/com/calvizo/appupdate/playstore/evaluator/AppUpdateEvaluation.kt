package com.calvizo.appupdate.playstore.evaluator

import com.google.android.play.core.install.model.AppUpdateType

/**
 * shouldShow gates whether the update flow starts at all.
 */
class AppUpdateEvaluation(
    val shouldShow: Boolean,
    val isOptional: Boolean,
) {
    /** An update that must be taken: one to show that is not optional. */
    val isMandatoryUpdate: Boolean
        get() = shouldShow && !isOptional

    /** An update the user may skip: one to show that is optional. */
    val isOptionalUpdate: Boolean
        get() = shouldShow && isOptional

    /**
     * The Play Core flow for this evaluation: FLEXIBLE for an optional update, IMMEDIATE for a
     * mandatory one.
     */
    @AppUpdateType
    fun getRequestedInAppUpdateType(): Int =
        if (isOptional) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
}
