/*
 * Renders a row that can hold a badge, a rating item, a labeled progress bar, a gradient separator
 * and a gradient overlay. It is driven entirely by BadgeRatingSnippetData through setData. The
 * init block inflates the layout into this view and binds to it, so every binding reference is
 * ready before setData runs. The middle notch and rating container are shown when any of rating,
 * progress data or a matching first badge is present. The overlay, guideline insets and progress
 * stub are set on every non-null bind, whichever branch was taken.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet

import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.BadgeRatingBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItem
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.bindBadge
import com.calvizo.calvizoCommonsKit.utils.extensions.hasBadgeContent
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show

class BadgeRatingSnippet @JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<BadgeRatingSnippetData> {

    // Public so that BadgeRatingVR can animate gradientView without rebinding the whole snippet.
    val binding: BadgeRatingBinding
    // Holds the last non-null data passed to setData; a null bind returns before this is assigned,
    // so the previous value is kept.
    var snippetData : BadgeRatingSnippetData? = null

    companion object {

        // Whether the first badge should be shown for the item described by the meta data.
        fun hasMatchingBadge(data : BadgeRatingSnippetData?): Boolean {
            val badgeRatingSnippetData = data ?: return false
            val firstBadge = badgeRatingSnippetData.badgeList?.let { ListUtils.getItemAt(0, it) }
            val metaData = badgeRatingSnippetData.metaData
            // A null first badge, for example from a null badge list, falls through the elvis to
            // false.
            return (firstBadge?.hasBadgeContent(metaData?.merchantType, metaData?.merchantId, metaData?.productId)) ?: false
        }
    }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.qd_badge_rating_snippet, this
        )
        // Must follow inflate: the layout's children are attached to this view only after
        // inflation, and bind looks them up there.
        binding = BadgeRatingBinding.bind(this)
    }

    override fun setData(data: BadgeRatingSnippetData?) {
        // Null hides the whole root and skips everything below, so child views keep the state from
        // the previous bind.
        if (data == null) {
            binding.root.visibility = View.GONE
            return
        }
        this.snippetData = data
        binding.root.visibility = View.VISIBLE
        val shouldShowStub = snippetData?.rating != null

        val notchView = binding.sepDmRg
        val ratingContainer = binding.averageRatingsLayout

        val hasProgressDisplayStatus = snippetData?.labeledProgressData != null
        // For example, with rating null, progress data present and no matching badge, the
        // container is shown but the badge and rating views below end up GONE.
        if (shouldShowStub || hasProgressDisplayStatus || hasMatchingBadge(snippetData)) {
            notchView.visibility = View.VISIBLE
            ratingContainer.visibility = View.VISIBLE

            val badgeBinding = binding.snippetSharedLayout
            ((snippetData?.badgeList?.let { ListUtils.getItemAt(0, it) })?.takeIf {
                hasMatchingBadge(snippetData)
            }).also {
                if (it == null) {
                    badgeBinding.root.visibility = View.GONE
                } else {
                    badgeBinding.root.visibility = View.VISIBLE
                    // Background and padding are cleared before bindBadge, so the badge sits flush
                    // inside this row.
                    badgeBinding.root.background = null
                    badgeBinding.root.setPadding(0, 0, 0, 0)
                    val metaData = snippetData?.metaData
                    badgeBinding.bindBadge(
                        context,
                        it,
                        metaData?.merchantType,
                        metaData?.merchantId,
                        metaData?.productId
                    )
                }
            }
            val separatorView = binding.sepDmRgBottom
            // A separator with no gradient color still becomes visible, but its background is set
            // to null.
            snippetData?.separatorData?.let {
                separatorView.visibility = View.VISIBLE
                val gc = it.gradientColorData
                separatorView.background = gc?.getLinearGradientColorDrawable(
                    context = separatorView.context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
            } ?: run {
                separatorView.visibility = View.GONE
            }


            // The rating stub is shown only when rating is present; with no rating it is hidden.
            binding.totalRatingCountSnippet.visibility = View.GONE
            // The stub is hidden just above and re-shown only here, so a rebind without a rating
            // never leaves a stale rating visible.
            snippetData?.rating?.let { ratingData ->
                val ratingItemStub = binding.totalRatingCountSnippet

                ratingItemStub.run {
                    visibility = View.VISIBLE
                    setData { (this as BRatingSnippetItem).setRatingSnippetItem(ratingData) }
                }
            }
        } else {
            // Only the notch and container are hidden; the badge, separator and rating views
            // inside keep their earlier visibility but are not seen.
            notchView.visibility = View.GONE
            ratingContainer.visibility = View.GONE
        }

        // The overlay is toggled independently of the branch above and appears whenever
        // gradientOverlay is set.
        binding.dividerView.apply {
            val overlay = snippetData?.gradientOverlay
            if (overlay != null) {
                show()
                ViewStyleUtils.applyGradientBackground(this, overlay,)
            }else{
                hide()
            }
        }

        // The padding string is turned into per-edge dimension resources; a missing edge falls
        // back to sushi_spacing_base for start and end and to sushi_spacing_femto for top and
        // bottom.
        val layoutConfig = CommonUtils.createMarginConfig(snippetData?.padding)
        binding.startGuideline.setGuidelineBegin(ResourceUtils.getDimensionPixelOffset(layoutConfig?.paddingStart ?: R.dimen.sushi_spacing_base))
        binding.endGuideline.setGuidelineEnd(ResourceUtils.getDimensionPixelOffset(layoutConfig?.paddingEnd ?: R.dimen.sushi_spacing_base))
        binding.topGuideline.setGuidelineBegin(ResourceUtils.getDimensionPixelOffset(layoutConfig?.paddingTop ?: R.dimen.sushi_spacing_femto))
        binding.bottomGuideline.setGuidelineEnd(ResourceUtils.getDimensionPixelOffset(layoutConfig?.paddingBottom ?: R.dimen.sushi_spacing_femto))


        val progressData = snippetData?.labeledProgressData
        val progressStub = binding.snippetProgress

        // The progress stub is handled outside the container branch, but the branch already shows
        // the container whenever progress data exists.
        if (progressData != null) {
            progressStub.run {
                visibility = View.VISIBLE
                setData { this.setData(progressData) }
            }
        } else {
            progressStub.visibility = View.GONE
        }
    }
}
