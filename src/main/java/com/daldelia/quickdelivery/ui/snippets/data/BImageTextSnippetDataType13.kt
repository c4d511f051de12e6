/*
 * Holds a snippet model filled by Gson from the JSON keys named in @SerializedName, and turns it
 * into the library's ImageTextSnippetDataType13 for display. transformToCuratedData reads its
 * values from the cast argument rather than from this, then fills in defaults.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

/**
 * Title, subtitle and tag have no default value, so Kotlin callers must pass them.
 */
data class BImageTextSnippetDataType13(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float? = null,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("tag")
    val tag: TagData?,
    @Expose
    @SerializedName("image_with_rounded_corners")
    val imageWithRoundedCorners: Boolean? = null,
    @Expose
    @SerializedName("should_hide_shadow")
    val shouldHideShadow: Boolean? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // A null argument or one of another type leaves every copied field null, so only the
        // defaults below decide the result.
        val snippetData = data as? BImageTextSnippetDataType13

        // When the JSON omits them, the shadow defaults to hidden and rounded corners default to
        // off.
        return ImageTextSnippetDataType13(
            snippetData?.title,
            snippetData?.subtitle,
            snippetData?.image,
            snippetData?.tag,
            clickAction = snippetData?.clickAction,
            cornerRadius = snippetData?.cornerRadius,
            shouldHideShadow = snippetData?.shouldHideShadow ?: true,
            imagewithRoundedCorners = snippetData?.imageWithRoundedCorners ?: false
        ).apply {
            snippetData?.visibleCards?.let { this.visibleCards = it.toFloat() }
            // A null clickAction gives true, so the state list animator is removed only when there
            // is nothing to tap.
            this.shouldRemoveStateListAnimator = (snippetData?.clickAction == null)
        }
    }
}
