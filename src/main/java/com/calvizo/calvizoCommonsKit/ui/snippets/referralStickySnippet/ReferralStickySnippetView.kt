/*
 * Draws a sticky referral header from ReferralStickySnippetData through a CircularAvatarBinding
 * layout. The left container fills the caption, title and avatar. The right container fills the
 * footer, subtitle and logo. The top color styles the content container. setData is the only entry
 * point and runs on each bind, so its fallback branches reset views that an earlier item may have
 * changed, using the elevation read at construction as the baseline.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.referralStickySnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.CircularAvatarBinding
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.BaseViewUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ReferralStickySnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ReferralStickySnippetData> {

    interface Interaction
    /**
     * Inflated with attachToParent set to true, so the layout root is added to this FrameLayout
     * during construction.
     */
    val binding = CircularAvatarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Read once right after inflation and before any setData, so it holds the layout's own
     * elevation and outlives later overrides.
     */
    private val defaultContentElevation = binding.contentContainer.elevation

    /**
     * An empty listener still marks the view clickable, so taps end here and do not reach the
     * views behind the header.
     */
    init {
        // Swallow clicks on the header
        setOnClickListener { }
    }

    override fun setData(data: ReferralStickySnippetData?) {
        // The left title is wrapped in ZTextData with the default text type and goes to
        // captionText, while the left subtitle fills titleText.
        data?.leftContainer?.let { leftContainerData ->
            binding.captionText.bindTextDataWithDefaults(ZTextData.create(BaseViewUtils.DEFAULT_TEXT_TYPE, leftContainerData.title))
            ViewUtils2.setTextData(binding.titleText, leftContainerData.subtitle)
            ViewUtils2.loadImage(binding.avatarImage, leftContainerData.imageData)
        } ?: kotlin.run {
            // A null data or left container hides only the two text views. avatarImage is not
            // touched here.
            binding.captionText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }

        data?.rightContainer?.let { rightContainerData ->
            binding.bottomDivider.visibility = View.VISIBLE
            ViewUtils2.setTextData(binding.footerText, rightContainerData.title)
            ViewUtils2.setTextData(binding.subtitleText, rightContainerData.subtitle)
            ViewUtils2.loadImage(binding.logoImage, rightContainerData.imageData)
        } ?: kotlin.run {
            binding.bottomDivider.visibility = View.GONE
            binding.footerText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.logoImage.visibility = View.GONE
        }

        // Without a top color the border keeps whatever an earlier bind set, while the elevation
        // and highlight go back to their initial state.
        data?.topContainerColor?.let { colorData ->
            ViewUtils2.setRoundedBackground(
                binding.contentContainer,
                AtomicLibInit.getColor(R.color.sushi_white),
                AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_extra),
                AtomicLibInit.getColor(R.color.sushi_grey_200),
                AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_pico)
            )

            // Unresolvable color falls back to a white, elevated header
            val color = ViewUtils2.resolveColor(context, colorData)
            // A resolved color restores the header's initial elevation.
            color?.let {
                binding.contentContainer.elevation = defaultContentElevation
                binding.highlightView.setBackgroundColor(it)
            } ?: run {
                binding.contentContainer.elevation = ResourceUtils.getDimension(R.dimen.elevation_huge).toFloat()
                binding.highlightView.setBackgroundColor(AtomicLibInit.getColor(R.color.sushi_white))
            }

        } ?: run {
            binding.contentContainer.elevation = defaultContentElevation
            // Setting the background to null removes the whole highlight drawable, not just its
            // color.
            binding.highlightView.background = null
        }
    }

}
