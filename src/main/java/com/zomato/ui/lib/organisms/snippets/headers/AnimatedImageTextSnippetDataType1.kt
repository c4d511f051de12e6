/*
 * Describes an animated image-and-text header snippet. It holds an expandable counter config
 * parsed from JSON, optional gradient and background colours, and a mutable animation state.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.SnippetData

/**
 * Only expandableCounterConfig carries serialization annotations. The colour fields and
 * currentState start as null and COLLAPSED_STATE until code sets them.
 */
data class AnimatedImageTextSnippetDataType1(
    @SerializedName("expandable_counter_config")
    @Expose
    val expandableCounterConfig: ExpandableCounterConfig? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    var currentState: AnimationStates = AnimationStates.COLLAPSED_STATE,
) : BaseSnippetData(), UniversalRvData, SnippetData, BgColorHolder
