/*
 * Models a timer snippet that keeps its counter settings in the nested timerConfig, next to a
 * title, background color or gradient, border stroke, corner radius, id and a timer type string.
 * It extends BaseSnippetData and implements several snippet, background and list-item interfaces,
 * so code written against those types can handle it.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.SnippetData
import java.io.Serializable

/**
 * Properties marked override supply members declared by the base class or the interfaces. Of
 * these, bgColor, cornerRadius and gradientColorData are var and can be reassigned after parsing,
 * while id stays read-only.
 */
data class TimerSnippetDataType8(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("timer_config") val timerConfig: TextCounterWithDotsData? = null,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData? = null,
    @Expose @SerializedName("stroke_width") val strokeWidth: Int? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("timer_type") val timerType: String? = null
) : BaseSnippetData(), Serializable, SnippetData, ActionDataHolder, BgColorHolder, IdentifiableData, UniversalRvData {
    /**
     * Lists all nine constructor fields. timerConfig prints through its own toString, so its
     * currentTimeText array appears element by element.
     */
    override fun toString(): String {
        return "TimerSnippetDataType8(title=$title, bgColor=$bgColor, timerConfig=$timerConfig, cornerRadius=$cornerRadius, strokeColor=$strokeColor, strokeWidth=$strokeWidth, gradientColorData=$gradientColorData, id=$id, timerType=$timerType)"
    }
}
