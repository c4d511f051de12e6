/*
 * A card view that inflates a fixed layout, looks up its child views once, and in setData binds a
 * V3ImageTextSnippetDataType49 into them. setData handles the shadow and border, the title's end
 * constraint, the text rows, the rating, image sizing, the stepper state, the container height and
 * the top-right toggle animation, in that order. The snippetData property is the state shared with
 * the click handlers: the lottie toggle reads it at click time, so a click does nothing until
 * setData has supplied data with a rightToggleButton.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextClickListener

class ZV3ImageTextSnippetType49 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextInteractionListener? = null
) : CardView(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType49> {

    /**
     * Init blocks and property initializers run in declaration order, so the layout must be
     * inflated here, before the findViewById initializers below run; otherwise they would find
     * nothing.
     */
    init {
        inflate(context, R.layout.v3_image_text_snippet_type_49, this)
    }


    private val topLeftImage: ZRoundedImageView? = findViewById(R.id.top_left_image)
    private val topLeftTag: ZTag? = findViewById(R.id.top_left_tag)

    private val title: StaticTextView? = findViewById(R.id.title)
    private val subtitle1: StaticTextView? = findViewById(R.id.subtitle1)
    private val subtitle2: StaticTextView? = findViewById(R.id.subtitle2)
    private val subtitle2PrefixImage: ZRoundedImageView? = findViewById(R.id.subtitle2_prefix_image)
    private val subtitle2Container: LinearLayout? = findViewById(R.id.subtitle2_container)
    private val subtitle3: StaticTextView? = findViewById(R.id.subtitle3)
    private val subtitle4: StaticTextView? = findViewById(R.id.subtitle4)
    private val subtitle5: StaticTextView? = findViewById(R.id.subtitle5)
    private val ratingView: RatingSnippetItem? = findViewById(R.id.rating_snippet_item)

    private val image: ZRoundedImageView? = findViewById(R.id.image)

    val topRightLottie: ZLottieAnimationView? =
        findViewById(R.id.top_right_lottie)

    private val stepper: ZStepper? = findViewById(R.id.stepper)


    /**
     * Declared non-null, so construction fails if the inflated layout has no view with this id.
     * The nullable views above would just stay null instead.
     */
    private val rootContainer: ConstraintLayout = findViewById(R.id.root_container)
    private val rightBarrier: Barrier = findViewById(R.id.rightBarrier)
    /**
     * Cloned once at construction and then changed on every setData call. Each bind reconnects the
     * title's END, so a value left by an earlier bind is always replaced.
     */
    val constraintSet: ConstraintSet = ConstraintSet()

    init {
        // The clone captures the constraints as inflated. Every later applyTo pushes this whole
        // set back onto rootContainer, which undoes any constraint changed on the layout directly.
        constraintSet.clone(rootContainer)
        topRightLottie?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                // After setData(null), snippetData is null, so the click returns before any haptic
                // feedback or toggle dispatch.
                val data = snippetData ?: return
                val toggleData = data.rightToggleButton ?: return
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                val uid = toggleData.uniqueId
                ToggleButtonHelper.onToggleClicked(toggleData, interaction, uid)
            }
        })

        // This is only the initial state; setData activates or deactivates the stepper again from
        // isInactive on every bind.
        stepper?.activate()
        stepper?.setStepperInterface(V3ImageTextType49StepperListener(this))

        setOnClickListener(ImageTextClickListener(this, 1))

    }

    /**
     * Assigned before the null check in setData, so setData(null) clears it and the click handlers
     * see no data.
     */
    var snippetData: V3ImageTextSnippetDataType49? = null

    /**
     * These are resource ids, not pixel sizes; they are handed to ViewUtils2.setImageDimensions as
     * they are.
     */
    private val defaultImageHeight = R.dimen.size_124
    private val imageWidth = R.dimen.size_112

    override fun setData(d: V3ImageTextSnippetDataType49?) {
        snippetData = d
        if (d == null) return

        // With the shadow shown, the radius comes from cornerRadius in dp converted to pixels, for
        // example cornerRadius 12 gives dpToPxFloat(12). When cornerRadius is null,
        // res_card_corner_radius is used.
        if (snippetData?.shouldHideShadow == true) {
            outlineProvider = null
        } else {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            val radius =
                snippetData?.cornerRadius?.run { ViewUtils2.dpToPxFloat(this) }
                    ?: context.resources.getDimension(R.dimen.res_card_corner_radius)
            this.radius = radius
            this.cardElevation = this@ZV3ImageTextSnippetType49.cardElevation
        }

        // Only an explicit false takes the pico stroke width. Both true and null fall to the femto
        // branch. Everything else passed to applyCardStyle is the same in the two branches.
        if (snippetData?.shouldHideBorder == false){
            applyCardStyle(
                this,
                ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                snippetData?.cornerRadius?.run { ViewUtils2.dpToPxFloat(this) } ?: context.resources.getDimension(
                    R.dimen.res_card_corner_radius),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                snippetData?.bottomRadius
            )
        }else{
            applyCardStyle(
                this,
                ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                snippetData?.cornerRadius?.run { ViewUtils2.dpToPxFloat(this) } ?: context.resources.getDimension(
                    R.dimen.res_card_corner_radius),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                snippetData?.bottomRadius
            )
        }

        // Without imageData the title spans to the parent's end; otherwise it stops at the barrier
        // beside the image. If imageData is present but its url is empty, the title still stops at
        // the barrier, while the image below is only made INVISIBLE.
        if (snippetData?.imageData == null) {
            constraintSet.connect(R.id.title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.applyTo(rootContainer)
        } else {
            constraintSet.connect(R.id.title, ConstraintSet.END, R.id.rightBarrier, ConstraintSet.START)
            constraintSet.applyTo(rootContainer)
        }

        title?.bindTextData(
            ZTextData.create(
                type = 33,
                textData = snippetData?.titleData,
                colorResId = R.color.sushi_grey_900
            )
        )

        subtitle1?.bindTextData(
            ZTextData.create(
                type = 11,
                textData = snippetData?.subtitleData,
                colorResId = R.color.sushi_grey_700
            )
        )

        subtitle2?.bindTextData(
            ZTextData.create(
                type = 33,
                textData = snippetData?.subtitle2Data,
                colorResId = R.color.sushi_grey_900
            )
        )

        val prefixImageData = snippetData?.subtitle2Data?.prefixImage
        // The prefix image is sized before its data is set. A missing aspect ratio counts as 1f,
        // so the size_12 dimension applies to both sides.
        subtitle2PrefixImage?.let { ViewUtils2.setImageSizeWithAspectRatio(it, prefixImageData, snippetData?.subtitle2Data?.prefixImage?.aspectRatio
                ?: 1f,R.dimen.size_12) }
        ViewUtils2.setImageData(subtitle2PrefixImage, prefixImageData, null)

        // The rounded background uses subtitle2's bgColor when it resolves to a color, and the
        // surface-primary token otherwise.
        subtitle2Container?.let {
            ViewUtils2.setRoundedBackground(
                ViewUtils2.getColorFromData(context, snippetData?.subtitle2Data?.bgColor)
                    ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                resources.getDimensionPixelOffset(
                    com.zomato.ui.atomiclib.R.dimen.dimen_16
                ),
                it                                                                                           )
        }

        // The second dimension argument becomes base spacing only when subtitle2 has a bgColor,
        // which gives the coloured pill more room; otherwise it is femto.
        ViewUtils2.setMarginsFromDimens(
            subtitle2Container,
            null,
            if (snippetData?.subtitle2Data?.bgColor != null) R.dimen.sushi_spacing_base
            else R.dimen.sushi_spacing_femto,
            null,
            null,
        )


        subtitle3?.bindTextData(
                ZTextData.create(
                    type = 33,
                    textData = snippetData?.subtitle3Data,
                    colorResId = R.color.sushi_grey_600,
                    markdownVersion = snippetData?.subtitle3Data?.markDownVersion ?: 1
                )
        )


        subtitle4?.bindTextData(
            ZTextData.create(
                type = 10,
                textData = snippetData?.subtitle4Data,
                colorResId = R.color.sushi_blue_500
            )
        )

        // Unlike the other text views, subtitle5 is bound with INVISIBLE as its default
        // visibility.
        bindTextData(
            subtitle5,
            ZTextData.create(
                type = 11,
                textData = snippetData?.subtitle5Data,
                colorResId = R.color.sushi_grey_600
            ),
            defaultVisibility = View.INVISIBLE
        )

        topLeftImage?.let { ViewUtils2.setImageData(it, snippetData?.topLeftImageData, null) }
        topLeftTag?.let { ZTag.bindIfTextPresent(it, snippetData?.topLeftTag) }

        // With rating data the view is shown with micro spacing; without it the spacing drops to
        // zero and the view is GONE.
        snippetData?.ratingData?.let {
            ratingView?.visibility = View.VISIBLE
            when (it.ratingType) {
                "bar" -> {
                    ratingView?.setRatingSnippetItem(
                        RatingSnippetItemData(
                            "bar",
                            (it.ratingData as? BarRatingData)?.apply {
                                containerBackgroundColor =
                                    this.containerBackgroundColor
                                        ?: ColorData(
                                            color = "yellow",
                                            shade = "100",
                                            bucketData = BucketData(ColorToken.COLOR_DISH_RATING_BACKGROUND)
                                        )
                                containerBorderColor =
                                    this.containerBorderColor
                                        ?: ColorData(
                                            color = "yellow",
                                            shade = "300",
                                            bucketData = BucketData(ColorToken.COLOR_DISH_RATING_BORDER)
                                        )
                            }))
                }

                else -> {
                    // Any ratingType other than "bar" passes the rating data through unchanged.
                    ratingView?.setRatingSnippetItem(it)
                }
            }
            ViewUtils2.setMarginsFromDimens(
                ratingView, null, null, R.dimen.sushi_spacing_micro, null
            )
        } ?: run {
            ViewUtils2.setMarginsFromDimens(
                ratingView, null, null, R.dimen.dimen_0, null
            )
            ratingView?.visibility = View.GONE
        }

        // A null or empty url keeps the image INVISIBLE with femto height, so its width still
        // holds the column the title is constrained against. The aspect-ratio check below also
        // avoids dividing by 0f, which would give Infinity before toInt.
        if (TextUtils.isEmpty(snippetData?.imageData?.url)) {
            ViewUtils2.setImageDimensions(image, snippetData?.imageData,
                imageWidth,R.dimen.sushi_spacing_femto)
            image?.visibility = View.INVISIBLE
        } else {
            // without a usable aspect ratio the default height is used
            if (snippetData?.imageData?.aspectRatio == null || snippetData?.imageData?.aspectRatio == 0f)
                ViewUtils2.setImageDimensions(
                    image, snippetData?.imageData,
                    imageWidth,defaultImageHeight)
            else ViewUtils2.setImageDimensions(
                    image, snippetData?.imageData,
                    imageWidth,(imageWidth/snippetData?.imageData?.aspectRatio!!).toInt()
                )
            ViewUtils2.setImageData(image, snippetData?.imageData, null)

        }

        // stepper setup
        val stepperData = snippetData?.stepperData
        // A null stepperData does not hide the stepper: it is shown with size type 4 and activated
        // unless the snippet is inactive.
        if (stepperData?.shouldHide == true) {
            stepper?.visibility = GONE

        } else {
            stepper?.visibility = View.VISIBLE
            stepper?.setZStepperSizeType(stepperData?.sizeType ?: 4)
            if (snippetData?.isInactive == true) {
                stepper?.deactivate()
            } else {
                stepper?.activate()
            }
        }

        // Int.MIN_VALUE is the value that selects WRAP_CONTENT.
        val maxHeight = snippetData?.maxContainerHeight
        val layoutParams = rootContainer.layoutParams
        if (snippetData?.maxContainerHeight == Int.MIN_VALUE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rootContainer.layoutParams = layoutParams
        } else {
            // A null maxHeight reassigns the params unchanged, so a height set by an earlier bind
            // stays. A non-null value is applied only when it differs; for example, 200 over 200
            // skips the reassignment.
            if (maxHeight == null || layoutParams.height != maxHeight) {
                if (maxHeight != null) {
                    layoutParams.height = maxHeight
                }
                rootContainer.layoutParams = layoutParams
            }
        }

        // Runs last, after all other views are bound, and reads the same snippetData that the
        // lottie click handler uses.
        ToggleButtonHelper.setupLottieAnimation(topRightLottie, snippetData)
    }

    companion object {
        /**
         * Builds the eight-value radii array: the first four values always use cornerRadius, and
         * the last four use bottomRadius when given. For example, cornerRadius 24f with
         * bottomRadius 0f gives rounded values first and zeros last; with bottomRadius null all
         * eight are 24f.
         */
        private fun applyCardStyle(
            card: ZV3ImageTextSnippetType49,
            backgroundColor: Int,
            cornerRadius: Float,
            strokeColor: Int,
            strokeWidth: Int,
            bottomRadius: Float?
        ) {
            ViewUtils2.setBackgroundWithStroke(
                card,
                backgroundColor, floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    bottomRadius ?: cornerRadius, bottomRadius ?: cornerRadius,
                    bottomRadius ?: cornerRadius, bottomRadius ?: cornerRadius
                ),
                strokeColor, strokeWidth, null, null
            )
        }
    }
}
