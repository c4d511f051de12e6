/*
 * Holds the server-driven data for a rating snippet, which Gson fills through the @SerializedName
 * keys: header states, two subtitles, a star rating, a primary click action, secondary click
 * actions and a background colour. It is Serializable and fills the background, border and
 * corner-radius holder interfaces through its overriding var fields.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import java.io.Serializable

/**
 * clickAction, secondaryClickActions and bgColor have no default, so Kotlin callers must pass
 * them, even as null; isRatingChanged, border and both radii carry no serialization annotations
 * and default to null.
 */
data class AddRatingSnippetType1Data(
    @SerializedName("header_states_data")
    @Expose
    val headerStateData: List<HeaderStateData>? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("star_rating")
    @Expose
    val starRating: StarRating? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("secondary_click_action")
    @Expose
    val secondaryClickActions: List<ActionItemData>?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    var isRatingChanged: Boolean? = null,
    override var border: Border? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
) : UniversalRvData, Serializable, BgColorHolder, BorderHolder, CornerRadiusHolder
