/*
 * Models one image-text snippet that Gson fills from JSON: texts, two tags, colors, a left image,
 * a right button, click actions, and nested right and bottom containers built from the two smaller
 * classes here. bgColor, borderColor, isLoading and id are var, so they can change after parsing,
 * while the other fields stay as parsed. The loading flag is written through setLoading, which
 * overrides a method from one of the supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.interfaces.LoadingAware

data class V2ImageTextSnippetType60Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("tag1") @Expose override val tagData: TagData? = null,
    @SerializedName("tag2") @Expose val tagData2: TagData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("left_image") @Expose override val imageData: ImageData? = null,
    @SerializedName("right_container") @Expose val rightContainer: SnippetType3RightContainerData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("should_hide_shadow") @Expose val shouldHideShadow: Boolean? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @set:JvmName("updateIsLoading") var isLoading: Boolean? = null,
    override var id: String? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasClickAction, RvItemHelper, HasBgColor, HasPayload, BgColorHolder, LoadingAware, IdentifiableData {
    /** Shows or hides the right button's loader through [isLoading]. */
    override fun setLoading(loading: Boolean?) {
        // Stores the value as given, null included. On the JVM, the setter of isLoading would
        // otherwise be named setLoading and clash with this method, so it is renamed
        // updateIsLoading. This assignment calls that setter and does not call setLoading again.
        isLoading = loading
    }
}
