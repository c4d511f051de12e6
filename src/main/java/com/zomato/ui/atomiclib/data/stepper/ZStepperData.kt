/*
 * Builds the stepper's display model from a nullable StepperData, filling in defaults where source
 * fields are null. Callers go through the companion create methods. These copy the fields,
 * normalise the count type and then copy tracking data from the source object.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * count is the only mutable field, so it can change after creation while the other settings stay
 * fixed.
 */
data class ZStepperData constructor(
    val title: ZTextData? = null,
    val size: String = "normal",
    val clickAction: ActionItemData? = null,
    var count: Int = 0,
    val countType: Int = 1,
    val activeState: StepperState = StepperState.EnabledState,
    val disabledMessageTextViewType: Int? = null,
    val limitConfigData: BaseLimitConfigData? = null,
    val colorConfig: StepperColorConfig? = null,
    val secondaryClickActions: List<ActionItemData>? = null,
    val incrementAction: ActionItemData? = null,
    val decrementAction: ActionItemData? = null): BaseTrackingData(), Serializable {

    companion object {
        /**
         * Returns null for null input. Otherwise null size, count and activeState fall back to
         * "normal", 0 and EnabledState, and null entries are dropped from secondaryClickActions,
         * so [a, null, b] becomes [a, b].
         */
        fun create(data: StepperData?, disabledMessageTextViewType: Int?): ZStepperData? {
            if (data == null) {
                return null
            } else {
                val zStepperData = ZStepperData(
                    title = ZTextData.create(23, data.title),
                    size = data.size ?: "normal",
                    clickAction = data.clickAction,
                    count = data.count ?: 0,
                    // "binary" maps to 0, any other count type to 1
                    countType = if (data.countType == "binary") 0 else 1,
                    activeState = data.activeState ?: StepperState.EnabledState,
                    disabledMessageTextViewType = disabledMessageTextViewType,
                    limitConfigData = data.limitConfigData,
                    colorConfig = data.colorConfig,
                    secondaryClickActions = data.secondaryClickActions?.filterNotNull(),
                    incrementAction = data.incrementAction,
                    decrementAction = data.decrementAction
                )
                // Tracking data is copied only after construction, so the returned object carries
                // the source's tracking fields too.
                zStepperData.extractAndSaveBaseTrackingData(data)
                return zStepperData
            }
        }

        fun createWithoutDisabledType(data: StepperData?): ZStepperData? {
            return create(data, null)
        }
    }
}
