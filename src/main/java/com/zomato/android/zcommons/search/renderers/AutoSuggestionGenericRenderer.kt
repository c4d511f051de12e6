/*
 * Binds one auto-suggest search result, a GenericCard plus optional ASAditionalInfo, into a
 * recycled AutoSuggestGenericViewHolder. Each call to bind runs top to bottom. It stores the new
 * data on the holder and preloads the info-text suffix image only when its URL changed. It then
 * styles the title, right button and image frame, and branches on Version.LITE versus any other
 * version for image shape and the subtext slide animation. It finishes with tags, click handling,
 * margins, grayscale and the background gradient. Because holders are reused, most views get both
 * their "on" and "off" state here, and GlowingChoices is shared global state that this code reads
 * and writes.
 */
package com.zomato.android.zcommons.search.renderers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardClickListener
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.android.zcommons.search.data.ASAditionalInfo
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.data.Version
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.search.viewholders.GenericCardImageCallback
import com.zomato.android.zcommons.utils.GlowingChoices
import com.zomato.android.zcommons.utils.AsPageCtaListener
import com.zomato.android.zcommons.utils.GlowAnimationListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.sushilib.utils.widgets.WidgetUtils.ButtonIconUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.bindText
import com.zomato.ui.atomiclib.utils.ViewUtils2.createPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.ViewUtils2.getIconSizeType
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setStrokeBackground
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.toPixelsInt
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.zimageloader.ZImageLoader
import java.util.concurrent.TimeUnit
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.lib.R as UiLibR

/**
 * Renderer for Data items. The optional interaction is handed unchanged to every view holder it
 * creates, so it may be null there too.
 */
class AutoSuggestionGenericRenderer(private val interaction: AutoSuggestInteraction? = null) : BaseRenderer<AutoSuggestionGenericRenderer.Data, AutoSuggestGenericViewHolder>(Data::class.java) {

    /**
     * Every holder created by this renderer shares the same interaction instance.
     */
    override fun createViewHolder(parent: ViewGroup): AutoSuggestGenericViewHolder {
        return AutoSuggestGenericViewHolder(parent, interaction)
    }

    /**
     * Rebinds every view of a possibly recycled holder from the card. super.bind runs before the
     * null check, so the base class sees the call even when holder is null.
     */
    override fun bind(data: Data, holder: AutoSuggestGenericViewHolder?) {
        super.bind(data, holder)
        if (holder == null) return
        val card = data.data
        // The old URL must be read before renderData is replaced on the next lines. Read
        // afterwards, it would always equal the new URL and the preload below would never run.
        val oldImageUrl = holder.renderData?.data?.infoText?.suffixImage?.url
        val newImageUrl = card.infoText?.suffixImage?.url
        holder.renderData = data

        // A blank or missing URL clears the bitmap so a recycled row drops the previous row's
        // image. A URL equal to the last one keeps the loaded bitmap and skips reloading. For
        // example, old "a" and new "a" does nothing, while old "a" and new "b" clears and
        // preloads.
        if (newImageUrl.isNullOrBlank()) {
            holder.loadedBitmap = null
        } else if (newImageUrl != oldImageUrl) {
            holder.loadedBitmap = null
            // The URL is read again through nullToEmpty. The first branch already rejected blank
            // values, so this check always passes on this path.
            val imageUrl = card.infoText?.suffixImage?.url.nullToEmpty()
            if (imageUrl.isBlank().not()) {
                // The preload size is the size_12 dimension in pixels, or 0 when resources are
                // null, used for both width and height. The result goes to a
                // GenericCardImageCallback that holds the URL, the card and the holder.
                val iconSize = holder.itemView.resources?.getDimensionPixelSize(UiLibR.dimen.size_12) ?: 0
                ZImageLoader.preload(
                    holder.itemView.context,
                    imageUrl,
                    0,
                    iconSize,
                    iconSize,
                    GenericCardImageCallback(imageUrl, card, holder),
                    null
                )
            }
        }

        // Highlighting applies only when additional info exists, its version is LITE, and
        // ignoreHighlight is not true; a null flag counts as false. In every other case
        // highlightedText stays null and the title is bound through ZTextData instead.
        var highlightedText = data.aditionalInfo?.takeIf {
            val ignoreHighlight = card.ignoreHighlight == true
            it.version == Version.LITE && !ignoreHighlight
        }?.let {
            ImageUtils.highlightQuery(
                resolveColor(holder.itemView.context, card.name?.color)
                    ?: ResourceUtils.getColorFromContext(holder.itemView.context, R.color.sushi_black),
                card.name?.text,
                data.aditionalInfo?.query
            )
        }

        holder.title.apply {
            // The default type is applied first and then replaced when card.name has a font. This
            // way a recycled row never keeps the previous row's font type.
            setTextViewType(24)
            card.name?.font?.let {
                setTextViewType(getTextViewType(it))
            }
            // The highlighted path sets the text directly, so the colour must also be set here. It
            // uses the name colour, or sushi_black when that does not resolve.
            if (highlightedText != null) {
                text = highlightedText
                setTextColor(resolveColor(holder.itemView.context, card.name?.color) ?: ResourceUtils.getColorFromContext(context, R.color.sushi_black))
            } else {
                val nameData = ZTextData.create(24, card.name)
                holder.title.bindText(nameData)
            }
        }

        // rightButton is optional in the holder. Visibility comes from card.rightButton, and the
        // icon size and colour come from its suffix icon, falling back to sushi_black.
        holder.rightButton?.let { button ->
            button.updateVisibility(card.rightButton, AtomicLibR.dimen.dimen_0)
            ButtonIconUtils.setButtonIcon(
                button,
                card.rightButton?.suffixIcon?.code,
                button.resources.getDimensionPixelSize(ZTextView.getTextSizeDimen(getIconSizeType(card.rightButton?.suffixIcon))),
                resolveColor(button.context, card.rightButton?.suffixIcon?.color)
                    ?: ContextCompat.getColor(button.context, R.color.sushi_black)
            )
            // With no font on the button, weight 500 is applied, so a weight left by a previous
            // row is always overwritten.
            val buttonFont = card.rightButton?.font
            if (buttonFont != null) {
                button.setTextFontWeight(ZTextView.getFontWeight(getTextViewType(buttonFont)))
            } else {
                button.setTextFontWeight(500)
            }
            // With no click action the listener is removed, so a recycled row cannot fire the
            // previous card's action. The data lambda gives the listener the current Data item.
            val buttonClickAction = card.rightButton?.clickAction
            if (buttonClickAction != null) {
                ViewUtils2.setClickListenerWithData(
                    button,
                    { data },
                    ReferralScratchCardClickListener(holder, buttonClickAction, 2)
                )
            } else {
                button.setOnClickListener(null)
            }
            // An icon-only button gets mini/micro padding and femto drawable padding. A button
            // with text, or with neither text nor icon, gets femto padding on all sides and nano
            // drawable padding; those two branches set identical values.
            if (card.rightButton?.text.isNullOrEmpty()) {
                if (card.rightButton?.suffixIcon != null) {
                    button.compoundDrawablePadding = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_femto)
                    ViewUtils2.setPaddingRes(button,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_micro)
                } else {
                    button.compoundDrawablePadding = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_nano)
                    ViewUtils2.setPaddingRes(button,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto)
                }
            } else {
                button.compoundDrawablePadding = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_nano)
                ViewUtils2.setPaddingRes(button,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto)
            }
        }


        // The micro spacing is the default margin around the image container. When the image has a
        // border width, that width is used instead, converted with toPixelsInt.
        var imagePadding = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_micro)

        // card.image takes precedence over card.image1. With image, the card's radius comes from
        // the border radius or macro spacing, its colour from the first border colour or
        // transparent, and its elevation is femto. Without it, image1 supplies the overlay and
        // background, and the card uses macro radius, nano elevation and the surface-primary
        // colour token.
        card.image?.let { rightImgData ->

            holder.imageCard?.apply {
                cardElevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                radius = rightImgData.border?.radius?.toPixels()?.toFloat()
                    ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                setCardBackgroundColor(
                    resolveColor(
                        holder.itemView.context,
                        rightImgData.border?.colors?.firstOrNull()
                    ) ?: ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_transparent
                    )
                )
            }
            imagePadding = rightImgData.border?.width?.toPixelsInt() ?: imagePadding
            ImageUtils.bindOverlayIcons(holder.overlayView, holder.overlayIcon, rightImgData.overlayIcon)
            ResCardBinder.setImageBackground(holder.icon, rightImgData)
        } ?: run {
            holder.imageCard?.apply {
                radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                cardElevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
                setCardBackgroundColor(
                    ViewUtils2.getColorFromToken(
                        holder.itemView.context,
                        ColorToken.COLOR_SURFACE_PRIMARY
                    )
                )
            }
            ImageUtils.bindOverlayIcons(holder.overlayView, holder.overlayIcon, card.image1?.overlayIcon)
            ResCardBinder.setImageBackground(holder.icon, card.image1)
        }


        // The same value goes on all four sides, so a thicker border widens the frame evenly.
        ViewUtils2.setMargins(holder.imageContainer,
            imagePadding,
            imagePadding,
            imagePadding,
            imagePadding)
        // The LITE layout uses the rounded icon view and hides circularIcon. The other layout does
        // the reverse, and containerView is shown in both.
        if (data.aditionalInfo?.version == Version.LITE) {
            holder.circularIcon.visibility = View.GONE
            holder.icon.visibility = View.VISIBLE
            holder.containerView.visibility = View.VISIBLE

            // The subtext uses the secondary text colour attribute. The prefix image is bound at
            // the dimen_12 size, then hidden by setImageOrHide when the card has none.
            val textData = ZTextData.create(11, card.subText, textColorAttr = R.attr.color_text_secondary)
            holder.subtext.bindText(textData)
            ImageUtils.bindPrefixImage(holder.subtextPrefixImage, card.subText?.prefixImage, R.dimen.dimen_12, R.dimen.dimen_12)
            ViewUtils2.setImageOrHide(holder.subtextPrefixImage, card.subText?.prefixImage, null)
            // The slide animation runs only when the card asks for it and GlowingChoices allows
            // the "as_page_cta" key. The bind time is stored on the holder as lastUpdated.
            if (card.shouldAnimateSubtext == true && GlowingChoices.shouldShowForKey("as_page_cta")) {
                holder.lastUpdated = System.currentTimeMillis()
                val maxDisplayCount = GlowingChoices.glowingChoicesRepeatCount
                val glowInterval = GlowingChoices.glowingChoicesInactiveDelay
                val animatedText = holder.subtext.text.toString()
                // A repeat count of zero or less, or a negative delay, sets holder.animatorSet to
                // null without starting anything.
                if (maxDisplayCount <= 0 || glowInterval < 0L) {
                    holder.animatorSet = null
                } else {
                    try {
                        // This shared counter is reset to 0 each time any animated row binds.
                        GlowingChoices.displayCount = 0
                        // The offset scales 10 by densityDpi over DENSITY_DEFAULT (160) using
                        // integer division before conversion to float. For example, 420 dpi gives
                        // 4200 / 160 = 26, so 26f.
                        val desiredTranslation = (10 * ResourceUtils.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT).toFloat()
                        val duration = 500L
                        // The subtext slides right and then back to 0. Each leg lasts 500 ms, so
                        // one run takes 1000 ms after the start delay.
                        val slideRight = ObjectAnimator.ofFloat(
                            holder.subtext, "translationX",
                            0F, desiredTranslation
                        )
                        slideRight.setDuration(duration)
                        val slideLeft = ObjectAnimator.ofFloat(
                            holder.subtext, "translationX",
                            desiredTranslation, 0F
                        )
                        slideLeft.setDuration(duration)
                        // The key is added only if absent, so repeated binds leave a single entry.
                        val shownKeys = GlowingChoices.shownKeys
                        if (!shownKeys.contains("as_page_cta")) {
                            shownKeys.add("as_page_cta")
                        }
                        // Listeners are removed before the previous set is cancelled. Cancelling
                        // notifies listeners of cancel and end, and this avoids the old
                        // GlowAnimationListener reacting to that on a reused holder.
                        holder.animatorSet?.removeAllListeners()
                        holder.animatorSet?.cancel()
                        val animSet = AnimatorSet()
                        animSet.playSequentially(slideRight, slideLeft)
                        animSet.addListener(GlowAnimationListener(maxDisplayCount, animSet))
                        slideRight.addListener(AsPageCtaListener(animatedText, maxDisplayCount, glowInterval))
                        // glowInterval is treated as seconds. For example, a value of 3 delays the
                        // first slide by 3000 ms.
                        animSet.setStartDelay(TimeUnit.SECONDS.toMillis(glowInterval))
                        animSet.start()
                        holder.animatorSet = animSet
                    } catch (e: Exception) {
                        UiLibBridge.communicator?.logException(e)
                        holder.animatorSet = null
                    }
                }
            } else {
                // When animation is not wanted, the key is dropped, any running set is silenced
                // and cancelled, and translation is reset to 0. This keeps a row recycled
                // mid-slide from staying offset.
                GlowingChoices.removeShownKey("as_page_cta")
                holder.animatorSet?.removeAllListeners()
                holder.animatorSet?.cancel()
                holder.animatorSet = null
                holder.subtext.translationX = 0f
            }
            // The LITE layout passes 12 to bindCard, while the other layout passes null.
            holder.bindCard(card, 12)

            // The inner radius is the border radius minus the border width, with width 0 when
            // absent, so the image corners sit inside the stroke. For example, 24 px and 3 px give
            // 21 px. It is null when no radius is set, and the size_50 and macro dimensions are
            // used instead.
            card.image?.let { rightImgData ->
                val imageRadius = rightImgData.border?.radius
                       ?.toPixels()?.toFloat()
                       ?.minus(rightImgData.border?.width?.toPixels()?.toFloat() ?: 0f)

                ImageUtils.bindImageWithRadius(
                    rightImgData,
                    holder.icon,
                    imageRadius ?: holder.root.resources.getDimension(R.dimen.size_50),
                    imageRadius ?: holder.root.resources.getDimension(R.dimen.sushi_spacing_macro),
                    holder.root.resources.getDimension(R.dimen.size_50),
                    holder.root.resources.getDimension(R.dimen.dimen_0))

                // The image is sized against the LITE item size, with root padding femto except
                // for extra spacing on the end side.
                holder.applyImageSize(rightImgData, R.dimen.auto_suggest_search_image_item_size_lite)

                holder.root.setPadding(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))

                // The container fill comes from backgroundColorHex and falls back to transparent
                // when the hex is absent or fails to parse.
                val backgroundColor = parseColorOrDefault(
                    ResourceUtils.getColorFromContext(
                        holder.itemView.context,
                        R.color.color_transparent
                    ),
                    rightImgData.backgroundColorHex
                )
                // The stroke uses the inner radius, or the icon's current corner radius. Its
                // colour is the first border colour or sushi_grey_300, and its width is the border
                // width or half-point dimension.
                holder.containerView.setStrokeBackground(
                    backgroundColor,
                    imageRadius
                        ?: holder.icon.cornerRadius,
                    resolveColor(
                        holder.itemView.context,
                        getListItemOrNull(0, rightImgData.border?.colors)
                    ) ?: ResourceUtils.getColorFromContext(
                        holder.itemView.context,
                        R.color.sushi_grey_300
                    ),
                    rightImgData.border?.width?.toPixelsInt()
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five),
                    null)

                // The icon loads the themed URL, using the image's cross-fade config when one is
                // set.
                ZImageLoader.loadImageAuto(
                    holder.icon,
                    rightImgData.themedImageData?.url,
                    rightImgData.crossFadeConfig?.toImageLoaderCrossFadeConfig()
                )
            } ?: kotlin.run {
                // image1 fallback: fixed radii, a transparent fill, and a sushi_grey_300 stroke of
                // half-point width around the icon's corner radius.
                ImageUtils.bindImageWithRadius(card.image1,
                    holder.icon,
                    holder.root.resources.getDimension(R.dimen.size_50),
                    holder.root.resources.getDimension(R.dimen.sushi_spacing_macro),
                    holder.root.resources.getDimension(R.dimen.size_50),
                    holder.root.resources.getDimension(R.dimen.dimen_0))

                holder.applyImageSize(card.image1, R.dimen.auto_suggest_search_image_item_size_lite)

                holder.root.setPadding(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))

                holder.containerView.setStrokeBackground(
                    ResourceUtils.getColorFromContext(
                        holder.containerView.context,
                        R.color.color_transparent
                    ),
                    holder.icon.cornerRadius,
                    ResourceUtils.getColorFromContext(
                        holder.containerView.context,
                        R.color.sushi_grey_300
                    ),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five),
                    null
                )
                ZImageLoader.loadImageAuto(holder.icon,
                    card.image1?.themedImageData?.url,
                    card.image1?.crossFadeConfig?.toImageLoaderCrossFadeConfig())
            }
        }
        else {
            // Outside LITE, the image shows in circularIcon, and the subtext and card are bound
            // without the LITE arguments.
            holder.circularIcon.visibility = View.VISIBLE
            holder.icon.visibility = View.GONE
            holder.containerView.visibility = View.VISIBLE

            val textData = ZTextData.create(13, card.subText, textColorAttr = R.attr.color_text_secondary)
            holder.subtext.bindText(textData)
            ImageUtils.bindPrefixImage(holder.subtextPrefixImage, card.subText?.prefixImage, R.dimen.dimen_12, R.dimen.dimen_12)
            ViewUtils2.setImageOrHide(holder.subtextPrefixImage, card.subText?.prefixImage, null)

            holder.bindCard(card, null)

            // This path is chosen only when card.image has themed image data. The radius comes
            // from the themed data's own border, minus its width, falling back to macro, and is
            // applied to holder.icon.
            card.image?.themedImageData?.let { themedImage ->
                holder.applyImageSize(card.image, R.dimen.auto_suggest_search_image_size)
                val imageRadius = themedImage.border?.radius?.toPixels()?.toFloat()?.minus(themedImage.border?.width?.toPixels()?.toFloat() ?: 0f)
                    ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                holder.icon.setCornerRadius(imageRadius)
                holder.root.setPadding(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))

                // The image loads into circularIcon with a placeholder drawable built from the
                // image's placeHolderColor and its cross-fade config.
                ZImageLoader.loadUrlWithPlaceholder(
                    holder.circularIcon,
                    null,
                    card.image?.themedImageData?.url,
                    0,
                    null,
                    -2147483647,
                    -2147483647,
                    createPlaceholderDrawable(
                        card.image?.placeHolderColor,
                        holder.icon,
                        false
                    ),
                    null,
                    card.image?.crossFadeConfig?.toImageLoaderCrossFadeConfig(),
                    true
                )
            } ?: kotlin.run {
                // This path runs when card.image or its themed data is missing. image1 then
                // supplies the size, URL, placeholder colour and cross-fade, with a fixed macro
                // corner radius.
                holder.applyImageSize(card.image1, R.dimen.auto_suggest_search_image_size)
                holder.icon.setCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))
                holder.root.setPadding(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                ZImageLoader.loadUrlWithPlaceholder(
                    holder.circularIcon,
                    null,
                    card.image1?.themedImageData?.url,
                    0,
                    null,
                    -2147483647,
                    -2147483647,
                    createPlaceholderDrawable(
                        card.image1?.placeHolderColor,
                        holder.icon,
                        false
                    ),
                    null,
                    card.image1?.crossFadeConfig?.toImageLoaderCrossFadeConfig(),
                    true
                )
            }
        }

        // At most one tag is shown; a right tag hides the bottom tag. A missing tagSize is written
        // back into the card's tag data as holder.sizeTag, so that default stays on the model.
        val defaultTagSize = holder.sizeTag
        if (card.rightTag != null) {
            holder.bottomTag.visibility = View.GONE
            holder.rightTopTag.apply {
                visibility = View.VISIBLE
                card.rightTag?.tagSize = card.rightTag?.tagSize ?: defaultTagSize
                // bindIfTextPresent receives sushi_grey_100 and a sushi_grey_400 default border
                // colour. The right tag gets micro horizontal and nano vertical padding.
                ZTag.bindIfTextPresent(this, card.rightTag,
                    R.color.sushi_grey_100,
                    defaultTagBorderColorRes = R.color.sushi_grey_400)
                val paddingHorizontalSmall = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                val paddingVerticalSmall = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                setPadding(paddingHorizontalSmall, paddingVerticalSmall, paddingHorizontalSmall, paddingVerticalSmall)
            }
        } else {
            holder.rightTopTag.visibility = View.GONE
            if (card.bottomTag != null) {
                holder.bottomTag.apply {
                    visibility = View.VISIBLE
                    card.bottomTag?.tagSize = card.bottomTag?.tagSize ?: defaultTagSize
                    ZTag.bindIfTextPresent(this, card.bottomTag,
                        R.color.sushi_grey_100,
                        defaultTagBorderColorRes = R.color.sushi_grey_400)
                    // The bottom tag keeps femto horizontal padding and zero vertical padding.
                    val paddingHorizontalSmall = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    setPadding(paddingHorizontalSmall, 0, paddingHorizontalSmall, 0)
                }
            } else {
                holder.bottomTag.visibility = View.GONE
            }
        }
        // This drawable padding is set on every bind, whether or not the right tag is visible.
        holder.rightTopTag.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        // Row taps go through ClickDispatcher with the card's click action, the holder and the
        // whole Data item.
        holder.itemView.setOnClickListener(
            ClickDispatcher(
                card.clickAction,
                18,
                holder,
                data
            )
        )

        // Title, subtext and info text reserve a macro end margin only when the right tag has
        // text. A right tag with null text still gets 0, and every bind resets the margin.
        if (card.rightTag?.tagText == null) {
            holder.title.updateMargins(end = 0)
            holder.subtext.updateMargins(end = 0)
            holder.infoText.updateMargins(end = 0)
        } else {
            val marginEnd = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            holder.title.updateMargins(end = marginEnd)
            holder.subtext.updateMargins(end = marginEnd)
            holder.infoText.updateMargins(end = marginEnd)
        }
        // The accessibility text is read from the stored render data; when it is absent, the
        // content description is set to null.
        holder.itemView.contentDescription = holder.renderData?.data?.contentDescription?.accessibilityTextToRead

        // Inactive cards show a grayscale icon through saturation 0. Active cards set saturation
        // 1, which leaves colours unchanged, so a recycled row does not stay grey.
        if (card.isInActive && holder.icon != null) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f) //0 means grayscale
            val cf = ColorMatrixColorFilter(matrix)
            holder.icon.setColorFilter(cf)
        } else if (holder.icon != null) {
            val matrix = ColorMatrix()
            matrix.setSaturation(1f)
            val cf = ColorMatrixColorFilter(matrix)
            holder.icon.setColorFilter(cf)
        }

        // With a gradient, the row gets macro-rounded corners, mini side margins and micro bottom
        // padding. Without one, the background is removed, the radius is femto, and the margins
        // and padding go back to the plain layout.
        val bgGradient = holder.renderData?.data?.bgGradient
        if (bgGradient != null) {
            holder.root.setGradientBackground(bgGradient, orientation = GradientDrawable.Orientation.LEFT_RIGHT, radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))
            applyCornerRadius(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_macro), holder.root)
            holder.root.updateMargins(start = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini), end = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini))
            holder.root.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
            holder.imageCard.updateMargins(start = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini), top = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro), bottom = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
        } else {
            holder.root.setBackground(null)
            applyCornerRadius(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_femto), holder.root)
            holder.root.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini))
            holder.root.updateMargins(start = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto), end = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto))
            holder.imageCard.updateMargins(start = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), top = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini), bottom = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
        }

    }

    /**
     * The card itself is returned as the tracking source for this row.
     */
    override fun getUiTrackingData(data: Data): TrackingSource {
        return data.data
    }

    /**
     * Row model holding the card, optional additional info and an optional id. As a data class,
     * equality compares all three fields.
     */
    data class Data(val data: AutoSuggestData.GenericCard, val aditionalInfo: ASAditionalInfo? = null, override val id: String? = null) : UniversalRvData, IdentifiableData
}
