/*
 * A ConstraintLayout card that inflates its own layout, wraps it in a ProductCardBinding2 and
 * displays ImageUnboundedCardData. Construction attaches two click listeners, one on the whole
 * card and one on the top-right icon container, and both read this view's data and interaction
 * fields. setData stores the item first, so those listeners see the latest item. It then fills the
 * image, background, badges, texts, top-right icon and overlay badge.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.ActionRowBinding
import com.calvizo.calvizoCommonsKit.databinding.ProductCardBinding2
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.BadgeDataInvoker
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.bindBadges
import com.calvizo.calvizoCommonsKit.utils.extensions.bindBookmarkIcon
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageUnboundedCardVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT,
    var interaction: ImageUnboundedCardInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageUnboundedCardData> {

    /**
     * Last non-null item passed to setData; it stays null until the first bind, and the click
     * listeners read it.
     */
    @JvmField
    var data: ImageUnboundedCardData? = null

    @JvmField
    val binding: ProductCardBinding2 = run {
        // Inflated with attachToRoot false and added by hand, so the returned root is the layout
        // itself and can be cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_layout_image_info_card_unbounded, this, false)
        addView(view)
        // Every child view of the layout is required
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The barrier is only checked for presence; the binding does not keep it.
        requireChild<Barrier>(R.id.badges_barrier)
        ProductCardBinding2(
            view as ConstraintLayout,
            requireChild<BShapeableImageView>(R.id.image),
            BadgeLayoutBinding.bind(requireChild<View>(R.id.include_badge_1)),
            BadgeLayoutBinding.bind(requireChild<View>(R.id.include_badge_2)),
            BadgeLayoutBinding.bind(requireChild<View>(R.id.include_badge_3)),
            requireChild<OverlayBadgeViewStub>(R.id.overlay_view),
            ActionRowBinding.bind(requireChild<View>(R.id.top_right_icon_layout)),
            requireChild<CalvizoTextView>(R.id.tv_title),
            requireChild<CalvizoTextView>(R.id.tv_subtitle),
            requireChild<CalvizoTextView>(R.id.tv_titleFix)
        )
    }

    init {
        // Action 0 marks a card click and action 1 the top-right icon click.
        setOnClickListener(ImageUnboundedCardClickListener(this, 0))
        binding.includedPrice.container.setOnClickListener(ImageUnboundedCardClickListener(this, 1))
    }

    override fun setData(newData: ImageUnboundedCardData?) {
        // A null item is ignored, leaving the previous data and views unchanged.
        if (newData == null) return
        data = newData
        binding.apply {

            image.bindImageData(newData.imageData, aspectRatio = 1f)

            val bgColorHex = data?.bgColorHex
            // Without a colour the background is cleared, so no colour lingers from a recycled
            // item.
            if (bgColorHex != null) setBackgroundColor(ColorUtils.parseColorOrDefault(bgColorHex))
            else background = null


            val badges = data?.badges ?: listOf()
            // badgesMaxCharCount, defaulting to 10, is what bindBadges receives as
            // maxSupportedBadges.
            val maxCharCount = data?.badgesMaxCharCount ?: 10
            bindBadges(listOf(leftBadge, centerBadge, rightBadge), badges, maxSupportedBadges = maxCharCount)

            // The footer gets the same title text, with a black default colour.
            footerText.bindTextDataWithDefaults(
                ZTextData.create(32, data?.titleData, colorResId = R.color.sushi_black)
            )
            footerText.visibility = View.INVISIBLE  // Invisible, not gone: only reserves the title's space

            titleText.bindTextDataWithDefaults(
                ZTextData.create(33, data?.titleData),
            )
            subtitleText.bindTextDataWithDefaults(
                ZTextData.create(21, data?.subtitleData)
            )

            // The row's visibility follows the icon data, while bindBookmarkIcon still receives
            // null when that data is absent.
            includedPrice.root.visibility = if (data?.topRightSelectableIconData != null) View.VISIBLE else View.GONE
            includedPrice.topRightIcon.bindBookmarkIcon(
                bookmarkIconData = data?.topRightSelectableIconData,
                animationView = includedPrice.animationView
            )

            // With overlay data the badge is bound through BadgeDataInvoker; without it the
            // overlay is hidden.
            data?.overlayBadgeData?.let { overlay.setData { BadgeDataInvoker(it, 3).invoke(this) } } ?: run { overlay.visibility = View.GONE }
        }
    }

    companion object{
        private const val DEFAULT_INT = 0
    }
}
