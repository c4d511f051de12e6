/*
 * Models a separator config read from JSON, whose "type" key holds a nested
 * SnippetConfigSeparatorType alongside color, triangle, background, gradient, title, margin and
 * animation settings. It implements IdentifiableData and AnimationHolder through the overridden
 * id, shouldAnimate and animationConfig fields.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.AnimationHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

@JsonAdapter(SnippetSeparatorDataDeserializer::class)
data class SnippetConfigSeparator(
    @Expose @SerializedName("type") val snippetConfigSeparatorType: SnippetConfigSeparatorType? = null,
    @Expose @SerializedName("data") val data: Any? = null,
    @Expose @SerializedName("color") val colorData: ColorData? = null,
    @Expose @SerializedName("triangle") val triangleData: TriangleData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("should_animate") override var shouldAnimate: Boolean? = null,
    @Expose @SerializedName("animation_config") override var animationConfig: AnimationConfig? = null,
    @Expose @SerializedName("margin") var margin: MarginConfigData? = null) : Serializable, IdentifiableData, AnimationHolder
