/*
 * Builds a vertical card of three stacked sections (a top image or animation, a middle block of a
 * title and two subtitles, and a bottom list of info rows with optional separator and button) from
 * one V3ImageTextSnippetDataType63. The init block inflates the layout and caches child views;
 * setData then shows or hides each section from its data and rebuilds the bottom rows on every
 * bind. The bound data is kept in a field so that elevationForView and getSnippetHeight can read
 * it later. Bottom button taps are forwarded to the optional BottomButtonClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.GenericSeparatorView

/**
 * The listener is fixed at construction; when it is null, bottom button taps have no effect.
 */
class ZV3ImageTextSnippetType63 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: BottomButtonClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType63> {

    /**
     * Holds the last value passed to setData, including null; elevationForView and
     * getSnippetHeight read it.
     */
    private var data: V3ImageTextSnippetDataType63? = null
    
    /**
     * Each child view is looked up once by id in init and may be null if the id is absent from the
     * layout.
     */
    private val topContainer: FrameLayout?
    private val topImage: ZRoundedImageView?
    private val topAnimation: ZLottieAnimationView?
    private val middleContainer: ConstraintLayout?
    private val middleTitle: ZTextView?
    private val middleSubtitle1: ZTextView?
    private val middleSubtitle2: ZTextView?
    private val bottomContainer: LinearLayout?
    private val topSeparator: GenericSeparatorView?

    interface BottomButtonClickListener {
        // Receives the bottom button's clickAction, which may itself be null.
        fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?)
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * before the id lookups below.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_63, this, true)
        orientation = VERTICAL
        
        topContainer = findViewById(R.id.top_container)
        topImage = findViewById(R.id.top_container_image)
        topAnimation = findViewById(R.id.top_container_animation)
        middleContainer = findViewById(R.id.middle_container)
        middleTitle = findViewById(R.id.middle_container_title)
        middleSubtitle1 = findViewById(R.id.middle_container_subtitle1)
        middleSubtitle2 = findViewById(R.id.middle_container_subtitle2)
        bottomContainer = findViewById(R.id.bottom_container)
        topSeparator = findViewById(R.id.bottom_container_top_separator)

        // Defaults to full width and content height; a parent that sets its own layout params
        // replaces these.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Computed on each read from the current data, so it must be read after setData has stored the
     * new value.
     */
    private val elevationForView: Float
        get() = if (data?.shouldShowShadow == true) {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        } else {
            0f
        }

    /**
     * Uses measured sizes, so it only gives a real value after a measure pass. The top height is
     * derived from width over aspect ratio: a width of 360 and ratio 1.5 give 240, which is added
     * to the measured middle and bottom heights. A missing ratio counts as 1, and missing views
     * count as 0.
     */
    fun getSnippetHeight(): Int? {
        val topWidth = topContainer?.measuredWidth?.toFloat() ?: 0f
        val heightY = topWidth / (data?.topContainer?.image?.aspectRatio ?: 1f)
        val middleHeight = middleContainer?.measuredHeight ?: 0
        val bottomHeight = bottomContainer?.measuredHeight ?: 0
        return heightY.toInt() + middleHeight + bottomHeight
    }

    override fun setData(data: V3ImageTextSnippetDataType63?) {
        this.data = data
        // With null data only the field is cleared; the views keep whatever an earlier bind
        // showed.
        if (data == null) return

        data.topContainer?.let { topData ->
            topContainer?.visibility = VISIBLE
            
            // An animation with a non-empty url takes priority and hides the static image;
            // otherwise the animation is hidden and the image data is applied.
            topData.image?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let { animData ->
                topImage?.visibility = GONE
                topAnimation?.visibility = VISIBLE
                topAnimation?.apply { 
                    loadThemedAnimation(animData)
                }
            } ?: run {
                topAnimation?.visibility = GONE
                topImage?.let { 
                    ViewUtils.setImageData(it, topData.image, null)
                }
            }
        } ?: run {
            topContainer?.visibility = GONE
        }

        data.middleContainer?.let { middleData ->
            middleContainer?.visibility = VISIBLE
            
            // Each text view gets a fixed style code and colour, with the text taken from the
            // middle data.
            ViewUtils.setTextData(middleTitle, ZTextData.create(35, middleData.title, textColorAttr = R.attr.color_text_default))
            ViewUtils.setTextData(middleSubtitle1, ZTextData.create(13, middleData.subtitle1, textColorRes = R.color.sushi_grey_800))
            ViewUtils.setTextData(middleSubtitle2, ZTextData.create(25, middleData.subtitle2, textColorAttr = R.attr.color_text_default))
            
            // Subtitle constraints are only changed when subtitle2 has text. A centre alignment
            // pins subtitle2 to the parent's top and bottom (0 is the parent id) and ends
            // subtitle1 at subtitle2's start. Any other alignment keeps only the top pin, clears
            // the bottom with -1, and resets subtitle1's end constraint.
            if (!middleData.subtitle2?.text.isNullOrEmpty()) {
                when (ViewUtils.getGravityFromAlignment(middleData.subtitle2?.alignment)) {
                    Gravity.CENTER -> {
                        middleSubtitle2?.let {
                            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topToTop = 0
                                bottomToBottom = 0
                            }
                        }
                        middleSubtitle1?.let {
                            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                endToStart = middleSubtitle2?.id ?: Int.MIN_VALUE
                            }
                        }
                    }
                    else -> {
                        middleSubtitle2?.let {
                            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topToTop = 0
                                bottomToBottom = -1
                            }
                        }
                        middleSubtitle1?.let {
                            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                endToStart = Int.MIN_VALUE
                            }
                        }
                    }
                }
            }
            
            // Falls back to white when the middle data has no usable background colour.
            middleContainer?.setBackgroundColor(
                ViewUtils.getColorFromData(context, middleData.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            )
        } ?: run {
            middleContainer?.visibility = GONE
        }

        // The top separator's visibility depends only on its own data inside bottomContainer,
        // separate from the bottom rows below.
        data.bottomContainer?.topSeparator?.let { separatorData ->
            topSeparator?.visibility = VISIBLE
            topSeparator?.setData(separatorData)
        } ?: run {
            topSeparator?.visibility = GONE
        }

        if (data.bottomContainer != null) {
            bottomContainer?.visibility = VISIBLE
            // Rows are rebuilt on every bind, so clearing first stops rows from an earlier bind
            // piling up when the view is reused.
            bottomContainer?.removeAllViews()

            data.bottomContainer?.infoItems?.forEachIndexed { index, infoItem ->
                val infoRow = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                }

                val leftImage = ZRoundedImageView(context)
                // The image is added before its params are read, because addView gives it the
                // LinearLayout.LayoutParams that the gravity casts below depend on.
                infoRow.addView(leftImage)
                ViewUtils.setImageDimensions(leftImage, infoItem.leftImage, 1f, R.dimen.size24)
                ViewUtils.setZImageData(leftImage, ZImageData.fromImageData(infoItem.leftImage), null)

                // With a subtitle the row is two lines tall, so the icon aligns to the top; a
                // single line centres it.
                if (!infoItem.subtitle?.text.isNullOrEmpty()) {
                    (leftImage.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.TOP
                } else {
                    (leftImage.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.CENTER
                }

                val contentContainer = LinearLayout(context).apply { orientation = VERTICAL }
                contentContainer.addView(ZTextView(context).apply {
                    ViewUtils.setTextData(this, ZTextData.create(13, infoItem.title, textColorAttr = R.attr.color_text_default))
                })

                infoItem.subtitle?.let {
                    val subText = ZTextView(context)
                    ViewUtils.setTextData(subText, ZTextData.create(12, it, textColorRes = R.color.sushi_grey_600))
                    contentContainer.addView(subText)
                    ViewUtils.setMarginDimens(subText, top = R.dimen.sushi_spacing_micro)
                }
                
                // Width 0 together with the weight of 1 set later makes the text column fill
                // whatever space the two images leave.
                infoRow.addView(contentContainer, 0, LinearLayout.LayoutParams.WRAP_CONTENT)
                
                // The gap before the text column is only added when the image call above left the
                // left image visible.
                if (leftImage.visibility == View.VISIBLE) {
                    ViewUtils.setMarginDimens(contentContainer, R.dimen.sushi_spacing_macro)
                }

                val rightImage = ZRoundedImageView(context)
                infoRow.addView(rightImage)
                ViewUtils.setImageDimensions(rightImage, infoItem.rightImage, 1f, R.dimen.size24)
                ViewUtils.setZImageData(rightImage, ZImageData.fromImageData(infoItem.rightImage), null)
                // Unlike the left side, this margin is applied whether or not the right image is
                // shown.
                ViewUtils.setMarginDimens(rightImage, R.dimen.sushi_spacing_macro)
                ViewUtils.setWeight(contentContainer, 1f)
                
                bottomContainer?.addView(infoRow)
                
                // Only rows after the first get top spacing, so the first row sits flush with the
                // container's top.
                if (index > 0) {
                    ViewUtils.setMarginDimens(infoRow, top = R.dimen.dimen_20)
                }
            }

            data.bottomContainer?.bottomSeparator?.let { sepData ->
                val separator = ZSeparator(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Uses the separator's colour data when it resolves, otherwise a grey
                    // fallback; the type string chooses between two separator styles.
                    setSeparatorColor(
                        context?.let { c -> ViewUtils.resolveColorData(c, sepData.colorData) } ?: ContextCompat.getColor(context, R.color.sushi_grey_400)
                    )
                    setZSeparatorType(if (sepData.type == "line") 0 else 5)
                }
                bottomContainer?.addView(separator)
                ViewUtils.setMarginDimens(separator, top = R.dimen.sushi_spacing_extra)
            }

            val btnData = data.bottomContainer?.bottomButton
            if (btnData != null) {
                // The button is only created when button data exists, and it is rebuilt on each
                // bind like the rows.
                val button = ZButton(context).apply {
                    updateVisibility(btnData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                }
                bottomContainer?.addView(button)
                
                val buttonLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                buttonLayoutParams.gravity = Gravity.CENTER
                button.layoutParams = buttonLayoutParams
                ViewUtils.setMarginDimens(button, top = R.dimen.dimen_16)
                // The tap handler captures this bind's btnData, so it reports the clickAction from
                // the data the button was built from.
                ViewUtils.setClickAction(button, { btnData }, { 
                    interaction?.onZV3ImageTextSnippetType63BottomButtonClicked(btnData.clickAction) 
                })
            } else {
                bottomContainer?.visibility = VISIBLE
            }

            // Falls back to the primary surface colour token when the bottom data has no usable
            // background colour.
            bottomContainer?.setBackgroundColor(
                ViewUtils.getColorFromData(context, data.bottomContainer?.bgColor) ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            )
            
        } else {
            // Without bottom data the section is hidden, and the corner radius and shadow are
            // applied here because the early return skips the shared calls at the end.
            bottomContainer?.visibility = GONE
            ViewUtils.applyCornerRadius(0, data.cornerRadius?.let { ViewUtils.dpToPx(it) } ?: 0f, this)
            ViewUtils.setElevationWithShadowColors(
                this,
                elevationForView,
                ContextCompat.getColor(context, R.color.sushi_grey_100),
                ContextCompat.getColor(context, R.color.sushi_grey_500)
            )
            return
        }

        // Corners are rounded by the dp value converted to pixels, or set to 0 when none is given.
        // The shadow elevation comes from elevationForView: a mini spacing when shouldShowShadow
        // is true, otherwise 0.
        ViewUtils.applyCornerRadius(0, data.cornerRadius?.let { ViewUtils.dpToPx(it) } ?: 0f, this)
        ViewUtils.setElevationWithShadowColors(
            this,
            elevationForView,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_500)
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
