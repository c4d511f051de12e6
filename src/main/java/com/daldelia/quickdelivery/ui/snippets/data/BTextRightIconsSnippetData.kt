/*
 * Holds a text snippet with a title, subtitle, right icon, selectable icon, rating, colors and
 * corner data, read from JSON through the Gson keys on each field. It converts itself into a
 * TextRightIconsSnippetData for display. transformToCuratedData copies the fields across, sets a
 * fixed drawable on the selectable icon and works out the top and bottom radii.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColorHex, rating and padding are vars, so they can be changed after parsing. Every other field
 * is fixed once the object is built.
 */
data class BTextRightIconsSnippetData(
    @SerializedName("title")
    @Expose
    val textData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("right_icon_data")
    @Expose
    val rightIconData: IconData? = null,
    @SerializedName("right_selectable_icon")
    @Expose
    val rightSelectableIconData: SelectableIconData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color_hex")
    @Expose
    var bgColorHex: String? = null,
    @SerializedName("rating")
    @Expose
    var rating: BRatingSnippetItemData? = null,
    @SerializedName("padding")
    @Expose
    var padding: String? = null,
    @SerializedName("corner_radius_data")
    @Expose
    val cornerRadiusData: CornerRadiusData? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    /**
     * If data is not a BTextRightIconsSnippetData, the safe cast gives null. Every copied value is
     * then null, and padding still comes from this instance.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        val snippetData = data as? BTextRightIconsSnippetData
        return TextRightIconsSnippetData(
            snippetData?.textData,
            snippetData?.subtitle,
            snippetData?.rightIconData,
            snippetData?.rightSelectableIconData?.applyGlobalAppStoreChanges()?.apply {
                // This runs only when both the selectable icon and the result of
                // applyGlobalAppStoreChanges are non-null. It always replaces the icon's drawable
                // with the unliked_black resource.
                drawableIcon = ResourceUtils.getDrawable(R.drawable.unliked_black)
            },
            snippetData?.secondaryClickActions,
            snippetData?.clickAction,
            snippetData?.identificationData,
            snippetData?.bgColorHex,
            // Padding is taken from this instance, not from the transformed data
            padding,
            snippetData?.rating,
            snippetData?.cornerRadiusData
        ).apply {
            // A topRadius already set on the source wins; otherwise the radius comes from
            // cornerRadiusData. For example, cornerRadius 12 with isTopLeft and isTopRight true
            // gives 12f. With only isTopLeft true the result is null.
            topRadius = snippetData?.topRadius ?: snippetData?.cornerRadiusData?.run {
                val radius = cornerRadius
                if (radius != null &&
                    (isRounded == true || (isTopLeft == true && isTopRight == true))
                ) {
                    radius.toFloat()
                } else null
            }
            // This uses the same rule as the top radius, applied to the bottom corners. isRounded
            // true with cornerRadius 8 gives 8f whatever the corner flags say, and a null
            // cornerRadius always gives null.
            bottomRadius = snippetData?.bottomRadius ?: snippetData?.cornerRadiusData?.run {
                val radius = cornerRadius
                if (radius != null &&
                    (isRounded == true || (isBottomLeft == true && isBottomRight == true))
                ) {
                    radius.toFloat()
                } else null
            }
        }
    }
}
