/*
 * Extension and helper functions that put product-card data onto Android views. They derive a
 * product's availability state and size star ratings. They choose between a single image, a
 * grouped image grid and a Lottie animation, lay out a row of badges and style a CTA button with
 * an inline icon. They also show the rating snippet and selectable or bookmark icons. Most
 * functions take nullable data and hide or collapse views when it is missing.
 * animateSelectionToggle calls bindBookmarkIcon to redraw the icon for the new state and then
 * flips the data's isSelected, so each tap should call it once before isSelected is read again.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.graphics.PorterDuff
import android.view.View
import androidx.core.widget.TextViewCompat
import android.util.TypedValue
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.BadgeType
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductCtaStyles
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.MetaData
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid
import com.calvizo.calvizoCommonsKit.ui.customviews.LottieAnimationHandler
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItem
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.RatingTagBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnboundedData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.setBackgroundWithCorners
import com.zomato.ui.atomiclib.utils.setImageData

/**
 * The order of branches sets precedence: an item with isSoldOut true and inventory 5 is SOLD_OUT,
 * not AVAILABLE. A null isSoldOut counts as not sold out, and a null inventory counts as out of
 * stock.
 */
fun Product.getProductState(): ProductState = when {
    this.isSoldOut == true -> ProductState.SOLD_OUT
    this.availabilityStatus == "coming_soon" ->
        ProductState.COMING_SOON
    this.inventory == 0 || this.inventory == null -> ProductState.OUT_OF_STOCK
    else -> ProductState.AVAILABLE
}

/**
 * Maps a rating dimension type to a pixel size read from resources. WEIGHT_050 resolves to the
 * same dimension as WEIGHT_100, and CUSTOM resolves to the same dimension as SMALL. A null or
 * unknown type falls to the large size.
 */
fun getStarRatingSize(type: String?): Float = when(type) {
    RATING_DIMEN_TYPES.SMALL -> ResourceUtils.getDimension(R.dimen.star_rating_size_small)
    RATING_DIMEN_TYPES.MEDIUM -> ResourceUtils.getDimension(R.dimen.star_rating_size_medium)
    RATING_DIMEN_TYPES.LARGE -> ResourceUtils.getDimension(R.dimen.star_rating_size_large)
    RATING_DIMEN_TYPES.WEIGHT_050 -> ResourceUtils.getDimension(R.dimen.star_rating_size_100)
    RATING_DIMEN_TYPES.WEIGHT_100 -> ResourceUtils.getDimension(R.dimen.star_rating_size_100)
    RATING_DIMEN_TYPES.WEIGHT_200 -> ResourceUtils.getDimension(R.dimen.star_rating_size_200)
    RATING_DIMEN_TYPES.WEIGHT_300 -> ResourceUtils.getDimension(R.dimen.star_rating_size_300)
    RATING_DIMEN_TYPES.WEIGHT_400 -> ResourceUtils.getDimension(R.dimen.star_rating_size_400)
    RATING_DIMEN_TYPES.WEIGHT_500 -> ResourceUtils.getDimension(R.dimen.star_rating_size_500)
    RATING_DIMEN_TYPES.WEIGHT_600 -> ResourceUtils.getDimension(R.dimen.star_rating_size_600)
    RATING_DIMEN_TYPES.WEIGHT_700 -> ResourceUtils.getDimension(R.dimen.star_rating_size_700)
    RATING_DIMEN_TYPES.CUSTOM -> ResourceUtils.getDimension(R.dimen.star_rating_size_small)
    else -> ResourceUtils.getDimension(R.dimen.star_rating_size_large)
}

/**
 * A null receiver compares a null style against each custom style, so it returns false.
 */
fun BCtaData?.isCustomCtaStyle(): Boolean = this?.style == ProductCtaStyles.custom ||
        this?.style == ProductCtaStyles.custom_with_atc ||
        this?.style == ProductCtaStyles.custom_full_width

/**
 * A null receiver is not in the list, so it gives false, as does AVAILABLE.
 */
fun ProductState?.isUnavailableState(): Boolean =
    this in listOf(
        ProductState.COMING_SOON,
        ProductState.OUT_OF_STOCK,
        ProductState.SOLD_OUT,
        ProductState.OPERATIONAL_ISSUE,
    )

fun ZRoundedImageView.bindProductImage(
    hgig: HorizontalGroupImageGrid?,
    animationView: ZLottieAnimationView?,
    imageData: ImageData?,
    viewData: ProductCardTypeUnboundedData.GroupedProductInfo?,
    radius: Int,
    bgColor: Int?,
) {
    // The image data is bound even when the when-block below hides this view.
    this.setImageData(imageData)
    hgig?.bindContent(viewData?.images.toImageTagDataList(), viewData?.moreCountLabel, 4, 6)

    // bgColor is read as a color resource id, with transparent when it is null. radius is a
    // dimension resource id that becomes the default corner radius of the grid's background.
    setBackgroundWithCorners(
        view = hgig,
        bgColor = ResourceUtils.getColor(bgColor ?: R.color.color_transparent),
        corner = getCornerRadii(
            cornerData = CornerRadiusData(null, null, null, null, true),
            defaultRadius = ResourceUtils.getDimension(radius),
        )
    )

    val animationData = imageData?.animationData
    // Sets currentState to 1 on the caller's ImageData animation data before the handler reads it,
    // so the caller's data object is changed.
    animationData?.apply { this.currentState = 1 }
    animationView?.let { LottieAnimationHandler(animationData).invoke(it) }

    when {
        // Exactly one view is shown, by priority: grouped info shows the grid, else animation data
        // shows the Lottie view, else image data shows this image view. With none of these
        // present, all three are hidden.
        viewData != null -> {
            hgig?.visibility = View.VISIBLE
            this.visibility = View.GONE
            animationView?.visibility = View.GONE
        }
        animationData != null -> {
            hgig?.visibility = View.GONE
            this.visibility = View.GONE
            animationView?.visibility = View.VISIBLE
        }
        imageData != null -> {
            hgig?.visibility = View.GONE
            this.visibility = View.VISIBLE
            animationView?.visibility = View.GONE
        }
        else -> {
            hgig?.visibility = View.GONE
            this.visibility = View.GONE
            animationView?.visibility = View.GONE
        }
    }
}

/**
 * Each view is paired by index with a badge that has content for the merchant and product in
 * metaData. Views past the end of the badge list are set to GONE. maxSupportedBadges is compared
 * against a running character count, not a badge count.
 */
fun bindBadges(
    views: List<BadgeLayoutBinding>,
    badgesData: List<BadgeData>,
    metaData: MetaData? = null,
    shouldShowDummyChip: Boolean = false,
    maxSupportedBadges: Int,
) {
    val finalMetaData: MetaData? = metaData
    val mEnableDummyChip: Boolean = shouldShowDummyChip

    val alignedBadgeDataList = badgesData
        .filter { badge ->
            badge.hasBadgeContent(
                finalMetaData?.merchantType,
                finalMetaData?.merchantId,
                finalMetaData?.productId,
            )
        }
        .toMutableList()

    // The dummy chip is only added when it is enabled, no real badge passed the filter and at
    // least one view exists to hold it.
    if (mEnableDummyChip && alignedBadgeDataList.isEmpty() && views.isNotEmpty()) {
        alignedBadgeDataList.add(
            BadgeData(
                type = BadgeType.DUMMY,
                textData = TextData(
                    text = ResourceUtils.getString(R.string.dummy_chip),
                    textSize = TextSizeData("semibold", "050"),
                ),
            )
        )
    }

    // Example with maxSupportedBadges 20 and badge texts "Bestseller", "New" and "Veg". The first
    // badge adds 10+4, so the total is 14. The second is shown because 20 < 14 is false, and the
    // total becomes 21. The third becomes INVISIBLE because 20 < 21 and index > 0.
    var totalContentLength = 0
    views.forEachIndexed { index, layout ->
        val badgeData = alignedBadgeDataList.getOrNull(index)
        badgeData?.let { data ->
            if (maxSupportedBadges < totalContentLength && index > 0) {
                layout.root.visibility = View.INVISIBLE
            } else {
                layout.root.visibility = when (data.type) {
                    // A dummy chip only exists when enabled, so it always ends up INVISIBLE: it
                    // takes up layout space without being seen.
                    BadgeType.DUMMY -> if (mEnableDummyChip) View.INVISIBLE else View.VISIBLE
                    else -> View.VISIBLE
                }

                layout.root.apply {
                    // The background is cleared before bindBadge, so a background from an earlier
                    // bind stays only if bindBadge sets one again.
                    background = null
                    layout.bindBadge(
                        context = context,
                        badgeData = data,
                        variantId = finalMetaData?.merchantType,
                        outletId = finalMetaData?.merchantId,
                        productId = finalMetaData?.productId,
                    )
                }

                // Each shown badge also counts 4 for the spacing around it
                totalContentLength +=
                    ((data.text ?: data.textData?.text)?.length ?: 0) + 4
            }
        } ?: run {
            layout.root.visibility = View.GONE
        }
    }
}

/**
 * A null buttonData leaves the button untouched. radius is a dimension resource id, not a pixel
 * value.
 */
fun ZButton.bindButton(buttonData: ButtonData?, radius: Int = R.dimen.corner_radius) {
    buttonData?.apply {
        val showIconAsPrefix: Boolean = prefixIcon != null
        // The prefix icon wins when both icons are set. With no icon the code is an empty string,
        // but the marker is still appended.
        val iconCode = prefixIcon?.code ?: suffixIcon?.code ?: ""
        val buttonSpace: String = text ?: ""
        val iconSize: Float = ResourceUtils.getDimension(R.dimen.sushi_textsize_050)
        val iconColor = this.color?.let { color ->
            getColorFromData(this@bindButton.context, color)
        } ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, this@bindButton.context)
        val horizontalPadding: Float = ResourceUtils.getDimension(R.dimen.dimen_10)
        // "$" marks the place where the icon is drawn, before or after the label
        val textWithIcon = StringBuilder()
        if (showIconAsPrefix) {
            textWithIcon.append("\$ ")
            textWithIcon.append(buttonSpace)
        } else {
            textWithIcon.append(buttonSpace)
            textWithIcon.append(" \$")
        }
        val iconCodes = ArrayList<String>()
        iconCodes.add(iconCode)
        // The icon-spanned text is stored on the ButtonData itself. If span building returns null,
        // the plain label is used.
        this.modifiedCharsequence = TextIconSupportUtils.applyIconSpans(
            this@bindButton.context,
            textWithIcon,
            iconCodes.toTypedArray(),
            null,
            floatArrayOf(),
            iconSize,
            iconColor,
        ) ?: buttonSpace
        // applyButtonData runs first, so the text, radius, stroke, padding and background set
        // after it override whatever it applied.
        applyButtonData(data = this)
        this@bindButton.text = modifiedCharsequence
        this@bindButton.cornerRadius = ResourceUtils.getDimension(radius).toInt()
        this@bindButton.strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_seven)
        this@bindButton.setTextFontWeight(ZTextView.getFontWeight(43))
        this@bindButton.setPadding(0, 0, 0, 0)
        this@bindButton.setBackgroundColor(
            ColorUtils.resolveColor(this@bindButton.context, bgColor)
                ?: ResourceUtils.getColor(R.color.sushi_red_500)
        )
        // Auto-size runs from 4 to a maximum in 1-unit steps. The maximum comes from dividing the
        // pixel dimension by density: 24px at density 2.0 gives 12.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this@bindButton,
            4,
            (ResourceUtils.getDimension(R.dimen.stepper_v2_text_size_small) / this@bindButton.resources.displayMetrics.density).toInt(),
            1,
            TypedValue.COMPLEX_UNIT_SP,
        )
    }
}

fun BaseProductCardData?.bindRatingSnippet(
    ratingStarView: RatingSnippetItemViewStub,
    ratingStarViewFixedHeight: ZTextViewStub,
) {
    // A null card data leaves both rating views unchanged.
    this ?: return

    val defaultRatingVisibility = uiConfig?.defaultRatingVisibility
    // The snippet is used only when the rating is a BarRatingData with a non-null value. Otherwise
    // the fixed-height fallback decides what is shown.
    if (rating?.ratingData is BarRatingData &&
        (rating?.ratingData as? BarRatingData)?.value != null && rating != null
    ) {
        ratingStarView.setData { RatingSnippetBinder(this@bindRatingSnippet, 0).invoke(this as BRatingSnippetItem) }
        ratingStarViewFixedHeight.setVisibility(View.GONE)
    } else {
        ratingStarView.setVisibility(View.GONE)
        when (defaultRatingVisibility) {
            "invisible" -> {
                // With "invisible", the default rating is bound and the view is made INVISIBLE, so
                // it takes the same space without showing. Any other value, including null,
                // collapses it to GONE.
                ratingStarViewFixedHeight.setData(
                    RatingTagBinder(uiConfig?.defaultRatingConfig?.ratingData as? BarRatingData, 2)
                )
                ratingStarViewFixedHeight.setVisibility(View.INVISIBLE)
            }
            else -> {
                ratingStarViewFixedHeight.setVisibility(
                    View.GONE
                )
            }
        }
    }
}

fun CalvizoIconView.bindSelectableIcon(selectableIconData: SelectableIconData, isSelected: Boolean?) {
    // An explicit isSelected overrides the data's flag. If both are null, the unselected icon is
    // used.
    val iconData = if ((isSelected ?: selectableIconData.isSelected) == true) {
        selectableIconData.selectedIcon
    } else {
        selectableIconData.unselectedIcon
    }
    this.bindIconView(
        data = iconData,
        fallbackSize = ResourceUtils.getDimension(R.dimen.dimen_14)
    )

    val bgColor = ColorUtils.resolveColor(context, iconData?.bgColor)
        ?: ResourceUtils.getColor(R.color.sushi_color_white)

    val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    // A border width from the data is treated as dp and converted to pixels. Without one, the
    // femto spacing dimension is used as a pixel size.
    val borderWidth = iconData?.border?.width?.let { dpToPx(it) }
        ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    // Only the first border color is used. With no colors, grey 200 is used.
    val borderColor = getColorFromData(context, iconData?.border?.colors?.getOrNull(0))
        ?: ResourceUtils.getColor(R.color.sushi_grey_200)

    this.setBackgroundWithBorder(
        bgColor = bgColor,
        padding = padding,
        borderWidth = borderWidth,
        borderColor = borderColor,
    )
}

fun ZRoundedImageView.bindBookmarkIcon(
    bookmarkIconData: SelectableIconData?,
    animationView: ZLottieAnimationView? = null,
    isSelected: Boolean? = null,
) {
    // Null data hides the view as GONE. Otherwise the view is tinted, given its drawable, and made
    // visible unless an animation is playing.
    this.visibility = if (bookmarkIconData != null) {
        val isSelectedLocal = isSelected ?: bookmarkIconData.isSelected

        if (isSelectedLocal == true) {
            val textColor = bookmarkIconData.selectedIcon?.color?.let { color ->
                ColorUtils.resolveColor(context, color)
            } ?: ResourceUtils.getColor(R.color.heart_color)

            this.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        } else {
            // Clearing the filter on the unselected path means a tint from an earlier selected
            // bind does not carry over.
            this.setColorFilter(null)
        }

        // An explicit drawable wins. Otherwise the current icon code is matched against the
        // bookmark line and fill icon strings, and any other or null code gets the grey unliked
        // drawable.
        val imageDrawable = bookmarkIconData.drawableIcon ?: run {
            when (if (isSelectedLocal == true) {
                bookmarkIconData.selectedIcon?.code
            } else {
                bookmarkIconData.unselectedIcon?.code
            }) {
                ResourceUtils.getString(R.string.icon_font_bookmark_line) ->
                    ResourceUtils.context.getDrawable(R.drawable.unbookmark)
                ResourceUtils.getString(R.string.icon_font_bookmark_fill) ->
                    ResourceUtils.context.getDrawable(R.drawable.qd_bookmark)
                else ->
                    ResourceUtils.context.getDrawable(R.drawable.unliked_grey_500)
            }
        }

        this.setImageDrawable(imageDrawable)

        // While the animation view is playing, the static icon is INVISIBLE. With no animationView
        // passed, it is always VISIBLE.
        if (animationView?.isAnimating() == true) View.INVISIBLE else View.VISIBLE
    } else {
        View.GONE
    }
}

fun SelectableIconData.animateSelectionToggle(animationView: ZLottieAnimationView?, view: ZRoundedImageView) {
    // Without a selected icon or network, it returns before anything changes, so isSelected is not
    // flipped.
    if (selectedIcon == null || !NetworkUtils.isNetworkAvailable(view.context)) return

    // With no animation URL, the selected icon is drawn at once, because no animation will show
    // it.
    if (this.activeAnimationData?.url.isNullOrEmpty() &&
        this.isSelected == false
    ) {
        view.bindBookmarkIcon(this, isSelected = true)
    }

    animationView?.cancelAnimation()
    animationView?.resetLottieAnimation()

    if (animationView != null) {
        when {
            // The animation plays only when moving from unselected to selected with a non-empty
            // URL and nothing already playing. A null isSelected also takes the else branch.
            this.isSelected == false &&
                    this.activeAnimationData != null &&
                    this.activeAnimationData?.url?.isNotEmpty() == true &&
                    !animationView.isAnimating() -> {

                animationView.visibility = View.VISIBLE
                animationView.setAnimationFromUrl(this.activeAnimationData?.url)
                // The listener gets this data, the animation view and the icon view.
                animationView.setAnimatorListener(LottieIconAnimatorListener(this, animationView, view))
                animationView.playAnimation()
            }
            else -> {
                view.visibility = View.VISIBLE
                animationView.visibility = View.GONE
            }
        }
    }

    // This reads the value before the flip below, so an item that was selected is redrawn as
    // unselected.
    if (this.isSelected == true) {
        view.bindBookmarkIcon(this, isSelected = false)
    }

    // Flips the stored state last. A null isSelected stays null.
    this.isSelected = this.isSelected?.not()
}

/**
 * A tap on [view] reports the card's item click to the interaction with no explicit actions, so
 * the card's own click action runs. Both are read at tap time, so one listener serves every bind.
 */
fun setProductCardClickListener(
    view: View,
    dataProvider: () -> BaseProductCardDataV2?,
    interactionProvider: () -> ProductCardV2Listener?,
) {
    // If interactionProvider returns null, the tap does nothing. A null card data from
    // dataProvider is still passed through to the listener.
    view.setOnClickListener {
        interactionProvider()?.onTypeBaseProductCardV2ItemClicked(dataProvider(), null)
    }
}
