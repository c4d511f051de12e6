/*
 * Renders one image-and-text snippet. The view inflates its layout when constructed and registers
 * its click handlers once in init. setData then fills the image, icons, three text lines, tag,
 * padding guidelines, press effect, background and tooltip container from one
 * BImageTextSnippetType6Data. The click handlers read currentData when tapped, so they report
 * whatever setData last stored, or null before the first bind. togglePopUp works apart from
 * setData: it opens or closes a tooltip popup on the left icon and keeps it in tooltipPopup
 * between calls.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6

import com.zomato.ui.atomiclib.atom.ZTag
import com.calvizo.base.core.extensions.bindIconView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LayoutBImageTextSnippetType6Binding
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.TooltipV2ActionData
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipPopup
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ofseTooltip.OffsetTooltipView
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyAlignment
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyRoundedBackground
import com.zomato.ui.atomiclib.utils.bindIcon
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.toFloatValue
import com.zomato.ui.atomiclib.utils.toPixels

class BImageTextSnippetType6VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: BImageTextSnippetType6Listener? = null
) : ConstraintLayout(context, attrs), DataBindable<BImageTextSnippetType6Data> {

    val binding: LayoutBImageTextSnippetType6Binding =
        LayoutBImageTextSnippetType6Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only by a non-null setData; the click lambdas read it at tap time instead of capturing
     * the data.
     */
    var currentData: BImageTextSnippetType6Data? = null

    /** The tooltip popup opened by [togglePopUp], while it is open. */
    private var tooltipPopup: TooltipPopup? = null

    init {
        // Runs after binding is assigned, because property initializers and init blocks execute in
        // declaration order; moving this block above binding would reach an uninitialized binding.
        bindViews()
    }

    private fun bindViews() {
        binding.apply {
            root.setOnClickListener {
                listener?.onBImageTextSnippetType6Clicked(currentData)
            }
            subtitle2.setOnClickListener {
                listener?.onBImageTextSnippetType6Subtitle2Clicked(currentData)
            }
            rightIcon.setOnClickBlock {
                listener?.onBImageTextSnippetType6RightIconClicked(currentData)
            }
        }
    }

    override fun setData(data: BImageTextSnippetType6Data?) {
        // A null bind returns at once, so the view keeps the content and currentData of the
        // previous bind.
        if (data == null) return
        currentData = data

        binding.apply {
            image.setImageData(
                ZImageData.fromImageData(
                    data.imageData,
                    bgColorLight = R.color.color_transparent
                ),
                null
            )

            image.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent))

            // An explicit size is applied only when both dimensions are present; a height of 40
            // with no width falls back to size_48 on both sides.
            val imageHeight = data.imageData?.height
            val imageWidth = data.imageData?.width
            if (imageHeight != null && imageWidth != null)
                image.setViewSize(
                    imageHeight.toPixels(),
                    imageWidth.toPixels()
                )
            else {
                image.setViewSize(
                    ResourceUtils.getDimensionPixelOffset2(R.dimen.size_48),
                    ResourceUtils.getDimensionPixelOffset2(R.dimen.size_48)
                )
            }
            // Only ROUNDED images get a sushi_spacing_base radius; every other type, including a
            // missing image, gets square corners.
            image.setCornerRadius(
                if (data.imageData?.type == ImageType.ROUNDED) {
                    ResourceUtils.getDimension3(R.dimen.sushi_spacing_base)
                } else {
                    0f
                }
            )

            // Left-Icon
            leftIcon.bindIcon(data.leftIcon)

            val rightIconData = data.rightIcon
            // GONE rather than INVISIBLE, so a missing right icon leaves no empty space.
            if (rightIconData != null) {
                rightIcon.visibility = View.VISIBLE
                rightIcon.setData { bindIconView(rightIconData) }
            } else {
                rightIcon.visibility = View.GONE
            }

            //Texts -
            title.bindZTextData(
                ZTextData.create(
                    type = 25,
                    textData = data.titleData,
                    colorInt = R.color.sushi_black
                )
            )
            // Alignment falls back to "left" when either the title data or its alignment is null.
            applyAlignment(
                title,
                data.titleData?.alignment ?: "left"
            )

            subtitle.bindZTextData(
                data = ZTextData.create(
                    type = 25,
                    textData = data.subtitleData,
                    colorInt = R.color.sushi_black
                ),
                isSnippetInteractive = data.subtitleData?.isClickable ?: false,
                interactionType = data.subtitleData?.markDownVersion
            )
            applyAlignment(
                subtitle,
                data.subtitleData?.alignment ?: "left"
            )
            subtitle2.bindTextDataWithDefaults(
                zTextData = ZTextData.create(
                    type = 55,
                    textData = data.subtitleData2,
                    colorInt = R.color.sushi_black,
                    textAlignment = data.subtitleData2?.alignment
                        ?: "left",
                ),
                isJustifiedForWhitespaceTrim = data.subtitleData2?.suffixIcon != null || data.subtitleData2?.prefixIcon != null
            )

            // Both branches set visibility, so whether the tag shows never carries over from an
            // earlier bind.
            if (data.tag != null) {
                tag.visibility = View.VISIBLE
                ZTag.bindIfTextPresent(tag, data.tag)
            } else {
                tag.visibility = View.GONE
            }

            // padding
            val paddingData = data.padding?.let { it.parsePaddingConfig() }
            guidelineStart.setGuidelineBegin(
                ResourceUtils.getDimensionPixelOffset2(
                    paddingData?.paddingStart ?: R.dimen.sushi_spacing_femto
                )
            )
            guidelineEnd.setGuidelineEnd(
                ResourceUtils.getDimensionPixelOffset2(
                    paddingData?.paddingEnd ?: R.dimen.sushi_spacing_femto
                )
            )
            guidelineTop.setGuidelineBegin(
                ResourceUtils.getDimensionPixelOffset2(
                    paddingData?.paddingTop ?: R.dimen.sushi_spacing_femto
                )
            )
            guidelineBottom.setGuidelineEnd(
                ResourceUtils.getDimensionPixelOffset2(
                    paddingData?.paddingBottom ?: R.dimen.sushi_spacing_femto
                )
            )

            // state list animator
            stateListAnimator = if (data.clickAction != null) {
                loadStateListAnimator(AnimationType.ALPHA_EFFECT, context)
            } else {
                null
            }
            // drawable
            data.elevation?.let {
                elevation = it.toFloat()
                val bgColor = ColorUtils.resolveAnyColor(context, data.bgColorHex, null)
                val topRadius = data.topRadius?.toFloatValue() ?: 0f
                val bottomRadius = data.bottomRadius?.toFloatValue() ?: 0f
                ViewUtils2.setTopBottomRoundedBackground(
                    root, topRadius, bottomRadius, bgColor
                )
            } ?: run {
                root.elevation = 0f
                root.background = null
            }

            // The tooltip container shows only when showToolTip is true, and a null value counts
            // as false; a tap on it is reported as a tap on the whole snippet.
            container.takeIf {
                data?.showToolTip ?: false
            }?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    listener?.onBImageTextSnippetType6Clicked(currentData)
                }
            } ?: run {
                container.visibility = View.GONE
            }
        }

    }

    /**
     * Shows the tooltip's items in a popup anchored to the left (info) icon, or dismisses the
     * popup when it is showing; a tooltip without items shows nothing.
     */
    fun togglePopUp(tooltipData: TooltipV2ActionData?) {
        // A second call while the popup is showing closes it. A popup that was dismissed some
        // other way is no longer showing, so the code falls through and builds a new one.
        val shownPopup = tooltipPopup
        if (shownPopup != null && shownPopup.popupWindow.isShowing) {
            shownPopup.popupWindow.dismiss()
            tooltipPopup = null
            return
        }
        // Null items are dropped; if none remain, nothing opens and tooltipPopup is left as it
        // was.
        val items = tooltipData?.items?.filterNotNull()
        if (items.isNullOrEmpty()) return
        val popup = TooltipPopup(
            popupView = OffsetTooltipView(context, items),
            anchorView = binding.leftIcon,
            ctx = context
        )
        // The position falls back to "below" when the tooltip data gives none.
        TooltipPopup.showTooltipAt(popup, tooltipData?.tooltipPosition ?: "below")
        tooltipPopup = popup
    }

    companion object {
        const val ZERO_VALUE = 0
    }

}
