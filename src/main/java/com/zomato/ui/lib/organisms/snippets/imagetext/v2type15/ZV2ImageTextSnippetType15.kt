/*
 * A ConstraintLayout row that shows a left image or icon font, title, two subtitles, right and
 * bottom buttons, separators and an optional checkbox, all bound from a
 * V2ImageTextSnippetDataType15 in setData. Clicks on the row, its buttons and the checkbox go to
 * the interaction with the currently bound data. The left image can pulse in a loop:
 * playImageAnimation starts a scale animation, and its ImageAnimationListener calls
 * restartAnimation through a weak holder. restartAnimation posts another playImageAnimation to the
 * main handler after one second. A counter stored in the data's imageContainer limits how many
 * times the pulse plays, and onDetachedFromWindow drops any pending replay.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveDimen
import com.zomato.ui.atomiclib.utils.resolveTextSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import java.lang.ref.WeakReference

class ZV2ImageTextSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    var interaction: ImageTextInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<V2ImageTextSnippetDataType15>, AnimationRestarter {

    companion object {
        /**
         * Default defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Main-thread handler used only for delayed animation replays; restartAnimation and
     * onDetachedFromWindow clear its queue.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fallback pixel size for the left image's width and height when the image data gives none;
     * also the base for the circle corner radius.
     */
    private val defaultImageSize = context.resources.getDimensionPixelSize(R.dimen.size_20)
    /**
     * Last data passed to setData. The click lambdas read it when a click happens, so they report
     * the current item, or null before the first bind.
     */
    var data: V2ImageTextSnippetDataType15? = null
        private set
    private val bottomButton: ZButton
    private val bottomSeparator: ZSeparator
    private val iconFontText: ZIconFontTextView
    private val leftImage: ZRoundedImageView
    private val rightButton: ZButton
    private val rightContainer: LinearLayout
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView
    private val topSeparator: ZSeparator
    val checkbox: ZCheckBox

    /**
     * Gives each ImageAnimationListener only a WeakReference to this view, so a finished animation
     * reaches restartAnimation without holding the view strongly.
     */
    private val weakHolder = WeakCallbackHolder(WeakReference(this))

    init {
        // Inflates the layout into this view; every findViewById below depends on this having run
        // first.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_15, this)
        bottomButton = findViewById(R.id.bottom_button)
        bottomSeparator = findViewById(R.id.bottom_separator)
        iconFontText = findViewById(R.id.iconFont)
        leftImage = findViewById(R.id.leftImage)
        rightButton = findViewById(R.id.rightButton)
        rightContainer = findViewById(R.id.rightContainer)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        topSeparator = findViewById(R.id.top_separator)
        checkbox = findViewById(R.id.checkbox)
        // Fills the parent's width and wraps its content in height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        rightButton.setOnClickListener { interaction?.onImageTextType15V2RightActionClick(data) }
        bottomButton.setOnClickListener { interaction?.onImageTextType15V2BottomActionClick(data) }
    }


    /**
     * Removes the listener before binding, so a checked-state change made while applying the data
     * cannot fire a listener left from an earlier bind.
     */
    private fun setupCheckbox(checkboxData: CheckBoxData?) =
        with(checkbox) {
            setOnCheckedChangeListener(null)
            if (checkboxData != null) {
                visibility = View.VISIBLE
                setCheckBoxData(ZCheckboxData.create(checkboxData))
                setOnCheckedChangeListener { _, isChecked ->
                    interaction?.onCheckboxCheckedChanged(checkboxData, isChecked)
                }
            } else {
                visibility = View.GONE
            }
        }

    /**
     * Gives the four top-row views the same top margin, so they stay level whether or not the top
     * separator is shown.
     */
    private fun setupMarginForTopSeparator(margin: Int) {
        title?.updateMargins(top = margin)
        rightContainer?.updateMargins(top = margin)
        leftImage?.updateMargins(top = margin)
        iconFontText?.updateMargins(top = margin)
    }
    /**
     * Returns early when there is no url and leaves leftImage's visibility unchanged. Width and
     * height in dp are converted to px, and each one falls back to defaultImageSize on its own;
     * for example, width 32 with no height gives dpToPx(32) by size_20.
     */
    fun bindImage(leftImageData: ImageData?, animationPosition: Int){
        if (leftImageData?.url == null) return
        leftImage.visibility = View.VISIBLE
        val imageWidth = leftImageData.width?.let { ViewUtils2.dpToPx(it) } ?: defaultImageSize
        val imageHeight = leftImageData.height?.let { ViewUtils2.dpToPx(it) } ?: defaultImageSize

        if (leftImageData.type == ImageType.CIRCLE) {
            leftImage?.scaleType = ImageView.ScaleType.CENTER
            // The radius comes from defaultImageSize, not from imageWidth.
            leftImage.cornerRadius = defaultImageSize / 2.0f
        } else {
            leftImage?.scaleType = ImageView.ScaleType.CENTER_INSIDE
            leftImage.cornerRadius = 0.0f
        }

        (leftImage?.layoutParams as? LayoutParams)?.let { lp ->
            if (lp.width != imageWidth || lp.height != imageHeight) {
                // Changes the existing layout params in place, and only when a dimension differs.
                lp.width = imageWidth
                lp.height = imageHeight
            }
        }

        leftImage.setImageData(leftImageData, null)
        // Records which container image is shown as the current animation position.
        data?.imageContainer?.animationCurrentImagePosition = animationPosition
    }

    /**
     * With repeatCount 2, the first call plays and sets the count to 1. The end callback replays
     * one second later and sets it to 2. The next call fails 2 < 2 and only makes the image
     * visible. A null repeatCount becomes Int.MAX_VALUE, so the pulse loops for as long as the
     * view exists. The counter lives in the data, so binding the same data again does not reset
     * it.
     */
    fun playImageAnimation() {
        if (data?.imageContainer == null) return
        val shouldAnimate = data?.imageContainer?.shouldAnimate == true
        val animationRepeatCount = data?.imageContainer?.repeatCount ?: Int.MAX_VALUE
        val animationPlayedCount = data?.imageContainer?.animationPlayedCurrentCount ?: 0
        val animatedView = leftImage as View
        if (shouldAnimate && animationPlayedCount < animationRepeatCount) {
            weakHolder?.let { holder ->
                val animationDuration = data?.imageContainer?.animationDuration ?: 1000L
                try {
                    // Scales from 30% to full size around the view's centre; pivot type 1 is
                    // Animation.RELATIVE_TO_SELF. The duration defaults to 1000 ms.
                    ScaleAnimation(0.3f, 1f, 0.3f, 1f, 1, 0.5f, 1, 0.5f).run {
                        interpolator = DecelerateInterpolator()
                        duration = animationDuration
                        setAnimationListener(ImageAnimationListener(holder, animatedView))
                        animatedView.startAnimation(this)
                    }
                } catch (e: Exception) {
                    // A failure is only logged; the played count below still goes up.
                    UiLibBridge.delegate?.logException(e)
                }
            }
            data?.imageContainer?.apply {
                animationPlayedCurrentCount++
            }
        } else {
            // When no pulse is due, the image is shown at its normal state.
            animatedView.visibility = View.VISIBLE
        }
    }

    override fun restartAnimation() {
        // Clearing the queue first keeps at most one pending replay. The next playImageAnimation
        // reads whatever data is bound when it runs.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ playImageAnimation() }, 1000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any queued replay from running after the view leaves the window.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun setData(type15Data: V2ImageTextSnippetDataType15?) {
        // A null bind is ignored and leaves the previous binding in place.
        if (type15Data == null) return
        data = type15Data

        // Without a clickAction the row listener is removed, so a reused view does not keep an
        // older item's click.
        if (type15Data.clickAction != null) {
             setOnClickListener { interaction?.onImageTextType15V2ActionClick(data) }
        } else {
            setOnClickListener(null)
        }

        setViewMargins(
            type15Data.layoutConfig?.marginStart,
            type15Data.layoutConfig?.marginTop,
            type15Data.layoutConfig?.marginEnd,
            type15Data.layoutConfig?.marginBottom
        )

        // A missing padding value resolves the dimen_0 resource.
        setPadding(
            resolveDimen(type15Data.layoutConfig?.paddingStart ?: R.dimen.dimen_0, context),
            resolveDimen(type15Data.layoutConfig?.paddingTop ?: R.dimen.dimen_0, context),
            resolveDimen(type15Data.layoutConfig?.paddingEnd ?: R.dimen.dimen_0, context),
            resolveDimen(type15Data.layoutConfig?.paddingBottom ?: R.dimen.dimen_0, context)
        )

        title.setTextData(ZTextData.create(23, type15Data.titleData))

        subtitle1.setTextData(
            ZTextData.create(
                22,
                type15Data.subtitleData,
                textColorRes = R.color.sushi_grey_600
            )
        )

        subtitle2.setTextData(
            ZTextData.create(
                23,
                type15Data.subtitle2Data,
                textColorRes = R.color.sushi_blue_500
            )
        )

        ZButton.applyButtonDataDefault(bottomButton, type15Data.bottomButton)
        // Underlined buttons get the mini bottom padding; every other type, including a null
        // button, gets femto.
        if (type15Data.bottomButton?.type == "underlined") {
            bottomButton.setPaddingDimens(null, null, null, R.dimen.sushi_spacing_mini)
        } else {
            bottomButton.setPaddingDimens(null, null, null, R.dimen.sushi_spacing_femto)
        }

        // The icon is hidden when its code is null or empty.
        if (type15Data.leftIconData?.code?.takeIf { it.isNotEmpty() }.isNullOrEmpty()) {
            iconFontText.visibility = View.GONE
        } else {
            iconFontText.visibility = View.VISIBLE
            iconFontText.text = type15Data.leftIconData?.code
            if (type15Data.leftIconData?.fontSize != null) {
                // The text size is built from the title's font weight and the icon's fontSize;
                // without a fontSize it is 16dip.
                iconFontText.textSize = resolveTextSize(
                    TextSizeData(type15Data.titleData?.font?.weight, type15Data.leftIconData!!.fontSize)
                ).toFloat()
            } else {
                iconFontText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
            // Uses the data's colour, or sushi_blue_500 when getColorFromData yields null.
            iconFontText.setTextColor(
                iconFontText.context.getColorFromData(type15Data.leftIconData?.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_blue_500)
            )
        }

        ZButton.applyButtonDataDefault(rightButton, type15Data.button)

        // True when leftImageData has a non-empty url or imageContainer holds at least one image.
        // It is read from data, which is already type15Data at this point.
        val isLeftImageAvailable = !data?.leftImageData?.url.isNullOrEmpty()
                || (data?.imageContainer?.images?.size ?: 0 > 0)

        // The start padding of title and subtitle1 makes room for the left image or icon;
        // subtitle2 keeps its own padding.
        if (isLeftImageAvailable || iconFontText.visibility != View.GONE) {
            val textStartingPadding =
                data?.textStartingPadding ?: resolveDimen(R.dimen.sushi_spacing_base, context)
            title.setPadding(
                textStartingPadding,
                title.paddingTop, title.paddingRight, title.paddingBottom
            )
            subtitle1.setPadding(
                textStartingPadding,
                subtitle1.paddingTop, subtitle1.paddingRight, subtitle1.paddingBottom
            )
        } else {
            title.setPadding(
                resolveDimen(R.dimen.dimen_0, context), title.paddingTop, title.paddingRight, title.paddingBottom
            )
            subtitle1.setPadding(
                resolveDimen(R.dimen.dimen_0, context),
                subtitle1.paddingTop, subtitle1.paddingRight, subtitle1.paddingBottom
            )
        }

        if (type15Data.shouldShowBottomSeparator == true) {
            bottomSeparator.visibility = View.VISIBLE
        } else {
            bottomSeparator.visibility = View.GONE
        }

        if (type15Data.shouldShowTopSeparator == true) {
            topSeparator.visibility = View.VISIBLE
            // A visible top separator pushes the top row down by the base spacing; otherwise the
            // row gets only femto.
            setupMarginForTopSeparator(resolveDimen(R.dimen.sushi_spacing_base, context))
        } else {
            topSeparator.visibility = View.GONE
            setupMarginForTopSeparator(resolveDimen(R.dimen.sushi_spacing_femto, context))
        }

        // The left image always hangs below the top barrier; unless it is top-aligned,
        // its bottom is also pinned to the images' bottom barrier
        ConstraintSet().apply {
            clone(this@ZV2ImageTextSnippetType15)
            // Clearing BOTTOM first keeps a reused view from keeping a bottom pin from an earlier
            // non-top bind when it is later bound with Gravity.TOP.
            clear(R.id.leftImage, ConstraintSet.BOTTOM)
            if (data?.leftImageGravity == Gravity.TOP) {
                connect(R.id.leftImage, ConstraintSet.TOP, R.id.topBarrier, ConstraintSet.BOTTOM, 0)
            } else {
                connect(R.id.leftImage, ConstraintSet.BOTTOM, R.id.imageViewsBottomBarrier, ConstraintSet.BOTTOM, 0)
                connect(R.id.leftImage, ConstraintSet.TOP, R.id.topBarrier, ConstraintSet.BOTTOM, 0)
            }
            applyTo(this@ZV2ImageTextSnippetType15)
        }

        // Set image
        if ((data?.imageContainer?.images?.size ?: 0) > 0) {
            // The container wins over leftImageData. Its first image is bound at position 0, and
            // the pulse loop starts from it.
            data?.imageContainer?.images?.let { images ->
                getListItemOrNull(0, images)?.let {
                    bindImage(it, 0)
                    playImageAnimation()
                }
            }
        } else {
            if (data?.leftImageData?.url.isNullOrEmpty()) {
                // Without an image the view is hidden. bindImage sets it to VISIBLE again when it
                // binds an image with a url.
                leftImage.visibility = View.GONE
            } else {
                // A plain leftImageData is bound without starting any animation.
                bindImage(data?.leftImageData, 0)
            }
        }

        // Handle checkboxData
        setupCheckbox(type15Data.checkboxData)
    }
}
