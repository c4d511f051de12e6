/*
 * Holds the Gson-mapped data for a notify-me button. It has the current NOTIFIED or NOT_NOTIFIED
 * state, an id, and a separate StateConfig for each state. Each StateConfig carries size, icon,
 * text, background and click action. state and notNotifiedStepperState have no Gson annotations,
 * unlike the other fields. The outer class and StateConfig implement Serializable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so an instance can be built with no arguments and
 * filled in field by field.
 */
data class NotifyMeData(

    var state: NotifyMeState? = null,

    @Expose
    @SerializedName("notified_ui_state")
    var notifiedUiState: StateConfig? = null,

    @Expose
    @SerializedName("non_notified_ui_state")
    var nonNotifiedUiState: StateConfig? = null,

    @Expose
    @SerializedName("id")
    var id: String? = null,

    /** The not-notified look for a stepper-sized button, set by the screen that builds the data. */
    var notNotifiedStepperState: StateConfig? = null

) : Serializable {

    companion object { }


    /**
     * Each serialized name is the same as its constant's name.
     */
    enum class NotifyMeState {
        @Expose @SerializedName("NOTIFIED") NOTIFIED,
        @Expose @SerializedName("NOT_NOTIFIED") NOT_NOTIFIED
    }


    /**
     * Describes the look and action for one state. clickAction is a val, so it can be set only
     * when a StateConfig is constructed, while the other fields can be reassigned.
     */
    data class StateConfig(

        @Expose
        @SerializedName("size")
        var size: StepperSize? = null,

        @Expose
        @SerializedName("icon")
        var icon: IconDataV2? = null,

        @Expose
        @SerializedName("text")
        var text: TextData? = null,

        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,

        @Expose
        @SerializedName("bg_config")
        var bgConfig: BgConfig? = null

    ): Serializable

}
