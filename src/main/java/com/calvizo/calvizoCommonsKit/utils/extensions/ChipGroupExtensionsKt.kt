/*
 * Binds product-card badges into a container and styles each one. setupBadges keeps the items that
 * hasBadgeContent accepts, then either reuses a lone existing child or inflates one
 * QdProductCardTagBinding per badge. Each badge goes through bindBadge, which binds text and image
 * via bindBadgeTextAndImage and then builds a background from resolveBadgeBgColor. ETA badges read
 * their minutes, colour and image from EtaCache, keyed by variant, outlet and product ids, and the
 * cached asset only takes effect when the badge theme is not "DARK". The gradient and
 * BadgeLayoutBinding paths reuse these same helpers.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import com.calvizo.base.core.extensions.bindTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.QdProductCardTagBinding
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.BadgeType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.TypeAnnotation
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.google.android.material.chip.ChipGroup
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

fun BadgeData.resolveBadgeBgColor(
    context: Context,
    variantId: String?,
    outletId: String?,
    productId: String?
): Int {
    // The cache is read for every badge type, but the cached colour is used only for a non-dark
    // ETA badge. Otherwise the colour comes from bgColor or bgColorData, with transparent as the
    // default.
    val etaAsset = EtaCache.getEtaAsset(variantId, outletId, productId)
    val etaLight = etaAsset?.etaBadge?.bgColorData?.let {
        ViewUtils2.resolveColor(context, it)
    }
    if (etaLight != null && type == BadgeType.ETA && theme != "DARK") return etaLight

    return ColorUtils.resolveAnyColor(
        context = context,
        colorString = bgColor,
        colorData = bgColorData,
        defaultColorRes = R.color.color_transparent
    )
}

fun BadgeData.resolveBadgeGradientColors(
    context: Context,
    variantId: String?,
    outletId: String?,
    productId: String?,
    parentBadgeData: BaseProductCardData.BadgeContainerData?
): IntArray {
    val etaAsset = EtaCache.getEtaAsset(variantId, outletId, productId)
    // For a non-dark ETA badge with a cached colour, the start colour comes from
    // resolveBadgeBgColor, which returns that cached colour. The end colour is the container
    // gradient's second colour, or transparent if there is none.
    val etaGradientColors = etaAsset?.etaBadge?.bgColorData?.let {
        val startColor = resolveBadgeBgColor(context, variantId, outletId, productId)
        intArrayOf(
            startColor,
            ColorUtils.resolveColorOrFallback(context, parentBadgeData?.bgGradient?.colors?.getOrNull(1), ResourceUtils.getColor2(R.color.color_transparent))
        )
    }
    
    if (etaGradientColors != null && type == BadgeType.ETA && theme != "DARK") return etaGradientColors
    
    // In every other case the container gradient's first colour wins, and the badge's own
    // background colour is only the fallback.
    return intArrayOf(
        ColorUtils.resolveColorOrFallback(context, parentBadgeData?.bgGradient?.colors?.getOrNull(0), resolveBadgeBgColor(context, variantId, outletId, productId)),
        ColorUtils.resolveColorOrFallback(context, parentBadgeData?.bgGradient?.colors?.getOrNull(1), ResourceUtils.getColor2(R.color.color_transparent))
    )
}

/**
 * An ETA badge counts as content only when minutes are cached for its ids, whatever its text. Any
 * other type needs at least one of text, label, textData.text or an image url to be non-empty.
 */
fun BadgeData.hasBadgeContent(variantId: String?, outletId: String?, productId: String?): Boolean =
    when (type) {
        BadgeType.ETA -> EtaCache.getEtaMinutes(variantId, outletId, productId) != null
        else -> !text.isNullOrEmpty() || !label.isNullOrEmpty() || !textData?.text.isNullOrEmpty() || !imageData?.url.isNullOrEmpty()
    }

/**
 * Children must already be measured. A child is kept only while the running remaining width stays
 * strictly positive. For example, with 100 available and widths 40, 40 and 30, the remaining width
 * goes 60, 20, -10, so two children stay and one is removed. A child that leaves exactly 0 is
 * removed too. removeViewsInLayout removes them without requesting a new layout.
 */
fun ChipGroup.trimChipsToWidth(availableWidth: Int) {
    var remainingWidth = availableWidth
    var visibleCount = 0
    for (i in 0 until childCount) {
        if (remainingWidth <= 0) break
        remainingWidth -= this[i].measuredWidth
        if (remainingWidth > 0) visibleCount++
    }
    removeViewsInLayout(visibleCount, childCount - visibleCount)
}

@JvmOverloads
fun ViewGroup.setupBadges(
    badgeData: BaseProductCardData.BadgeContainerData?,
    variantId: String?,
    outletId: String?,
    productId: String?,
    @TypeAnnotation defaultBadgeVisibility: String = "gone"
) {
    val validBadges = badgeData?.items?.filter { it.hasBadgeContent(variantId, outletId, productId) }
    // The container is shown only when at least one badge has content.
    showIf(!validBadges.isNullOrEmpty())
    
    // A DUMMY item marks placeholder mode. INVISIBLE is set after showIf so that it wins: the
    // container keeps its space but draws nothing.
    val isShimmerMode = badgeData?.items?.firstOrNull { it.type == BadgeType.DUMMY } != null
    if (isShimmerMode) visibility = View.INVISIBLE
    
    val chipGroup = this as? ChipGroup
    // Only a ChipGroup gets chip spacing; other containers get margins on the inflated children
    // instead.
    chipGroup?.chipSpacingHorizontal = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)
    
    // With exactly one child and one badge, the existing child is rebound in place rather than
    // being removed and re-inflated. That child must be a QdProductCardTag root.
    val singleBadge = (validBadges?.firstOrNull())?.takeIf { childCount == 1 && validBadges?.size == 1 }
    if (singleBadge != null) {
        QdProductCardTagBinding.bind(getChildAt(0)).bindBadge(context, singleBadge, variantId, outletId, productId)
        return
    }
    
    // In every other case the old children are cleared, so badges from a previous bind never stay
    // behind.
    removeAllViews()
    
    validBadges?.forEachIndexed { index, badgeData ->
        
        addView(QdProductCardTagBinding.inflate(LayoutInflater.from(context), this, false).apply {
            bindBadge(this@setupBadges.context, badgeData, variantId, outletId, productId)
            // Spacing for a plain ViewGroup is a micro margin on every badge except the first.
            if (index != 0 && chipGroup == null) ViewUtils2.setMarginRes(root, R.dimen.sushi_spacing_micro)
        }.root)
    }

    // When nothing was added and the default visibility is not "gone", a single DUMMY badge is
    // bound instead. Placeholder mode then makes it INVISIBLE, so it reserves the badge's height.
    // The recursive call uses the default "gone", so this happens at most once.
    if (childCount == 0 && defaultBadgeVisibility != "gone") {
        setupBadges(
            BaseProductCardData.BadgeContainerData(
                items = listOf(
                    BadgeData(type = BadgeType.DUMMY, textData = TextData(text = ResourceUtils.getString(R.string.dummy_chip), textSize = TextSizeData(weight = "semibold" ,size = "050")))
                )
            ), 
            variantId, 
            outletId, 
            productId
        )
    }
}

fun QdProductCardTagBinding.bindBadge(
    context: Context,
    badgeData: BadgeData,
    variantId: String?,
    outletId: String?,
    productId: String?
) {
    // Text and image are bound first, because the margin step at the end reads their visibility as
    // it stands after binding.
    bindBadgeText(badgeData, variantId, outletId, productId)
    
    // Only the first border colour is used. A border width is given in dp and converted to px;
    // without one, the femto spacing is used.
    val strokeColor = ColorUtils.resolveAnyColor(
        context = context,
        colorString = null,
        colorData = badgeData.border?.colors?.getOrNull(0)
    )
    val strokeWidth = badgeData.border?.width?.let {
        ViewUtils2.dpToPxInt(it)
    } ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
    
    val bgColor = badgeData.resolveBadgeBgColor(context, variantId, outletId, productId)
    
    val cornerRadius = ViewUtils2.buildCornerRadii(
        cornerRadiusData = CornerRadiusData(isRounded = true),
        cornerRadius = ResourceUtils.getDimension(R.dimen.radius_4dp)
    )
    
    ViewUtils2.applyStrokedCornerBackground(badgeBody, bgColor, cornerRadius, strokeColor, strokeWidth, null, null)
    
    // An ETA badge with no text, no textData and a blank bgColor shows only the ETA content, so it
    // gets tight femto horizontal padding. All other badges get their parsed padding config, or
    // micro start and end padding.
    val shouldAdjustPadding = badgeData.textData == null && badgeData.text == null && badgeData.type == BadgeType.ETA && badgeData.bgColor.isNullOrBlank()
    
    if (shouldAdjustPadding) {
        val horizontalPadding = ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto)
        badgeBody.setPadding(
            horizontalPadding, badgeBody.paddingTop, horizontalPadding, badgeBody.paddingBottom
        )
    } else {
        val layoutConfig = badgeData.padding?.parsePaddingConfig() ?: LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_micro,
            paddingEnd = R.dimen.sushi_spacing_micro
        )
        ViewUtils2.applyLayoutPadding(badgeBody, layoutConfig)
    }
    
    // The image's right margin is femto when the image is shown without text, and nano otherwise.
    badgeImage.apply {
        val isVisible = this.visibility == View.VISIBLE
        val isTextVisible = badgeText.visibility == View.VISIBLE
        ViewUtils2.setMarginsRes(view = this, right = if (isVisible && !isTextVisible) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_nano)
    }
}

fun QdProductCardTagBinding.bindBadgeText(
    badgeData: BadgeData,
    variantId: String?,
    outletId: String?,
    productId: String?
) = bindBadgeTextAndImage(badgeText, badgeImage, badgeData, variantId, outletId, productId)

/**
 * Fills a badge's text and image: an ETA badge shows the cached minutes for the product (and the
 * cached ETA badge image outside the dark theme), any other badge its own text and image.
 */
fun bindBadgeTextAndImage(
    badgeText: CalvizoTextView,
    badgeImage: BShapeableImageView,
    badgeData: BadgeData,
    variantId: String?,
    outletId: String?,
    productId: String?
) {
    // The badge's own image is the default; a non-dark ETA badge may swap it for the cached image
    // below.
    var badgeImageData = badgeData.imageData
    when (badgeData.type) {
        // An ETA badge with no cached minutes leaves the text view as it was; only the image is
        // bound, further down.
        BadgeType.ETA -> if (EtaCache.getEtaMinutes(variantId, outletId, productId) != null) {
            val minutes = EtaCache.findEtaMinutes(variantId, outletId, productId)
            val currentTextData = badgeData.textData
            // replacementText is formatted with the minutes from findEtaMinutes as an Int, so "%d
            // mins" with 12 gives "12 mins". If there is no replacementText or no minutes,
            // textData.text, or failing that badgeData.text, is formatted with getEtaMinutes.
            val text = currentTextData?.replacementText?.let {
                minutes?.let { min -> it.format(min.toInt()) }
            } ?: (currentTextData?.text ?: badgeData.text)?.format(EtaCache.getEtaMinutes(variantId, outletId, productId))

            // The cached ETA badge is ignored for the dark theme. Its image replaces the badge's
            // own only when it has a url.
            val etaBadgeLight = EtaCache.getEtaAsset(variantId, outletId, productId)?.etaBadge
                ?.takeIf { badgeData.theme != "DARK" }
            if (etaBadgeLight?.imageData?.url != null) badgeImageData = etaBadgeLight.imageData
            
            // The cached ETA text colour takes priority over the badge's own colour, and the text
            // is kept to a single line.
            badgeText.bindTextData(
                ZTextData.create(
                    40,
                    TextData(
                        text = text,
                        color = etaBadgeLight?.textData?.color ?: currentTextData?.color,
                        maxLines = 1
                    )
                ),
                defaultMinLines = null
            )
        }
        
        else -> badgeText.bindTextData(
            ZTextData.create(
                40,
                badgeData.textData,
                needAutoFittedText = true
            ),
            defaultMinLines = null,
            shouldAllowTextSizeOverride = !(badgeData.textData?.shouldNotAdjustFontSize ?: false)
        )
    }
    
    // This runs for every badge type, including an ETA badge with no cached minutes.
    badgeImage.bindImageData(imageData = badgeImageData, imageScaleType = ScaleType.CENTER_INSIDE)
}

fun QdProductCardTagBinding.bindBadgeWithGradient(
    context: Context,
    badgeData: BadgeData,
    variantId: String?,
    outletId: String?,
    productId: String?,
    parentBadgeData: BaseProductCardData.BadgeContainerData?
) {
    // The text is bound exactly as in bindBadge, but the background is a left-to-right gradient on
    // root instead of a stroked body.
    bindBadgeText(badgeData, variantId, outletId, productId)
    
    val gradientColors = badgeData.resolveBadgeGradientColors(context, variantId, outletId, productId, parentBadgeData)
    root.applyGradient(gradientColors, GradientDrawable.Orientation.LEFT_RIGHT)
    
    // Alignment comes from the container and defaults to start. The corner radius is the container
    // gradient's dp value converted to px, or the macro spacing when there is no gradient.
    badgeBody.gravity = CommonUtils.parseGravityOrStart(parentBadgeData?.alignment)
    ViewUtils2.applyCornerRadius(
        0,
        parentBadgeData?.bgGradient?.let { ViewUtils2.dpToPxInt(it.cornerRadius).toFloat() } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
        root
    )
}

/**
 * Binds a product card's badge layout like [QdProductCardTagBinding.bindBadge]: the text and image,
 * then the rounded, bordered body in the badge's colour. Under a badge container with a background
 * gradient the gradient behind the badge gives its colour, so the body stays transparent.
 */
fun BadgeLayoutBinding.bindBadge(
    context: Context,
    badgeData: BadgeData,
    variantId: String?,
    outletId: String?,
    productId: String?,
    parentBadgeData: BaseProductCardData.BadgeContainerData? = null
) {
    bindBadgeTextAndImage(badgeText, badgeImage, badgeData, variantId, outletId, productId)
    // Under a gradient container the background is cleared and no stroke or colour is applied.
    if (parentBadgeData?.bgGradient != null) {
        rootLayout.background = null
        return
    }
    // From here on this follows QdProductCardTagBinding.bindBadge, but the background goes on
    // rootLayout and no padding or image-margin step follows.
    val strokeColor = ColorUtils.resolveAnyColor(
        context = context,
        colorString = null,
        colorData = badgeData.border?.colors?.getOrNull(0)
    )
    val strokeWidth = badgeData.border?.width?.let {
        ViewUtils2.dpToPxInt(it)
    } ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
    val bgColor = badgeData.resolveBadgeBgColor(context, variantId, outletId, productId)
    val cornerRadius = ViewUtils2.buildCornerRadii(
        cornerRadiusData = CornerRadiusData(isRounded = true),
        cornerRadius = ResourceUtils.getDimension(R.dimen.radius_4dp)
    )
    ViewUtils2.applyStrokedCornerBackground(rootLayout, bgColor, cornerRadius, strokeColor, strokeWidth, null, null)
}

/**
 * The product card's badge for the card's merchant and product (the ETA cache's keys).
 */
fun BadgeLayoutBinding.setBadgeLayoutData(
    data: BadgeData,
    merchantType: String?,
    merchantId: String?,
    productId: String?
) = bindBadge(root.context, data, merchantType, merchantId, productId)
