/*
 * Builds a tappable footer row that shows an image, up to three optional text lines and a right
 * icon on a rounded, bordered card. The constructor inflates the layout once and wires the click
 * listener. setData then stores the item in snippetData and runs the setup helpers. Those helpers
 * read that field instead of taking parameters, so it must be assigned before they run. Each text
 * line is shown or hidden on every bind, so a recycled view drops lines the new item lacks.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.IconTextItemBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R as LibR

/**
 * defStyleAttr defaults to defaultIndex, which is 0, so no default style attribute is applied.
 * footerClickListener is only captured by the click handler set in init.
 */
class ImageTextSnippetTypeFooter @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultIndex,
    footerClickListener: FooterClickListener? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataTypeFooter> {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Bound once in init from the inflated child, and every helper reaches the child views through
     * it.
     */
    private val binding: IconTextItemBinding
    /**
     * Set by setData and read by the setup helpers and the click handler, so a click reports the
     * item bound last, or null before any bind.
     */
    var snippetData: ImageTextSnippetDataTypeFooter? = null

    init {
        // Inflate the layout and attach it to this layout
        val view = LayoutInflater.from(ctx).inflate(
            R.layout.qd_layout_image_text_snippet_type_footer,
            this,
            false
        )
        // Inflating with attachToRoot false and then calling addView keeps the inflated root as
        // this LinearLayout's single child.
        addView(view)

        // Initialize the View Binding object
        binding = IconTextItemBinding.bind(view)

        // Clipping is turned off so content drawn outside the child bounds, such as the elevation
        // shadow, is not cut off.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // snippetData is read when the click happens, not when the listener is set, so it reflects
        // the latest bind.
        setOnClickListener {
            footerClickListener?.onFooterClicked(snippetData)
        }

        // Both shadow colors use the same grey; the shadow only shows once setData gives the view
        // a non-zero elevation.
        ViewUtils.setShadowColors(
            this,
            ResourceUtils.getColor(LibR.color.sushi_grey_800),
            ResourceUtils.getColor(LibR.color.sushi_grey_800),
        )
    }

    /**
     * A null item returns early and leaves the previous content on screen. snippetData is assigned
     * first because every helper below reads it.
     */
    override fun setData(data: ImageTextSnippetDataTypeFooter?) {
        if (data == null) {
            return
        }
        snippetData = data
        setupImage()
        setupTextData()
        setupRightIcon()
        // fall back to the default spacing when the data carries no layout config
        binding.container.applyLayoutConfig(
            data.layoutConfigData ?: LayoutConfigData(
                0, 0, 0, 0,
                LibR.dimen.sushi_spacing_loose,
                LibR.dimen.sushi_spacing_loose,
                LibR.dimen.sushi_spacing_base,
                LibR.dimen.sushi_spacing_base
            )
        )
        setupRootBackground()
        // A missing elevation resets to 0, so a recycled view does not keep the previous item's
        // shadow.
        elevation = data.elevation ?: 0f
    }

    /**
     * The image is bound at size_48 for both width and height, with a dimen_12 corner radius.
     */
    private fun setupImage() = with(binding) {
        imageView.bindImageData(
            snippetData?.imageData,
            ResourceUtils.getDimensionPixelOffset(LibR.dimen.size_48),
            ResourceUtils.getDimensionPixelOffset(LibR.dimen.size_48),
            cornerRadius = ResourceUtils.getDimension(LibR.dimen.dimen_12),
        )
    }

    private fun setupTextData() = with(binding) {
        // press animation for the whole snippet
        val animationType = snippetData?.animationType ?: AnimationType.BOUNCE
        // Set before the center title block so that block can replace it; a missing animationType
        // falls back to BOUNCE.
        this@ImageTextSnippetTypeFooter.stateListAnimator = loadStateListAnimator(animationType, context)

        val centerTitle = snippetData?.centerTitleData
        if (centerTitle != null) {
            leftIcon.visibility = View.VISIBLE
            priceText.visibility = View.VISIBLE
            // use the alpha press effect while the center title is not visible
            if (priceText.visibility != View.VISIBLE) {
                // This check reads the visibility set for this bind, so a recycled view picks the
                // same animator as a fresh one.
                this@ImageTextSnippetTypeFooter.stateListAnimator =
                    loadStateListAnimator(AnimationType.ALPHA_EFFECT, context)
            }

            // set text and other properties
            ViewUtils.setTextData(
                priceText,
                ZTextData.create(23, centerTitle, defaultTextColor = LibR.color.sushi_black)
            )

            // tint the center title icon with the title's color
            ViewUtils.resolveColorNumber(context, centerTitle.color)
                ?.let { colNum ->
                    leftIcon.setTextColor(colNum)
                } ?: run {
                // An unresolvable color falls back to the default black used for the text.
                leftIcon.setTextColor(ResourceUtils.getColor(LibR.color.sushi_black))
            }
        } else {
            leftIcon.visibility = View.GONE
            priceText.visibility = View.GONE
        }

        // The three text blocks follow one rule. Non-null data shows the view and binds the text
        // with black as the default color. Null hides the view with GONE, so it takes no space.
        val titleData = snippetData?.titleData
        if (titleData != null) {
            titleText.visibility = View.VISIBLE
            ViewUtils.setTextData(
                titleText,
                ZTextData.create(23, titleData, defaultTextColor = LibR.color.sushi_black)
            )
        } else {
            titleText.visibility = View.GONE
        }

        val highlightedTitleData = snippetData?.highlightedTitleData
        if (highlightedTitleData != null) {
            subtitleText.visibility = View.VISIBLE
            ViewUtils.setTextData(
                subtitleText,
                ZTextData.create(43, highlightedTitleData, defaultTextColor = LibR.color.sushi_black)
            )
        } else {
            subtitleText.visibility = View.GONE
        }
    }

    private fun setupRightIcon() = with(binding) {
        // Unlike the text lines, no visibility is toggled here; the data is always passed to
        // setIconData, even when it is null.
        ViewUtils.setIconData(rightIcon, ZIconData.create(snippetData?.titleRightIconData))
    }

    /**
     * Without cardBgColorHex, the root background is cleared and the radius and border steps are
     * skipped.
     */
    private fun setupRootBackground() {
        val bgColor = snippetData?.cardBgColorHex ?: run {
            binding.root.background = null
            return
        }

        // cardCornerRadiusData takes priority over topRadius and bottomRadius. Its single
        // cornerRadius goes to buildCornerRadii, with 0 used when it is absent.
        val radii: FloatArray = snippetData?.cardCornerRadiusData?.let {
            ViewUtils.buildCornerRadii(
                it,
                it.cornerRadius?.let { radius -> ViewUtils.cornerRadiusToFloat(radius) } ?: 0f
            )
        } ?: run {
            // In the fallback, the first four entries come from topRadius and the last four from
            // bottomRadius. An item with only topRadius therefore gets 0 for the last four
            // entries.
            val topLeft = snippetData?.topRadius?.let { ViewUtils.toIntValue(it).toFloat() } ?: 0f
            val bottomLeft = snippetData?.bottomRadius?.let { ViewUtils.toIntValue(it).toFloat() } ?: 0f
            floatArrayOf(
                topLeft, topLeft,
                topLeft, topLeft,
                bottomLeft, bottomLeft,
                bottomLeft, bottomLeft
            )
        }

        // A hex value that fails to parse falls back to sushi_white.
        val backColor = ColorUtils.parseColorOrDefault(bgColor, LibR.color.sushi_white)
        // Only the first border color is used. If the context or the resolved color is null, the
        // border becomes transparent.
        val borderColor = context?.let {
            ViewUtils.getColorFromData(it, snippetData?.snippetBorder?.colors?.getOrNull(0))
        } ?: ResourceUtils.getColor(LibR.color.color_transparent)
        // The width defaults to sushi_spacing_pico, so a width is still passed even when the item
        // has no border.
        val borderWidth = snippetData?.snippetBorder?.width?.let { ViewUtils.toIntValue(it) }
            ?: ResourceUtils.getDimensionPixelOffset(LibR.dimen.sushi_spacing_pico)

        // background color, corner radii and border
        ViewUtils.setRoundedBackground(
            binding.root,
            backColor,
            radii,
            borderColor,
            borderWidth,
            null,
            null,
        )
    }

    /**
     * Because this is a fun interface, callers can pass a lambda. The data argument is null if the
     * view is clicked before any bind.
     */
    fun interface FooterClickListener {
        fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?)
    }
}
