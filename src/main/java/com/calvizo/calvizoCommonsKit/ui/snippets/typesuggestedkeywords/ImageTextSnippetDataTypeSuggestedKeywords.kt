/*
 * Holds the data for one suggested-keyword snippet showing image and text, filled from JSON by
 * Gson using the keys given in each SerializedName annotation. Besides content (title, subtitle,
 * images, button, badges), it carries click actions, colours, padding, an overlay and animation
 * settings, and it implements interfaces for actions, background colour and curated
 * transformation. The only logic is transformToCuratedData, which casts incoming list data to this
 * type and sets the inherited animator flag from removeAnimation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.BackgroundOverlayData
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON stays null. Properties declared
 * var (cornerRadius, rightImage, identificationData, bgColorHex, snippetBgColorHex,
 * backgroundOverlay) can still be reassigned after parsing.
 */
class ImageTextSnippetDataTypeSuggestedKeywords(
    @SerializedName("title")
    @Expose
    val textData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,

    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,

    @SerializedName("product_badges")
    @Expose
    val productBadges: List<BadgeData?>? = null,

    @SerializedName("remove_animation")
    @Expose
    val removeAnimation: Boolean? = null,

    @SerializedName("subtitle_suffix")
    @Expose
    val subtitleSuffix: MarkdownTextData? = null,

    @SerializedName("right_image")
    @Expose
    var rightImage: ImageData? = null,

    @SerializedName("identification_data")
    @Expose
    override var identificationData: IdentificationData? = null,

    @SerializedName("bg_color_hex")
    @Expose
    override var bgColorHex: String? = null,

    @SerializedName("snippet_bg_color_hex")
    @Expose
    var snippetBgColorHex: String? = null,

    @SerializedName("animation_type")
    @Expose
    val clickAnimation: AnimationType? = null,

    @SerializedName("padding")
    @Expose
    val padding: String? = null,

    @SerializedName("bg_overlay_data")
    @Expose
    var backgroundOverlay: BackgroundOverlayData? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    Serializable,
    ActionDataHolder,
    CuratedDataTransformer,
    HasBgColorHex {
    // Writes the animator flag on the receiver, then returns the argument, not the receiver.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // The safe cast yields null when data is null or of another type, and that null is what
        // gets returned.
        val keywords = data as? ImageTextSnippetDataTypeSuggestedKeywords
        // A missing remove_animation counts as true. Absent or true sets the flag to true, and
        // only an explicit false sets it to false.
        shouldRemoveStateListAnimator = removeAnimation ?: true
        return keywords
    }
}
