/*
 * Renders a card-like snippet from a CrystalSnippetDataType1. It inflates one fixed layout, caches
 * its child views in fields, and then rebinds each section on every setData call: background, left
 * and right images, title and subtitles, buttons, tag, rating widgets, footer and the text
 * column's margins. Most sections are shown when their data is present and hidden otherwise.
 * Clicks and rating changes are forwarded with the bound data to the optional
 * CrystalSnippetInteraction, and nothing happens when that is null. The nested
 * RatingChangeListener writes a chosen star rating into the rating container's review action data,
 * notifies the interaction and tracks analytics.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.init.RatingFeedbackKitInitializer
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2RatingContainer
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.TextEllipsizeOnLayoutListener
import com.zomato.ui.lib.utils.applyImageCornerRadius
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyScaleType

/**
 * The fourth constructor argument receives every click and rating callback. Views built through
 * the shorter overloads, such as from XML, have no interaction, so their clicks and ratings reach
 * no handler.
 */
class CrystalSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType1> {

    companion object {
        /**
         * Starting rating given to the feedback bar in init, so the bar begins at 0 before any
         * rating container is bound.
         */
        const val DEFAULT_ZERO = 0
    }

    /**
     * Read once at construction. setData uses these two values only for the container's side
     * margins at the end of binding.
     */
    private val spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingMacro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    /**
     * Each of these child views is looked up once in init and reused by every setData call.
     */
    val container: LinearLayout
    val subtitle1Container: ConstraintLayout
    val root: ConstraintLayout
    val rightButton: ZButton
    val subtitle1: ZTextView
    val title: ZTextView
    val subtitle1Tag: ZTag
    val subtitle2: ZTextView
    val subtitle3: ZTextView
    val footerView: ZTextView
    val feedbackRatingBar: FeedbackRatingBar
    val bottomRatingBar: ZStarRatingBar
    val ratingSnippetView: RatingSnippetItem
    val bottomButton: ZButton
    val leftImageView: ZRoundedImageView
    val imageGradient: View
    val tagView: ImageTextTag
    val overlayIcon: ZIconFontTextView
    val rightImageView: ZRoundedImageView
    val rightIcon: ZIconFontTextView

    init {
        // Inflation must come before the lookups below, because each findViewById searches the
        // layout just attached to this frame.
        View.inflate(context, R.layout.layout_crystal_snippet_type_1, this)
        root = findViewById(R.id.root)
        leftImageView = findViewById(R.id.image)
        imageGradient = findViewById(R.id.image_gradient)
        tagView = findViewById(R.id.image_text_tag)
        container = findViewById(R.id.ll_container)
        rightImageView = findViewById(R.id.right_image)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle1Tag = findViewById(R.id.subtitle1_tag)
        subtitle1Container = findViewById(R.id.subtitle1_container)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        bottomRatingBar = findViewById(R.id.bottom_rating_bar)
        ratingSnippetView = findViewById(R.id.rating_view)
        feedbackRatingBar = findViewById(R.id.rating_bar)
        footerView = findViewById(R.id.footer_data)
        bottomButton = findViewById(R.id.bottom_button)
        overlayIcon = findViewById(R.id.overlay_icon)
        rightButton = findViewById(R.id.right_button)
        rightIcon = findViewById(R.id.right_icon)
        // Gives the feedback bar an initial rating of 0 and page-side spacing. setData never
        // passes data to this bar again; it only attaches a listener and changes visibility.
        feedbackRatingBar.setData(FeedbackRatingBarData(
            rating = DEFAULT_ZERO,
            spacing = R.dimen.sushi_spacing_page_side
        ))
    }

    /**
     * Remembers the title's current layout listener so the next bind can remove it before adding
     * another. Without this, a reused view would collect one listener per bind.
     */
    private var ellipsisListener: TextEllipsizeOnLayoutListener? = null

    /**
     * Fallback size in pixels for either image when its data has no width or height.
     */
    private val defaultImageSize =
        resources.getDimensionPixelSize(R.dimen.size_32)

    /**
     * Converts using the system display density, not this view's context. The product is
     * truncated, so 45 at density 2.625 gives 118.125 and becomes 118.
     */
    private fun Int.dpToPx(): Int {
        val density: Float = Resources.getSystem().displayMetrics.density
        return (this * density).toInt()
    }

    /**
     * Shows the rating snippet view only for a non-null ratingSnippet, which is passed as a
     * one-element list. setData calls this before its rating-container check, and that check may
     * hide the view again.
     */
    private fun applyRatingData(type: CrystalSnippetDataType1) {
        val ratingSnippet = type.ratingSnippet
        if (ratingSnippet == null) {
            ratingSnippetView.visibility = View.GONE
        } else {
            ratingSnippetView.visibility = View.VISIBLE
            ratingSnippetView.updateRatingData(
                RATING_DIMEN_TYPES.WEIGHT_200,
                arrayListOf(ratingSnippet)
            )
        }
    }

    override fun setData(type: CrystalSnippetDataType1?) {
        // Do nothing in case data is null;
        if (type == null) return

        // Layout config is applied first, and the root's margins come from the same
        // layoutConfigData.
        ViewUtils2.applyLayoutConfig(root, type.layoutConfigData)
        root.setLayoutConfigMargins(type.layoutConfigData)

        // The background cases are exclusive and checked in order. A gradient wins even when
        // borderColor is also set, a border alone gives a rounded solid fill, and with neither the
        // background is removed.
        when {
            (type.bgGradient != null) -> {
                // apply writes stroke color, width and corner radius into the gradient data object
                // itself. These fields are therefore overwritten on every bind before the drawable
                // is built from them.
                type.bgGradient.apply {
                    strokeColor =
                        ZColorData.create(type.borderColor)
                    strokeWidth =
                        getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context)
                    // A radius from cardUIData takes precedence; otherwise the macro spacing
                    // dimension becomes the corner radius.
                    cornerRadius = type.cardUIData?.radius
                        ?: resources.getDimension(R.dimen.sushi_spacing_macro)
                    this@CrystalSnippetType1.background = getLinearGradientColorDrawable(
                        context,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                }
            }

            (type.borderColor != null) -> {
                // When bgColor or borderColor does not resolve, the transparent color is used in
                // its place. A border value that fails to resolve therefore produces a card with
                // no visible border.
                ViewUtils2.setRoundedBackground(
                    this,
                    context.resolveColor(type.bgColor)
                        ?: ContextCompat.getColor(context, R.color.color_transparent),
                    type.cardUIData?.radius
                        ?: resources.getDimension(R.dimen.sushi_spacing_macro),
                    context.resolveColor(type.borderColor)
                        ?: ContextCompat.getColor(context, R.color.color_transparent),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    null
                )
                // Only this branch assigns elevation. The gradient and no-background branches
                // leave the view's current elevation untouched.
                elevation = type.cardUIData?.elevation
                    ?: resources.getDimension(R.dimen.sushi_spacing_femto)
            }

            else -> {
                setBackground(null)
            }
        }

        val leftImage = type.leftImage

        // Hiding the image also hides its overlay icon and gradient, which are shown only together
        // with it.
        if (leftImage == null) {
            leftImageView.visibility = View.GONE
            overlayIcon.visibility = View.GONE
            imageGradient.visibility = View.GONE
        } else {
            leftImageView.visibility = View.VISIBLE
            (leftImageView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // The layout params are changed in place before applyImageCornerRadius reads height / 2f below.
                // A 32-unit image at density 3 becomes 96 px tall, giving a 48 px value.
                it.height = leftImage.height?.dpToPx() ?: defaultImageSize
                it.width = leftImage.width?.dpToPx() ?: defaultImageSize
            }
            // The fifth argument is read from the height written just above, so this call must
            // follow that block. If the params were not ConstraintLayout params, the earlier
            // height would be used instead.
            applyImageCornerRadius(
                leftImage,
                leftImageView,
                resources.getDimension(R.dimen.dimen_0),
                resources.getDimension(R.dimen.sushi_spacing_mini),
                leftImageView.layoutParams.height / 2f,
                resources.getDimension(R.dimen.dimen_0)
            )
            leftImageView.applyScaleType(
                leftImage.scaleType,
                ImageView.ScaleType.FIT_CENTER
            )

            // Called after applyImageCornerRadius with the same image data, so the view is bound twice.
            // Whichever call runs last decides any shared properties.
            leftImageView.setImageData(type.leftImage)

            // The listener is set or cleared on every bind with a left image, so a reused view
            // does not keep a click handler from earlier data.
            if (leftImage.clickAction != null)
                leftImageView.setOnClickListener {
                    interaction?.onLeftImageClicked(type)
                }
            else
                leftImageView.setOnClickListener(null)

            if (leftImage.overlayIcon != null) {
                // The overlay backdrop runs from the first color at the bottom-right corner to
                // transparent at the top-left.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.BR_TL,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.color_black_alpha_sixty),
                        ContextCompat.getColor(context, R.color.color_transparent)
                    )
                )
                gradient.shape = GradientDrawable.RECTANGLE
                // Copies the radius the image holds after applyImageCornerRadius and setImageData
                // so the backdrop's corners match it. Moving this above those calls would copy a
                // radius from the previous bind.
                gradient.cornerRadius = leftImageView.cornerRadius
                imageGradient.visibility = View.VISIBLE
                imageGradient.background = gradient
                overlayIcon.visibility = View.VISIBLE
                overlayIcon.setIconData(leftImage.overlayIcon)
            } else {
                overlayIcon.visibility = View.GONE
                imageGradient.visibility = View.GONE
            }
        }
        // The right image goes through the same sizing, corner and scale steps as the left one,
        // but it gets no click listener, overlay or gradient.
        val rightImage = type.rightImage
        if (rightImage == null) {
            rightImageView.visibility = View.GONE
        } else {
            rightImageView.visibility = View.VISIBLE
            (rightImageView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.height = rightImage.height?.dpToPx() ?: defaultImageSize
                it.width = rightImage.width?.dpToPx() ?: defaultImageSize
            }
            applyImageCornerRadius(
                rightImage,
                rightImageView,
                resources.getDimension(R.dimen.dimen_0),
                resources.getDimension(R.dimen.sushi_spacing_mini),
                rightImageView.layoutParams.height / 2f,
                resources.getDimension(R.dimen.dimen_0)
            )
            rightImageView.applyScaleType(
                rightImage.scaleType,
                ImageView.ScaleType.FIT_CENTER
            )

            rightImageView.setImageData(type.rightImage)
        }
        val titleData = type.title
        if (titleData != null) {
            // Removal happens on every bind that has title data, even when the new data needs no
            // listener. For example, maxLines 2 leaves the title with no ellipsis listener at all.
            title.removeOnLayoutChangeListener(ellipsisListener)
            if (titleData.maxLines == null || titleData.maxLines == 1) {
                val maxLines = titleData.maxLines ?: 1
                val ellipsisText = titleData.suffixText ?: ""
                // Lower width bound handed to the ellipsis listener, taken from the same size
                // dimension as the default image size.
                val minWidth = title.context.resources.getDimensionPixelOffset(R.dimen.size_32)
                val listener =
                    TextEllipsizeOnLayoutListener(title, maxLines, minWidth, ellipsisText)
                title.addOnLayoutChangeListener(listener)
                ellipsisListener = listener
            }
            // maxLines is forced to 1 here whatever titleData.maxLines holds, so the text view is
            // configured for one line in every case.
            title.setZTextData(
                ZTextData.create(
                    type = 24,
                    data = titleData,
                    colorAttr = R.attr.color_text_default,
                    maxLines = 1
                )
            )
        } else {
            title.visibility = View.GONE
        }


        val subtitle1Data = type.subtitle1
        if (subtitle1Data == null) {
            subtitle1.visibility = View.GONE
            subtitle1Container.visibility = View.GONE
        } else {
            subtitle1Container.visibility = View.VISIBLE
            // The tag is bound only when subtitle1 exists. Its data is built from
            // type.subtitle1Tag even when that is null.
            subtitle1Tag.setZTagDataWithVisibility(
                ZTagData.create(tagData = type.subtitle1Tag)
            )
            subtitle1.setZTextData(
                ZTextData.create(
                    type = 21,
                    data = subtitle1Data,
                    colorRes = R.color.sushi_grey_500,
                    prefixText = subtitle1Data.prefixText,
                    suffixText = subtitle1Data.suffixText,
                    maxLines = 1
                )
            )
        }

        val subtitle2Data = type.subtitle2
        if (subtitle2Data == null)
            subtitle2.visibility = View.GONE
        else
            subtitle2.setZTextData(
                ZTextData.create(
                    type = 21,
                    data = subtitle2Data,
                    colorRes = R.color.sushi_grey_500
                )
            )

        val subtitle3Data = type.subtitle3
        // There is no null check on this data: whatever type.subtitle3 holds, including null, goes
        // straight into ZTextData.create and setZTextData.
        subtitle3?.setZTextData(
            ZTextData.create(
                type = 13,
                data = subtitle3Data,
                colorRes = R.color.sushi_grey_800
            )
        )

        val bottomButtonData = type.bottomButton
        if (bottomButtonData == null) {
            bottomButton.visibility = View.GONE
        } else {
            bottomButton.visibility = View.VISIBLE
            bottomButton.setButtonData(type.bottomButton, R.dimen.sushi_spacing_micro)
            // A new click listener is created on each bind, so it captures the data object bound
            // last.
            bottomButton.setOnClickListener {
                interaction?.onBottomButtonClicked(type)
            }
        }

        val rightButtonData = type.rightButton
        if (rightButtonData == null) {
            rightButton.visibility = View.GONE
        } else {
            rightButton.visibility = View.VISIBLE
            rightButton.setButtonData(type.rightButton, R.dimen.sushi_spacing_micro)
            val verticalPadding = getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
            val horizontalPadding = getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
            // Padding is set after setButtonData, so these values override any padding that call
            // applied: macro spacing top and bottom, base spacing left and right.
            rightButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            rightButton.setOnClickListener {
                interaction?.onRightButtonClicked(type)
            }
        }

        // Card-level clicks are attached to root, not to this frame, and they are cleared when the
        // data has no click action.
        if (type.clickAction != null) {
            root.setOnClickListener {
                interaction?.onCrystalSnippet1Clicked(type)
            }
        } else {
            root.setOnClickListener(null)
        }
        val tagData = type.tagData
        if (tagData == null) {
            tagView.visibility = View.GONE
        } else {
            tagView.visibility = View.VISIBLE
            tagView.setData(tagData)
        }

        // Must run before the rating-container block, which hides the rating snippet view again
        // whenever a rating container is present.
        applyRatingData(type)

        // A rating container takes over from the other rating views here, but the bottom-rating
        // block that follows can show bottomRatingBar again. With both ratingContainer and
        // bottomRating set, the feedback bar and the bottom bar are both visible.
        if (type.ratingContainer != null) {
            ratingSnippetView.visibility = View.GONE
            feedbackRatingBar.visibility = View.VISIBLE
            bottomRatingBar.visibility = View.GONE
            // A fresh listener is built on each bind, holding this view and the current data, so
            // ratings are reported against the data last bound.
            feedbackRatingBar.setOnRatingChangeListener(
                RatingChangeListener(
                    container = type.ratingContainer,
                    snippetView = this,
                    snippetData = type
                )
            )
        } else {
            feedbackRatingBar.visibility = View.GONE
        }

        val bottomRating = type.bottomRating
        if (bottomRating != null) {
            bottomRatingBar?.visibility = View.VISIBLE
            // A null value gives a rating of 0; otherwise the value is converted with toInt.
            bottomRatingBar?.setRating(bottomRating.value?.toInt() ?: 0)
            bottomRatingBar?.setFilledColor(
                context.resolveColor(bottomRating.starColor)
                    ?: resources.getColor(R.color.sushi_black)
            )
            // The callback receives bottomRating's click action, the bound data and the new rating
            // value.
            bottomRatingBar?.setOnRatingChangeListener {
                interaction?.onCrystalSnippet1RatingViewClicked(bottomRating.clickAction, type, it)
            }
        } else {
            bottomRatingBar?.visibility = View.GONE
        }

        val footerData = type.footerData
        // The footer needs both a footer object and its title data, so a footer with only a
        // background color stays hidden.
        if (footerData != null && footerData.titleData != null) {
            footerView.visibility = View.VISIBLE
            footerView.setZTextData(
                ZTextData.create(type = 11, data = footerData.titleData, colorAttr = R.attr.color_text_default)
            )
            // If bgColor does not resolve, run applies the brown fallback color instead.
            context.resolveColor(footerData.bgColor)?.let { footerView .setBackgroundColor(it) }
                ?: run { footerView.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_brown_050)) }
        } else {
            footerView.visibility = View.GONE
        }

        // Set on every bind without a null check, and this method does not change the icon's
        // visibility.
        rightIcon.setIconData(type.rightIconData)

        // The first spacing argument drops to macro when a left image exists, and the third when a
        // right button exists; each is base otherwise. For example, a left image with no right
        // button gives macro first and base third.
        if (type.leftImage != null && type.rightButton != null) {
            ViewUtils2.setMargins(container, spacingMacro, 0, spacingMacro, 0)
        } else if (type.leftImage != null) {
            ViewUtils2.setMargins(container, spacingMacro, 0, spacingBase, 0)
        } else if (type.rightButton != null) {
            ViewUtils2.setMargins(container, spacingBase, 0, spacingMacro, 0)
        } else
            ViewUtils2.setMargins(container, spacingBase, 0, spacingBase, 0)
    }

    /**
     * Binds the feedback rating bar to one rating container and one data object. setData creates a
     * new instance on each bind.
     */
    class RatingChangeListener(
        private val container: OrderHistoryType2RatingContainer,
        private val snippetView: CrystalSnippetType1,
        private val snippetData: CrystalSnippetDataType1
    ) : FeedbackRatingBar.OnRatingChangeListener {
        /**
         * Order matters here. The rating is written into the review action data before the
         * callback, so the interaction receives action data that already carries the new rating.
         * When the click action's data is not PostOrderReviewActionData, null is passed instead.
         */
        override fun onRatingChanged(rating: Int) {
            (container.clickAction?.actionData as? PostOrderReviewActionData)?.apply {
                this.rating = rating
            }
            // Updates the bar on the snippet view directly, without waiting for a rebind.
            snippetView.feedbackRatingBar.updateRating(rating)
            snippetView.interaction?.onCrystalSnippet1RatingStarBarClicked(
                container.clickAction?.actionData as? PostOrderReviewActionData,
                snippetData,
                rating
            )

            // Send analytics event only if the bridge is initialised
            if (RatingFeedbackKitInitializer.bridge != null) {
                // Tracks the whole rating container through a newly created provider on each
                // rating change.
                AnalyticsTrackingProvider().trackWithDataProvider(snippetData.ratingContainer)
            }
        }
    }
}
