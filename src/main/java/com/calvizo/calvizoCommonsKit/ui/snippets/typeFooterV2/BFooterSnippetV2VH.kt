/*
 * Renders a footer card as a ConstraintLayout: a centre icon with a title, up to three overlapping
 * prefix images, an optional clickable suffix image and text, a background, margins and a press
 * animation. The click listeners are attached once, when the layout is inflated. They read
 * currentData only when a click happens, so they report whatever data was bound last. setData is
 * the only bind entry point and runs again for each item. It stores the data first, then binds
 * each region in turn.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.utility.extensions.floatOrZero
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LayoutBFooterSnippetV2Binding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ImageViewBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewTextBinder
import com.calvizo.calvizoCommonsKit.utils.CommonUtils as CalvizoCommonUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.applyGradientBackground
import com.calvizo.calvizoCommonsKit.utils.applyStateAnimation
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.buildCornerRadii
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.setViewMargins

/**
 * With a null interaction, clicks do nothing. JvmOverloads lets the view be inflated from XML with
 * only ctx and attrs.
 */
class BFooterSnippetV2VH @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: BFooterInteraction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<BFooterSnippetV2Data> {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Stays null until the first non-null bind, and both click listeners do nothing while it is
     * null.
     */
    var currentData: BFooterSnippetV2Data? = null

    private val binding = LayoutBFooterSnippetV2Binding.inflate(
        LayoutInflater.from(ctx),
        this,
        true
    ).apply {
        container.setOnClickListener {
            currentData?.let { interaction?.onBFooterSnippetV2Clicked(it) }
        }
        // The suffix click reports only when the current data has a clickableTitleSuffix, and it
        // passes the whole data item rather than the suffix.
        tvClickableTitleSuffix.doOnInflate { suffixView ->
            suffixView.setOnClickListener {
                currentData?.clickableTitleSuffix?.apply {
                    interaction?.onBFooterTittleSuffixClicked(currentData ?: return@setOnClickListener)
                }
            }
        }
    }

    override fun setData(data: BFooterSnippetV2Data?) {
        // A null item returns here, so the views and currentData keep whatever the previous bind
        // left.
        val safeData = data ?: return
        currentData = data
        safeData.iconData?.let {
            binding.centerIcon.bindIconView(it)
        } ?: run {
            binding.centerIcon.visibility = View.GONE
        }
        currentData?.title?.let { titleData ->
            binding.tvTitle.bindTextDataWithDefaults(
                ZTextData.create(
                    20,
                    TextData(
                        titleData.text,
                        titleData.color,
                        titleData.font,
                    ),
                ),
            )
            // The icon takes the title's colour; the title is hidden when that colour can't be resolved
            getColorInt(context, titleData.color)?.let {
                binding.centerIcon.textColor = it
            } ?: run {
                binding.tvTitle.visibility = View.GONE
            }
        } ?: run {
            binding.tvTitle.visibility = View.GONE
        }
        // The list is reversed so that the last stack entry fills image1: for [A, B, C], image1
        // gets C, image2 gets B and image3 gets A. getSafely covers a null list or one shorter
        // than three.
        val selectImageList = currentData?.prefixImageStack?.asReversed()
        binding.image1.bindImageData(
            CommonUtils.getSafely(DEFAULT_INDEX, selectImageList)
        )
        binding.image2.bindImageData(
            CommonUtils.getSafely(DEFAULT_INDEX + 1, selectImageList)
        )
        // image2 shifts right by half its own width, and image3 by the full width of that same
        // second entry. With a 24dp width at density 2, that is 24px and 48px, or 0 when the entry
        // or its width is missing.
        binding.image2.translationX =
            CommonUtils.getSafely(DEFAULT_INDEX + 1, selectImageList)?.let {
                it.width?.dpToPx()?.toFloat()?.div(2)
            } ?: 0f
        binding.image3.bindImageData(
            CommonUtils.getSafely(DEFAULT_INDEX + 2, selectImageList)
        )
        binding.image3.translationX =
            CommonUtils.getSafely(DEFAULT_INDEX + 1, selectImageList)?.let {
                it.width?.dpToPx()?.toFloat()
            } ?: 0f

        // Only visible images shift the icon
        val secondImageLeftMargin =
            binding.image2.translationX.takeIf { binding.image2.visibility == View.VISIBLE }.floatOrZero()
        val thirdImageLeftMargin =
            binding.image3.translationX.takeIf { binding.image3.visibility == View.VISIBLE }.floatOrZero()
        // Continuing the example with both images visible, the icon's end margin becomes 24 + 48 =
        // 72px.
        val titleStartMargin = (secondImageLeftMargin + thirdImageLeftMargin).toInt()
        binding.centerIcon.setViewMargins(end = titleStartMargin)

        // The image and text suffixes are bound independently, and each is hidden when its own
        // part is absent.
        binding.tvClickableImageSuffix.apply {
            currentData?.clickableTitleSuffix?.prefixImage?.let {
                setData(ImageViewBinder(it, 0))
            } ?: run {
                visibility = View.GONE
            }
        }
        binding.tvClickableTitleSuffix.apply {
            currentData?.clickableTitleSuffix?.takeIf {
                it.textData != null
            }?.let {
                // Style 2 is the title's text type 20, on one line, beside the title.
                setData(MediaPreviewTextBinder(it, 2))
            } ?: run {
                visibility = View.GONE
            }
        }

        val content = binding.container
        // background colour
        currentData?.cardBgGradient?.let {
            applyGradientBackground(content, it)
        } ?: run {
            val cornerRadiusData =
                currentData?.cornerRadiusData
                    ?: CornerRadiusData(isRounded = true)
            content.setRoundedBackgroundWithBorder(
                ColorUtils.resolveAnyColor(
                    context,
                    currentData?.cardBgColorHex,
                    currentData?.cardBgColor ?: ColorData(
                        "white",
                        "900",
                    ),
                ),
                cornerRadiusData.buildCornerRadii(
                    (currentData?.borderData?.radius ?: 8f).dpToPx()
                ),
                ColorUtils.resolveColorOrDefault(
                    context,
                    CommonUtils.getSafely(0, currentData?.borderData?.colors),
                    null,
                ) ?: ResourceUtils.getColor(R.color.color_white),
                (currentData?.borderData?.width ?: 0f).dpToPx(),
                null,
                null,
            )
        }

        // apply margins
        this.applyLayoutConfig(
            currentData?.padding?.let {
                CalvizoCommonUtils.createMarginConfig(it)
            } ?: LayoutConfigData(
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
            )
        )

        // apply animation and state
        if (currentData?.clickAction != null || currentData?.secondaryClickActions != null) {
            applyStateAnimation(
                content,
                currentData?.animationType ?: AnimationType.SCALE_EFFECT
            )
        } else {
            // Cleared so that a view rebound from a clickable item to a non-clickable one loses
            // its earlier press animation.
            content.stateListAnimator = null
        }
    }

    override fun resetState() {
    }

    override fun releaseResources() {
    }

    interface BFooterInteraction {
        fun onBFooterSnippetV2Clicked(item: BFooterSnippetV2Data?)
        /**
         * Has an empty default body, so implementers need only handle the container click.
         */
        fun onBFooterTittleSuffixClicked(item: BFooterSnippetV2Data?){}
    }
}
