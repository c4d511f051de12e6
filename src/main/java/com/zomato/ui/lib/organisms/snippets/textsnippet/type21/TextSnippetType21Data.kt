/*
 * Holds the JSON-mapped content of a type 21 text snippet: a title, two subtitles, a bookmark icon
 * animation, a click action and a toggle button on the right. It also implements the rescard data
 * and border interfaces, so toggle handling can find its toggle button and store an animation
 * state on it.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import java.io.Serializable

/**
 * Java serialization of an instance needs the non-null nested values to be Serializable as well.
 */
data class TextSnippetType21Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("bookmark_icon")
    @Expose
    val bookmarkIconData: AnimationData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null,
) :
    BaseSnippetData(),
    Serializable,
    UniversalRvData,
    ResCardData,
    ResCardBorderProvider {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * leave it out. It starts at 0 on each new instance and can change later.
     */
    override var currentAnimationState: Int = 0

    /**
     * Ignores id and always returns rightToggleButton, so a null id or an unknown id gives the
     * same result.
     */
    override fun getToggleButton(id: String?): ToggleButtonData? = rightToggleButton
}
