/*
 * Holds the server payload for an image snippet with a title and subtitle, which Gson fills from
 * the keys named in each SerializedName annotation. The view holder reads these fields to draw the
 * snippet. transformToCuratedData sets the inherited state-list-animator flag according to whether
 * a click action exists.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class BImageTextSnippetType3Data(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?,
    @SerializedName("snippet_layout_config") @Expose val snippetLayoutConfig: SnippetLayoutConfig? = null,
    @SerializedName("bg_color_hex") @Expose var bgColorHex: String? = null
) : InteractiveBaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // Casts the argument rather than this instance. A null argument or one of another type
        // gives a null result.
        val curatedData = data as? BImageTextSnippetType3Data
        // The flag is written on this object but computed from the argument. With no click action,
        // or with a failed cast, shouldRemoveStateListAnimator becomes true.
        shouldRemoveStateListAnimator = curatedData?.clickAction == null
        return curatedData
    }
}
