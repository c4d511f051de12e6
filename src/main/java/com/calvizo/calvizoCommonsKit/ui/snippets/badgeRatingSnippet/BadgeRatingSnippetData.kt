/*
 * Describes the snippet's content as Gson-mapped fields and serves as the list item type through
 * UniversalRvData. Through CuratedDataTransformer it also produces a curated copy in which the
 * separator survives only when it is needed.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.MetaData
import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.LabeledProgressData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.utils.extensions.hasBadgeContent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class BadgeRatingSnippetData(
    @Expose @SerializedName("gradient_overlay")
    var gradientOverlay: BGradientColorData? = null,
    @Expose @SerializedName("padding")
    var padding: String? = null,
    @Expose @SerializedName("badge_list")
    val badgeList: List<BadgeData>? = null,
    @Expose @SerializedName("meta_data")
    val metaData: MetaData? = null,
    @Expose @SerializedName("rating")
    val rating: BRatingSnippetItemData? = null,
    @Expose @SerializedName("separator_data")
    val separatorData: SeparatorV2Data? = null,
    @Expose @SerializedName("labeled_progress")
    val labeledProgressData: LabeledProgressData? = null
) : UniversalRvData, CuratedDataTransformer {
    // The separator is kept only when a badge is shown together with a rating or a progress bar.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // The visibility test here mirrors hasMatchingBadge in BadgeRatingSnippet, so curation and
        // rendering agree on when a badge counts.
        val curatedSeparatorData = separatorData
        val isBadgeDataVisible = badgeList?.let { ListUtils.getItemAt(0, it) }?.hasBadgeContent(
            metaData?.merchantType,
            metaData?.merchantId,
            metaData?.productId
        ) ?: false
        val isVisible = rating != null || labeledProgressData != null
        // A rating plus a badge with content keeps separatorData; a rating with an empty badge
        // list yields a copy with separatorData null. The receiver itself is not modified.
        return copy(separatorData = if (isVisible && isBadgeDataVisible) curatedSeparatorData else null)
    }
}
