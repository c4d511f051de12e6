/*
 * A horizontal card view that binds one data item to a rounded image, a title, a subtitle and one
 * trailing widget, then draws an optional rounded, bordered background. setData is the only
 * binding entry point. It stores the item in data, and the two click listeners set up in init read
 * that field when a tap happens. Inside setData, the visibility blocks for the right-side widgets
 * run in order, and a later block can hide what an earlier one showed, so reordering them changes
 * what appears.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

class ZV3ImageTextSnippetType27 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT,
    defStyleRes: Int = DEFAULT_INT,
    interaction: SnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V3ImageTextSnippetDataType27> {

    private val bannerTitle : ZTextView
    private val bannerSubTitle : ZTextView
    private val rightText : ZTextView
    private val image : ZRoundedImageView
    /**
     * These three spacings become the image's corner radii in setData: femto on both left corners,
     * mini on top-right and extra on bottom-right.
     */
    private val femtoSpacing = context.resources.getDimension(R.dimen.sushi_spacing_femto)
    private val miniSpacing = context.resources.getDimension(R.dimen.sushi_spacing_mini)
    private val extraSpacing = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    private val defaultStrokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    /**
     * Recomputed on every setData from the item's stroke width, so a value from a previous item
     * never carries over.
     */
    private var strokeWidth = defaultStrokeWidth
    private val nextIcon : ZIconFontTextView
    val rightButton: ZButton
    val rightProgressIcon: ZLottieAnimationView

    /**
     * Set even when setData receives null, so later taps find no item and do nothing.
     */
    var data: V3ImageTextSnippetDataType27? = null
        private set

    var interaction: SnippetInteraction?
        get() = null
        set(value) {}

    init {
        // The layout must be inflated into this view before the findViewById calls below, or they
        // would find no views.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_27, this)

        // view references assignment
        bannerTitle = findViewById(R.id.bannerTitle)
        bannerSubTitle = findViewById(R.id.bannerSubTitle)
        rightText = findViewById(R.id.right_text)
        image = findViewById(R.id.image)
        nextIcon = findViewById(R.id.next_icon)
        rightButton = findViewById(R.id.right_button)
        rightProgressIcon = findViewById(R.id.right_progress_icon)

        rightButton.setOnClickListener {
            // Fires only when the item has a right button and that button has a click action, and
            // it passes the whole item along with the action.
            data?.rightButton?.let { buttonData ->
                buttonData.clickAction?.let { action ->
                    this.interaction?.handleClickWithAnalytics(this.context, action, data)
                }
            }
        }

        // click listener
        rootView.setOnClickListener {
            // rootView is read in init, before this snippet has a parent, so the listener lands on
            // the snippet itself. The item's clickAction is passed even when it is null.
            data?.let {
                this.interaction?.handleClickWithAnalytics(this.context, it.clickAction, it)
            }
        }

        strokeWidth = defaultStrokeWidth

        orientation = HORIZONTAL
        image.aspectRatio = 1.0f
        clipChildren = false
        // Gives a pressed-state scale effect, which only shows while the view is clickable, as set
        // at the end of setData.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(item: V3ImageTextSnippetDataType27?) {
        data = item
        // A null item clears data but leaves every view showing the previous item's content.
        if (item == null) return

        // layout config
        ViewUtils2.applyLayoutConfigData(this, item.layoutConfigData)

        // image
        ViewUtils2.setImageData(image, item.imageData, null)
        val imageLayoutParams = image.layoutParams
        // A height of 48 is treated as dp and converted to pixels, which is 144 px on a 3x-density
        // screen. When imageData or its height is missing, the size_32 dimension is used, and
        // width works the same way.
        imageLayoutParams.height = item.imageData?.height?.let {
            ViewUtils2.intDpToPx(it)
        } ?: ViewUtils2.dimenToPx(com.zomato.ui.atomiclib.R.dimen.size_32, context)

        imageLayoutParams.width = item.imageData?.width?.let {
            ViewUtils2.intDpToPx(it)
        } ?: ViewUtils2.dimenToPx(com.zomato.ui.atomiclib.R.dimen.size_32, context)

        image.layoutParams = imageLayoutParams
        item.imageData?.let {
            ImageUtils.setImageCornerRadius(it, image, topLeft = femtoSpacing, topRight = miniSpacing, bottomRight = extraSpacing, bottomLeft = femtoSpacing)
        }

        // CENTER_INSIDE is passed as the fallback for the item's scale type.
        image.scaleType = ViewUtils2.getImageViewScaleType(item.imageData?.scaleType, ImageView.ScaleType.CENTER_INSIDE)

        // title
        ViewUtils2.setTextData(
            bannerTitle,
            ZTextData.create(
                22,
                item.titleData,
                prefixText = item.titleData?.prefixText,
                suffixText = item.titleData?.suffixText,
                colorAttr = R.attr.color_text_default,
                maxLines = 2
            )
        )

        // subTitle
        ViewUtils2.setTextData(
            bannerSubTitle,
            ZTextData.create(32, item.subtitleData)
        )

        // right button
        item.rightButton?.let {
            // The padding below is reapplied on each bind and uses micro spacing on all four
            // sides.
            rightButton.visibility = View.VISIBLE
            nextIcon.visibility = View.GONE
            rightButton.setButtonData(item.rightButton)
            val spaceMicro = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            rightButton.setPadding(spaceMicro, spaceMicro, spaceMicro, spaceMicro)
        } ?: run {
            rightButton.visibility = View.GONE
            ViewUtils2.setIconData(nextIcon, item.iconData)
            nextIcon.visibility = View.VISIBLE
        }

        // right icon
        if ((item.showRightIcon != false) && (item.iconData != null)) {
            ViewUtils2.setIconData(nextIcon, item.iconData)
            nextIcon.visibility = View.VISIBLE

        } else {
            nextIcon.visibility = View.GONE
        }

        // right progress lottie
        if (item.progressLottieCheck == true) {
            rightProgressIcon.setAnimationFromUrl(item.rightButtonProgressLottie?.url)
            rightProgressIcon.visibility = View.VISIBLE
            rightButton.visibility = View.GONE
        } else {
            rightProgressIcon.visibility = View.GONE
            rightButton.visibility = if (item.rightButton != null) View.VISIBLE else View.GONE
        }

        // right title
        ViewUtils2.setTextData(
            rightText,
            ZTextData.create(34, item.rightTitle, colorRes = R.color.sushi_grey_900)
        )

        // Only an explicit false counts here, not null. For example, with progressLottieCheck
        // false and both rightTitle and rightButton set, only rightText stays visible.
        if ((item.progressLottieCheck == false) && (item.rightTitle != null)) {
            rightText.visibility = View.VISIBLE
            rightButton.visibility = View.GONE
            rightProgressIcon.visibility = View.GONE
        } else {
            rightText.visibility = View.GONE
        }

        // The snippet is clickable only when there is a clickAction, so snippets without one don't
        // give press feedback.
        if (item.clickAction != null) {
            isClickable = true
        } else {
            isClickable = false
        }

        val cornerRadius =
            if (item.cornerType == CornerType.ROUNDED) {
                // An item-supplied radius is used as given, with no dp conversion. The base
                // dimension is used when the corner type is not ROUNDED or when no radius is
                // given.
                item.cornerRadius ?: context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
            } else {
                context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
            }

        // A stroke width of 1.5 is treated as dp and converted to whole pixels, and the default
        // stepper stroke width applies when it is absent.
        strokeWidth = item.strokeWidth?.let {
            ViewUtils2.floatDpToPxInt(it)
        } ?: defaultStrokeWidth

        val bg = item.snippetBg
        // Fill and border each fall back to grey_100 when their color cannot be resolved. Without
        // snippetBg the background is cleared, so a reused view does not keep an old one.
        item.snippetBg?.let {
            val bgColor = ViewUtils2.getColorFromData(context, bg) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
            val borderColor = ViewUtils2.getColorFromData(context, item.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

            ViewUtils2.setRoundedBackground(
                this,
                bgColor,
                cornerRadius,
                borderColor,
                strokeWidth
            )
        } ?: run {
            background = null
        }
    }

    /** Handles the snippet's taps: the right button's action and the whole card's click action. */
    interface SnippetInteraction {
        /**
         * Called by both the right-button listener and the whole-card listener.
         */
        fun handleClickWithAnalytics(context: Context, action: ActionItemData?, data: V3ImageTextSnippetDataType27?)
    }

    companion object {
        /**
         * Used as the default for both defStyleAttr and defStyleRes, where 0 means no default
         * style.
         */
        const val DEFAULT_INT = 0
    }
}
