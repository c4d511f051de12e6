/*
 * Holds the Gson-mapped settings for a quantity stepper: its title, count, size, state, limits,
 * colours, icons and the actions for click, increment and decrement. Most fields are `var`, so
 * they can be changed after parsing, while the suffix text, count type, icons and secondary
 * actions stay fixed. The `size` string is turned into a numeric code by `sizeType`. Tracking data
 * comes from `BaseTrackingData`, and `secondaryClickActions` fulfils `SecondaryActionsProvider`.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Gson or callers can build an instance with any
 * subset of fields, and `size` starts as normal.
 */
data class StepperData(
    @Expose
    @SerializedName("title")
    var title: TextData? = null,

    @Expose
    @SerializedName("size")
    var size: String? = SIZE_NORMAL,

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("count")
    var count: Int? = null,

    @Expose
    @SerializedName("suffix_text")
    val suffixText: String? = null,

    @Expose
    @SerializedName("count_type")
    val countType: String? = null,

    @Expose
    @SerializedName("state")
    var activeState: StepperState? = null,

    @Expose
    @SerializedName("should_hide")
    var shouldHide: Boolean? = false,

    @Expose
    @SerializedName("bottom_text")
    var bottomText: TextData? = null,

    @Expose
    @SerializedName("limit_config")
    var limitConfigData: BaseLimitConfigData? = null,

    @Expose
    @SerializedName("color_config")
    var colorConfig: StepperColorConfig? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData?>? = null,

    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("increment_action")
    var incrementAction: ActionItemData? = null,

    @Expose
    @SerializedName("decrement_action")
    var decrementAction: ActionItemData? = null,

    ) : BaseTrackingData(), Serializable, SecondaryActionsProvider {
    // The state strings are the values of the JSON "type" key that `StepperStateDeserializer`
    // switches on.
    companion object {
        const val STATE_ENABLED = "enabled"
        const val STATE_DISABLED = "disabled"
        /**
         * The deserializer maps this type to the same `DisabledState` class as plain disabled.
         */
        const val STATE_DISABLED_WITH_COUNT = "disabled_with_count"

        /**
         * Integer codes for the two stepper directions; nothing in this class reads them.
         */
        const val STEPPER_INCREASE = 1
        const val STEPPER_DECREASE = 2

        /**
         * These are the only strings `sizeType` tells apart; matching is exact and case-sensitive.
         */
        const val SIZE_MINI = "mini"
        const val SIZE_SMALL = "small"
        const val SIZE_NORMAL = "normal"
        const val SIZE_MEDIUM = "medium"
        const val SIZE_LARGE = "large"
    }

    // Maps the size string to the stepper's numeric size type; anything else counts as normal
    val sizeType: Int
        get() = when (size) {
        // The codes are not ordered by visual size: mini is 3 and small is 2. A null size, as well
        // as "normal" or "huge", gives 1.
        SIZE_LARGE -> 5
        SIZE_MEDIUM -> 4
        SIZE_SMALL -> 2
        SIZE_MINI -> 3
        else -> 1
    }
}
