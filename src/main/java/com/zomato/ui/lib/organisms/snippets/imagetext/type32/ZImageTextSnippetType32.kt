/*
 * Draws a type 32 image-text snippet as a CardView. init inflates the layout, looks up its child
 * views and attaches the listeners for both bottom buttons. setData then stores the data and sets,
 * in order, the click state, paddings, image, texts, buttons, right icon and card styling. Clicks
 * go through Type32ClickListener, which reads currentData when the click happens rather than when
 * it is attached. So the listeners set once in init still report whatever setData stored last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingValues
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder
import com.zomato.ui.lib.utils.ImageUtils

/**
 * interaction may be null; then every click listener finds nothing to call and does nothing.
 */
class ZImageTextSnippetType32 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetType32Interaction? = null
) : CardView(ctx, attrs, defStyleAttr),
    DataBindable<ImageTextSnippetDataType32> {
    /**
     * Read by the click listeners at click time. Each setData call replaces it, and setData(null)
     * leaves it null.
     */
    var currentData: ImageTextSnippetDataType32? = null
    private val pageSidePadding = getDimenPx(R.dimen.sushi_spacing_page_side, context)
    private val femtoPadding = getDimenPx(R.dimen.sushi_spacing_femto, context)
    /**
     * Captured at construction, before any setData call. This matters because the plain branch of
     * setData sets background to null, and the cardUIData branch needs this saved drawable to
     * restore the card surface.
     */
    private val cardBackgroundDrawable = background
    private val bottomButton: ZButton
    private val bottomRightButton: ZButton
    private val imageView: ZRoundedImageView
    private val imageContainer: FrameLayout
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val rightIconView: ZIconFontTextView
    private val rootLayout: ConstraintLayout
    /**
     * Set in init from sushi_spacing_pico and used for the image container's side and bottom
     * padding in both padding branches of setData.
     */
    private val picoPadding: Int

    // type 0: whole snippet, 1: bottom button, 2: bottom right button
    private class Type32ClickListener(
        private val snippet: ZImageTextSnippetType32,
        private val type: Int
    ) : View.OnClickListener {
        /**
         * Any type other than 0, 1 or 2 falls to else and does nothing. Each callback gets
         * currentData as it stands at click time, which may be null.
         */
        override fun onClick(view: View?) {
            when (type) {
                0 -> snippet.interaction?.onSnippetType32Clicked(snippet.currentData)
                1 -> snippet.interaction?.onSnippetType32BottomButtonClicked(snippet.currentData)
                2 -> snippet.interaction?.onSnippetType32BottomRightButtonClicked(snippet.currentData)
                else -> Unit
            }
        }
    }

    /**
     * inflate must run before the findViewById calls, which look up children of the inflated
     * layout. The button listeners are attached only here; the whole-card listener depends on
     * data, so setData attaches it.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_32, this)
        bottomButton = findViewById(R.id.bottomButton)
        bottomRightButton = findViewById(R.id.bottomRightButton)
        imageView = findViewById(R.id.image)
        imageContainer = findViewById(R.id.image_container)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        bottomButton.setOnClickListener(Type32ClickListener(this, 1))
        rightIconView = findViewById(R.id.right_icon)
        bottomRightButton.setOnClickListener(Type32ClickListener(this, 2))
        rootLayout = findViewById(R.id.root)
        getDimenPx(R.dimen.sushi_spacing_page_side, context)
        picoPadding = getDimenPx(R.dimen.sushi_spacing_pico, context)
    }

    /**
     * When data is null, only currentData is cleared; the views keep whatever the previous call
     * drew.
     */
    override fun setData(data: ImageTextSnippetDataType32?) {
        this.currentData = data
        if (data == null) return
        // The press scale animator and the card listener are set together and cleared together. A
        // view rebound from data with a click action to data without one therefore stops animating
        // and reacting.
        if (data.clickAction != null) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            setOnClickListener(Type32ClickListener(this, 0))
        } else {
            stateListAnimator = null
            setOnClickListener(null)
        }

        // Without a spacingConfiguration, the root padding is not reset and keeps its previous
        // value.
        data.spacingConfiguration?.let {
            setPaddingValues(rootLayout, it.leftSpacing, it.topSpacing, it.rightSpacing, it.bottomSpacing)
        }

        // contentConfigData only picks tighter top paddings. With it, the image and title tops use
        // femto; without it, they use size_3 and size_4. The side paddings match in both branches.
        if (data.contentConfigData != null) {
            setPaddingValues(imageContainer, picoPadding, femtoPadding, picoPadding, picoPadding)
            setPaddingValues(
                titleView,
                getDimenPx(R.dimen.size_9, context),
                femtoPadding,
                femtoPadding,
                femtoPadding
            )
        } else {
            val defImageTopPadding = getDimenPx(R.dimen.size_3, context)
            setPaddingValues(imageContainer, picoPadding, defImageTopPadding, picoPadding, picoPadding)
            val defTitleTopPadding = getDimenPx(R.dimen.size_4, context)
            val defTitleSidePadding = getDimenPx(R.dimen.size_9, context)
            setPaddingValues(
                titleView,
                defTitleSidePadding,
                defTitleTopPadding,
                femtoPadding,
                femtoPadding
            )
        }


        ResCardBinder.setImageBackground(imageView, data.imageData)

        // Continuous text inlines the subtitle's prefix and suffix icons into one styled text of
        // size type 23, limited to 3 lines. The text colour falls back to sushi_red_500, and the
        // icons use the theme 500 colour. If applyIconsToText returns null, the raw text is used.
        // If subtitleData is null, subtitleText is null.
        val subtitleText = if (data.buildContinousText == true) {
            data.subtitleData?.let {
                val iconText = ViewUtils2.applyIconsToText(
                    context,
                    it.text,
                    getColorFromData(context, it.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_red_500),
                    it.suffixIcon?.code,
                    it.prefixIcon?.code,
                    context.resources.getDimensionPixelSize(
                        ZTextView.getTextSizeDimenRes(23)
                    ).toFloat(),
                    iconColor = intArrayOf(getColorFromData(context, ColorData("theme", "500"))!!)
                )
                ZTextData.create(23, null, text = iconText ?: it.text, maxLines = 3)
            }
        } else {
            // Otherwise the subtitle keeps its own data and is bound with text type 21.
            ZTextData.create(21, data.subtitleData)
        }

        subtitleView.bindTextData(subtitleText)

        ImageUtils.setImageSize(imageView, imageContainer, data.imageData, R.dimen.size_32)
        titleView.bindTextData(ZTextData.create(23, data.titleData))

        bottomButton.updateVisibility(data.bottomButton, R.dimen.sushi_spacing_nano)
        bottomRightButton.updateVisibility(data.bottomRightButton, R.dimen.sushi_spacing_mini)

        rightIconView.bindIconData(data.rightIcon)
        // This runs after bindIconData, so the icon always ends at the sushi_spacing_macro pixel
        // size.
        rightIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat())
        // Three styling modes follow. With cardUIData, the saved card drawable comes back.
        // Elevation and radius come from cardUIData, falling back to femto. Page-side content
        // padding applies on all sides, and the colour is bgColor, falling back to surface
        // primary.
        if (data.cardUIData != null) {
            val cardUiData = data.cardUIData!!
            background = cardBackgroundDrawable
            val cardBackgroundColor = getColorFromData(context, data.bgColor)
                ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            cardElevation = cardUiData.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)

            radius = cardUiData.radius ?: resources.getDimension(R.dimen.sushi_spacing_femto)

            setContentPadding(pageSidePadding, pageSidePadding, pageSidePadding, pageSidePadding)
            setCardBackgroundColor(cardBackgroundColor)
        } else {
            // Without cardUIData, elevation and radius are fixed at the femto size, whichever
            // inner case follows.
            cardElevation = femtoPadding.toFloat()
            radius = femtoPadding.toFloat()
            // If either colour is given, a rounded background is drawn with a 0.5 dimen stroke. A
            // missing border colour falls back to surface primary, the same as the default fill.
            // So with only bgColor set, the border is drawn in surface primary. The corner radius
            // is cornerRadiusData converted by toPx, or else dimen_0.
            if (data.bgColor != null || data.borderColor != null) {
                val leftPadding = getDimenPx(R.dimen.dimen_11, context)
                val topPadding = getDimenPx(R.dimen.sushi_spacing_macro, context)
                val rightPadding = getDimenPx(R.dimen.sushi_spacing_page_side, context)
                val bottomPadding = getDimenPx(R.dimen.sushi_spacing_macro, context)
                setContentPadding(leftPadding, topPadding, rightPadding, bottomPadding)

                val bgColor =
                    getColorFromData(context, data.bgColor)
                        ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                val radius = data.cornerRadiusData?.toPx()?.toFloat()
                    ?: getDimenPx(R.dimen.dimen_0, context).toFloat()
                val borderColor = getColorFromData(context, data.borderColor)
                    ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                ViewUtils2.setRoundedBackground(
                    this,
                    bgColor,
                    radius,
                    borderColor,
                    Math.round(context.resources.getDimension(R.dimen.dimen_point_five))
                )
            } else {
                // With neither colour, the padding is zeroed and the background removed. The
                // snippet then draws no card surface or colour of its own.
                setContentPadding(0, 0, 0, 0)

                setCardBackgroundColor(null)
                background = null
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
