/*
 * Renders a PrefixMediaTextData as one horizontal row: a single-line title next to an optional
 * leading image or Lottie animation, on a gradient or stroked rounded background. bindData is the
 * only public entry and does every step in one pass: visibility, title, media, background,
 * gravity, margins, then the press animator. The binding is created on first access, and the last
 * bound data is kept in prefixData.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.PrefixMediaTextBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.applyGradientBackground
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimatorLegacy
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ImageViewBinder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.resolveColorData

class PrefixMediaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val NO_FLAGS = 0
    }

    /**
     * Inflation uses this view as the parent, so the layout's views sit inside this row.
     */
    private val binding: PrefixMediaTextBinding by lazy {
        PrefixMediaTextBinding.inflate(LayoutInflater.from(context), this)
    }

    private var prefixData: PrefixMediaTextData? = null

    init {
        orientation = HORIZONTAL
    }

    private fun setImageData(imageData: ImageData) {
        binding.prefixImage.setData(ImageViewBinder(imageData, 1))
    }

    private fun setLottieAnimation(animationData: AnimationData) {
        binding.prefixLottie.setData { LottieAnimationHandler(animationData, 0).invoke(this) }
    }

    /**
     * With null data, only the caller's visibility is applied before returning, so the title,
     * media and background from an earlier bind stay in place.
     */
    fun bindData(data: PrefixMediaTextData?, visibility: Int) {
        if (data == null) {
            setVisibility(visibility)
            return
        } else {
            setVisibility(View.VISIBLE)
        }
        prefixData = data
        binding.title.bindTextDataWithDefaults(
            ZTextData.create(
                30,
                prefixData?.text,
            ))
        // The title is held to one line whatever the text data says.
        binding.title.lines = 1
        // Both media views are hidden first, so a rebind does not leave the previous media showing
        // beside the new one.
        binding.prefixImage.visibility = View.GONE
        binding.prefixLottie.visibility = View.GONE
        val mediaData = prefixData?.prefixMedia?.mediaData
        // There is no else branch, so null media or a type that is neither animation nor image
        // leaves both media views hidden.
        when(mediaData) {
            is AnimationData -> setLottieAnimation(mediaData)
            is ImageData -> setImageData(mediaData)
        }
        // A radius is 0f when bgConfig or that radius is null.
        val topRadius = prefixData?.bgConfig?.topRadius ?: 0f
        val bottomRadius = prefixData?.bgConfig?.bottomRadius ?: 0f
        val resolvedBgColor = context.resolveColorData(prefixData?.bgConfig?.color)
        val resolvedBgColorHex = ColorUtils.parseColorOrDefault(prefixData?.bgConfig?.colorHex)
        if (prefixData?.bgConfig?.gradient != null) {
            // Four top values come first, then four bottom values; for example, topRadius 12 and
            // bottomRadius 0 give [12, 12, 12, 12, 0, 0, 0, 0].
            prefixData?.bgConfig?.gradient?.cornerRadiusArray = listOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            )
            applyGradientBackground(binding.root, prefixData?.bgConfig?.gradient, fallbackOrientation = GradientDrawable.Orientation.LEFT_RIGHT)
            ViewUtils2.setTopRoundedCorners(0, topRadius, binding.root)
        } else {
            // Without a gradient, the color comes from the resolved color data, or from the parsed
            // hex when that is null. The radius comes from data.cornerRadius, or size_8 when that
            // is null, so bgConfig's top and bottom radii are not used here.
            ViewBackgroundUtils.setStrokedBackground(
                binding.root,
                resolvedBgColor ?: resolvedBgColorHex,
                prefixData?.cornerRadius?.toFloat() ?:  ResourceUtils.getDimension(R.dimen.size_8),
                0,
                ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_femto)
            )
        }
        // For a start result, the bits combine to vertical centre with horizontal start, because
        // START's horizontal bits include those of CENTER_HORIZONTAL.
        gravity = Gravity.CENTER.or(CommonUtils.parseGravityOrStart(prefixData?.alignment))
        binding.root.applyLayoutConfig(CommonUtils.createMarginConfig(data.spacing))
        // The animator is cleared when there is no click action, so a rebound view does not keep a
        // press effect from earlier data.
        if (data.clickAction != null) {
            stateListAnimator = loadStateListAnimatorLegacy(
                data.clickAnimationType ?: AnimationType.ALPHA_EFFECT,
                context
            )
        } else {
            setStateListAnimator(null)
        }
    }
}
