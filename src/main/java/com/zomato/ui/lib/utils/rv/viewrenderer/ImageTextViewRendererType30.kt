/*
 * Renders one RecyclerView row from an ImageTextSnippetDataType30: the renderer inflates the
 * layout and creates holders, and bind pushes the item's fields onto the holder's views on each
 * bind. The holder looks up its child views once and keeps the last bound item in snippetData,
 * which its click listeners read to notify the optional ImageTextType30Listener. bind picks one of
 * two image paths: imageData1 gives an elevated card holding a static image, otherwise imageData
 * may show a Lottie animation or an image, or hide both. Both image paths size the view through
 * the holder's bindImage before loading. Because holders are recycled, bind sets both the present
 * and the absent state for most fields.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.sushilib.utils.widgets.WidgetUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.lib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.toGravity
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.resolveColorValue
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setCardPaddingDimens
import com.zomato.ui.atomiclib.utils.setImagePadding
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageFilter
import com.zomato.ui.atomiclib.utils.resolveBackgroundColor
import com.zomato.ui.atomiclib.utils.setTextOnly
import com.zomato.ui.atomiclib.utils.setMarginsPx
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.setButtonClickListeners
import com.zomato.ui.lib.utils.applyImageCornerRadius
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show
import com.zomato.zimageloader.ZImageLoader

/**
 * Renders rows whose data is ImageTextSnippetDataType30; the optional listener given here is
 * handed to every holder it creates and receives all of their click callbacks.
 */
class ImageTextViewRendererType30(private val listener: ImageTextType30Listener? = null) :
    BaseRenderer<ImageTextSnippetDataType30, ImageTextViewRendererType30.ImageTextViewHolder>(
        ImageTextSnippetDataType30::class.java
    ) {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself; every
     * holder shares the renderer's listener.
     */
    override fun createViewHolder(parent: ViewGroup): ImageTextViewHolder =
        ImageTextViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_image_text_snippet_type_30, parent, false),
            listener
        )

    override fun bind(item: ImageTextSnippetDataType30, viewHolder: ImageTextViewHolder?) {
        // super.bind runs before any view is touched; when viewHolder is null the rest of bind
        // does nothing.
        super.bind(item, viewHolder)
        viewHolder?.apply {
            // The listeners set up in the holder's init read snippetData at click time, so storing
            // it here makes a recycled holder report the item it now shows.
            snippetData = item
            val layoutConfig = item.layoutConfigData
            // A layoutConfig takes precedence and is applied to the inner root view, while
            // horizontalPadding goes on the item view itself and is used as pixels, truncated
            // (12.8 becomes 12). Without either, the left and right padding is reset to 0 so a
            // recycled holder drops its previous item's padding; top and bottom are kept.
            if (layoutConfig != null) {
                root.applyLayoutConfig(layoutConfig)
            } else {
                val horizontalPadding = item.horizontalPadding
                if (horizontalPadding != null)
                    rootView.setPadding(
                        horizontalPadding.toInt(),
                        rootView.paddingTop,
                        horizontalPadding.toInt(),
                        rootView.paddingBottom
                    )
                else
                    rootView.setPadding(0, rootView.paddingTop, 0, rootView.paddingBottom)
            }

            // Runs only when the layout has a subtitle view. Missing data or blank text hides the
            // text, its row and the prefix image together; otherwise the row is shown, and the
            // prefix image is sized and loaded before the text is bound.
            subtitle?.let {
                val subtitleData = item.subtitleData
                val layoutSubtitle1 = viewHolder.layoutSubtitle1
                val subtitle1PrefixImage = viewHolder.subtitle1PrefixImage
                if (subtitleData != null && !subtitleData.text.isNullOrBlank()) {
                    layoutSubtitle1?.show()
                    setImageDimensions(subtitle1PrefixImage, subtitleData.prefixImage, 1f, R.dimen.dimen_12)
                    subtitle1PrefixImage.setImage(subtitleData.prefixImage, null)
                    ViewUtils2.setTextData(it, ZTextData.create(24, subtitleData))
                    it.gravity = subtitleData.alignment.toGravity()
                    it.visibility = View.VISIBLE

                } else {
                    it.visibility = View.GONE
                    layoutSubtitle1?.hide()
                    subtitle1PrefixImage?.hide()

                }
            }

            // Same show-or-hide rule as the subtitle: missing data or blank text hides the title.
            title?.let {
                val titleData = item.titleData
                if (titleData != null && !titleData.text.isNullOrBlank()) {
                    ViewUtils2.setTextData(it, ZTextData.create(24, titleData))
                    it.gravity = titleData.alignment.toGravity()
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }

            rightIcon?.setIconData(item.rightIcon)

            rightButton?.apply {
                applyButtonData(item.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                val suffixIcon = item.rightButton?.suffixIcon?.code
                // Puts the suffix icon at the button's end; its pixel size comes from the icon's
                // size type mapped to a text size resource.
                WidgetUtils.ButtonIconUtils.setEndIcon(
                    this,
                    this,
                    suffixIcon,
                    resources.getDimensionPixelSize(
                        ZTextView.getTextSizeRes(ViewUtils2.getIconSizeType(item.rightButton?.suffixIcon))
                    )
                )
                // Index 2 of compoundDrawablesRelative is the end drawable, the one just set.
                // mutate gives this button its own drawable state so the tint does not spread to
                // other users of the same drawable. A missing or unresolvable color falls back to
                // the default text color token.
                compoundDrawablesRelative[2]?.mutate()?.setTint(
                    context.resolveColorValue(item.rightButton?.suffixIcon?.color)
                        ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_TEXT_DEFAULT)
                )
                // Without a font in the data the weight falls back to 500.
                val font = item.rightButton?.font
                if (font != null)
                    setTextFontWeight(
                        ZTextView.toFontWeight(ViewUtils2.getFontWeight(font))
                    )
                else
                    setTextFontWeight(500)
                // An icon-only button (null or empty text with a suffix icon) gets femto icon
                // spacing and mini/micro padding; any other button gets nano spacing and femto
                // padding on all sides. Both branches set both values, so nothing carries over
                // between binds.
                if (item.rightButton?.text.isNullOrEmpty() && item.rightButton?.suffixIcon != null) {
                    setCompoundDrawablePadding(AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_femto))
                    setPaddingDimens(
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_micro
                    )
                } else {
                    setCompoundDrawablePadding(AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_nano))
                    setPaddingDimens(
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto
                    )
                }
            }

            // When imageData1 is present it wins over imageData: the static image is always shown
            // and the animation hidden. Otherwise the run block styles the card from imageData.
            val imageView = image
            // The fallback styling also runs when the root view is missing
            item.imageData1?.let { imageData1 ->
                imageCard?.radius = imageData1.border?.radius?.dpToPxFloat()
                    ?: AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_macro).toFloat()

                // In this path the card's radius comes from the border radius in dp, else macro
                // spacing; elevation is nano; the background is the first border color, else the
                // primary surface color.
                imageCard?.cardElevation = rootView.resources?.getDimension(R.dimen.sushi_spacing_nano) ?: 0f
                imageCard?.setCardBackgroundColor(
                    viewHolder.itemView.context.resolveColorValue(getListItemOrNull(0, imageData1.border?.colors))
                        ?: viewHolder.itemView.context.getColorInt(ColorToken.COLOR_SURFACE_PRIMARY)
                )

                lottieAnimation?.visibility = View.GONE
                imageView?.apply {
                    visibility = View.VISIBLE
                    val newData = item.imageData1
                    newData?.let {
                        // bindImage sets the view's size and corners from imageData1, then the
                        // filter is applied and the themed URL is loaded with the data's
                        // cross-fade config, when one is given.
                        viewHolder.bindImage(this, item, it)
                        setImageFilter(this, it.imageFilter)
                        ZImageLoader.loadImage(
                            this,
                            it.themedImageData.url,
                            0,
                            it.crossFadeConfig?.toImageLoaderCrossFadeConfig()
                        )
                    }
                }
                // The border width, converted from dp, becomes the image's padding on all four
                // sides, so the card background, colored from the first border color, shows around
                // the image. Without a border width the padding falls back to micro spacing.
                val imageBorderWidth = imageData1.border?.width?.let { dpToPx(it) }
                val defaultPadding = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_micro)
                imageCard.setCardPaddingDimens(
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano
                )
                imageView?.setImagePadding(
                    imageBorderWidth ?: defaultPadding, imageBorderWidth ?: defaultPadding,
                    imageBorderWidth ?: defaultPadding, imageBorderWidth ?: defaultPadding
                )
                // This path gives the inner root pico top and bottom padding, against macro in the
                // imageData path; left and right are femto in both.
                root?.setPadding(
                     rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                     rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                     rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                     rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                )
            } ?: run {
                // Card styling in this path: radius 0 without a border radius, femto elevation,
                // and a transparent background unless imageData has border colors.
                imageCard?.radius = item.imageData?.border?.radius?.dpToPxFloat() ?: 0f
                imageCard?.cardElevation = rootView.resources?.getDimension(R.dimen.sushi_spacing_femto) ?: 0f
                imageCard?.setCardBackgroundColor(
                    viewHolder.itemView.context.resolveColorValue(getListItemOrNull(0, item.imageData?.border?.colors))
                        ?: ContextCompat.getColor(imageCard?.context!!, R.color.color_transparent)
                )
                val imageData = item.imageData
                // Falls back to hiding both views when the matching view for the content is missing
                imageData?.themedImageData?.let { themedImageData ->
                    if (themedImageData.animationData != null) {
                        // An animation takes the slot: the image is hidden and the Lottie view is
                        // sized from the themed height and width in dp, each falling back to
                        // imageSize on its own, so a 48dp height with no width gives a 48dp by
                        // size_32 view.
                        lottieAnimation?.visibility = View.VISIBLE
                        imageView?.visibility = View.GONE

                        lottieAnimation?.let { animationView ->
                            val layoutParams = animationView.layoutParams as ViewGroup.LayoutParams
                            layoutParams.height = themedImageData.height?.dpToPx()
                                ?: viewHolder.imageSize
                            layoutParams.width = themedImageData.width?.dpToPx()
                                ?: viewHolder.imageSize
                            animationView.layoutParams = layoutParams
                        }

                        lottieAnimation?.loadThemedAnimation(
                            themedImageData.animationData,
                            if (themedImageData.animationData?.repeat == true) -1 else 0
                        )

                    } else {
                        lottieAnimation?.visibility = View.GONE

                        imageView?.apply {
                            visibility = View.VISIBLE
                            // Same sizing, filter and load steps as the imageData1 path, but taken
                            // from imageData; the card padding and the default image padding
                            // differ below.
                            viewHolder.bindImage(this, item, themedImageData)
                            setImageFilter(this, themedImageData.imageFilter)
                            ZImageLoader.loadImage(
                                this,
                                themedImageData.themedImageData.url,
                                0,
                                themedImageData.crossFadeConfig?.toImageLoaderCrossFadeConfig()
                            )
                        }
                    }
                } ?: run {
                    // Without themed image data both views are hidden and the drawable is cleared,
                    // so the recycled view does not keep the previous item's picture.
                    lottieAnimation?.visibility = View.GONE
                    imageView?.visibility = View.GONE
                    imageView?.setImageDrawable(null)
                }
                // Same border-to-padding rule as the imageData1 path, but the default is pico
                // spacing and the card padding is femto.
                val borderWidth = imageData?.border?.width?.let { dpToPx(it) }
                val defaultPadding = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_pico)
                imageCard.setCardPaddingDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                imageView?.setImagePadding(
                    borderWidth ?: defaultPadding, borderWidth ?: defaultPadding,
                    borderWidth ?: defaultPadding, borderWidth ?: defaultPadding
                )
                root?.setPadding(
                    rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                )
            }

            viewHolder.subtitle2.bindTextData(
                ZTextData.create(13, item.subtitle2Data)
            )

            // snippetData was set to item at the top of bind, so this is item's spacing config. A
            // configured textVerticalPadding is used as pixels as is, otherwise pico spacing; the
            // same value becomes the top margin of the subtitle row and of subtitle2.
            val layoutSpacingConfig = viewHolder.snippetData?.layoutSpacingConfig
            val verticalPadding =
                layoutSpacingConfig?.textVerticalPadding ?: rootView.context.resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_pico
                )
            setMarginsPx(
                layoutSubtitle1, top = verticalPadding
            )
            setMarginsPx(
                subtitle2, top = verticalPadding
            )
            // With a borderColor the item view gets a rounded background with a thin stroke: all
            // eight radii are cornerRadius, the fill is white when bgColor is missing, the stroke
            // is grey 200 when the border color cannot be resolved, and elevation is micro.
            // Without one, the plain bgColor or no background is set and elevation goes back to 0.
            val bgColor = rootView.context?.resolveBackgroundColor(item.bgColor)
            val borderColor = item.borderColor
            if (borderColor != null) {
                val radius = cornerRadius
                ViewUtils2.setBackgroundWithBorder(
                    rootView,
                    bgColor ?: rootView.resources.getColor(R.color.sushi_white),
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    rootView.context.resolveColorValue(borderColor)
                        ?: rootView.resources.getColor(R.color.sushi_grey_200),
                    rootView.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
                    null,
                    null
                )
                rootView.elevation = (rootView.resources.getDimension(R.dimen.elevation_micro))
            } else {
                bgColor?.let { rootView.setBackgroundColor(it) } ?: rootView.setBackground(null)
                rootView.elevation = (0f)
            }
            // The spacer appears only when both a top container and a title are present.
            space?.visibility = if (item.topContainer != null && item.titleData != null) View.VISIBLE else View.GONE

            val topContainer = item.topContainer
            // The top container gets a rounded background, grey 200 when its color is missing or
            // unresolved; in the radii array only the second and third corner pairs are rounded,
            // the first and fourth stay square.
            if (topContainer != null) {
                container?.visibility = View.VISIBLE
                ViewUtils2.setRoundedBackground(
                    container,
                    rootView.context.resolveColorValue(topContainer.bgColor)
                        ?: rootView.resources.getColor(R.color.sushi_grey_200),
                    floatArrayOf(
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f
                    )
                )
                containerTitle?.setTextOnly(
                    ZTextData.create(34, topContainer.titleData)
                )

                // The container subtitle passes grey 500 as its color resource; the container
                // title passes none.
                containerSubtitle?.setTextOnly(
                    ZTextData.create(20, topContainer.subtitleData, colorRes = R.color.sushi_grey_500)
                )
            } else {
                // Without a top container the container is hidden and the inner root is stretched
                // to MATCH_PARENT width; only the width is written, the other layout params stay
                // as they were.
                container?.visibility = View.GONE
                val layoutParams = root?.layoutParams
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                root?.layoutParams = layoutParams
            }
        }
    }

    /**
     * Looks up every child view once; each lookup is typed nullable, and bind reaches most of them
     * through safe calls, so a layout that lacks a view skips that part.
     */
    class ImageTextViewHolder(view: View, val listener: ImageTextType30Listener? = null) :
        RecyclerView.ViewHolder(view), ViewRenderer {
        /**
         * Written by bind and read by the click listeners; null until the first bind, so earlier
         * clicks notify nothing.
         */
        var snippetData: ImageTextSnippetDataType30? = null
        /**
         * The item view itself; bind sets its padding, background and elevation, while root is a
         * separate child found by id.
         */
        val rootView = view
        val image = view.findViewById<ZRoundedImageView?>(R.id.image)
        val lottieAnimation = view.findViewById<ZLottieAnimationView?>(R.id.lottie_animation_view)

        val imageCard = view.findViewById<CardView?>(R.id.imageCard)
        val subtitle = view.findViewById<ZTextView?>(R.id.subtitle)
        val title = view.findViewById<ZTextView?>(R.id.title)
        val rightIcon = view.findViewById<ZIconFontTextView?>(R.id.rightIcon)
        val container = view.findViewById<View?>(R.id.container)
        val space = view.findViewById<View?>(R.id.space)
        val root = view.findViewById<View?>(R.id.root)
        val containerTitle = view.findViewById<ZTextView?>(R.id.container_title)
        val containerSubtitle = view.findViewById<ZTextView?>(R.id.container_subtitle)
        val rightButton = view.findViewById<ZButton?>(R.id.right_button)
        /**
         * Default image edge in pixels, used wherever the data gives no usable size.
         */
        val imageSize = view.context.resources.getDimensionPixelSize(R.dimen.size_32)
        /**
         * Corner radius in pixels shared by the bordered background and the top container's
         * rounded corners.
         */
        val cornerRadius = view.resources.getDimension(R.dimen.sushi_corner_radius)
        val subtitle2 = view.findViewById<StaticTextView?>(R.id.subtitle_2)
        val layoutSubtitle1 = view.findViewById<LinearLayout?>(R.id.layout_subtitle_1)
        val subtitle1PrefixImage = view.findViewById<ZRoundedImageView?>(R.id.subtitle_1_prefix_image)

        /**
         * Listeners are set once per holder, not per bind, and read snippetData when the click
         * happens. A click on the item view sends action code -1; the button and the right icon
         * both send ACTION_CODE_BUTTON_CLICK. A null clicked view ends the callback without
         * notifying.
         */
        init {
            view.setOnClickListener { clickedView ->
                snippetData?.let { data ->
                    listener?.onGenericSnippet(data, clickedView ?: return@setOnClickListener, -1)
                }
            }
            // Both callbacks given here notify the listener the same way, with the button action
            // code.
            rightButton?.setButtonClickListeners(
                { clickedView ->
                    snippetData?.let { data ->
                        listener?.onGenericSnippet(
                            data,
                            clickedView ?: return@setButtonClickListeners,
                            ImageTextType30Listener.ACTION_CODE_BUTTON_CLICK
                        )
                    }
                },
                { clickedView ->
                    snippetData?.let { data ->
                        listener?.onGenericSnippet(
                            data,
                            clickedView ?: return@setButtonClickListeners,
                            ImageTextType30Listener.ACTION_CODE_BUTTON_CLICK
                        )
                    }
                }
            )
            rightIcon?.setOnClickListener { clickedView ->
                snippetData?.let { data ->
                    listener?.onGenericSnippet(
                        data,
                        clickedView ?: return@setOnClickListener,
                        ImageTextType30Listener.ACTION_CODE_BUTTON_CLICK
                    )
                }
            }
        }

        /**
         * Paired with onDetachFromWindow: the animation is paused while the row is detached and
         * resumed when it is attached again.
         */
        override fun onAttachToWindow() {
            lottieAnimation?.resumeAnimation()
        }

        override fun onDetachFromWindow() {
            lottieAnimation?.pauseAnimation()
        }

        /**
         * Works out the image size, shrinks it by the border on both sides and sets the corner
         * radii. First match wins: data.imageWidth and imageHeight as pixels as is; else newData
         * width and height in dp; else height in dp with aspectRatio; else width in dp divided by
         * aspectRatio; else the square imageSize.
         */
        fun bindImage(
            it: ZRoundedImageView,
            data: ImageTextSnippetDataType30,
            newData: ImageData
        ) {
            var imageWidth = imageSize
            var imageHeight = imageSize
            val radius: Float?
            if (data.imageWidth != null && data.imageHeight != null) {
                imageWidth = data.imageWidth?.toInt() ?: imageSize
                imageHeight = data.imageHeight?.toInt() ?: imageSize
            } else if (newData.width != null && newData.height != null) {
                imageHeight = newData.height?.dpToPx() ?: imageSize
                imageWidth = newData.width?.dpToPx() ?: imageSize
            } else if (newData.aspectRatio != null && newData.height != null) {
                imageHeight = newData.height?.dpToPx() ?: imageSize
                // Width comes from height times the ratio, so a height of 40 and a ratio of 1.5
                // gives a width of 60. The height is converted from dp like the branch above.
                imageWidth = ((newData.height?.dpToPx() ?: imageSize) * (newData.aspectRatio ?: 1f)).toInt()
            } else if (newData.aspectRatio != null && newData.width != null) {
                imageWidth = newData.width?.dpToPx() ?: imageSize
                // At density 1 a width of 90 and a ratio of 1.5 give 90 by 60 px.
                imageHeight = ((newData.width?.dpToPx() ?: imageSize) / (newData.aspectRatio ?: 1f)).toInt()
            }
            // The border counts on both sides, so a 40 by 40 px image with a 2 px border becomes a
            // 36 by 36 px view.
            val borderWidth = newData.border?.width?.dpToPx() ?: 0
            val imageBorderWidth = borderWidth * 2
            // The image radius is the border radius in px minus one border width, so 12 px with a
            // 2 px border gives 10; it is null without a border radius, and the defaults below
            // apply.
            radius = newData.border?.radius?.dpToPxFloat()?.minus(borderWidth)
            // The params are replaced only when the size changed, because setting layoutParams
            // requests a new layout. The replacement is fresh FrameLayout params centered
            // vertically, so any margins the view had are dropped.
            if (it.layoutParams.width != imageWidth - imageBorderWidth
                || it.layoutParams.height != imageHeight - imageBorderWidth
            ) {
                it.layoutParams = FrameLayout.LayoutParams((imageWidth - imageBorderWidth), (imageHeight - imageBorderWidth))
                    .apply { gravity = Gravity.CENTER_VERTICAL }
            }
            // Without a border radius the arguments default to 0 or macro spacing. The third
            // radius ignores the border: when the padded view is square it is half the width, e.g.
            // 18 for 36 by 36, otherwise macro spacing.
            applyImageCornerRadius(
                newData,
                it,
                radius ?: it.resources.getDimension(R.dimen.dimen_0),
                radius ?: it.resources.getDimension(R.dimen.sushi_spacing_macro),
                if (imageHeight - imageBorderWidth == (imageWidth - imageBorderWidth))
                    ((imageWidth - imageBorderWidth) / 2).toFloat() else it.resources.getDimension(R.dimen.sushi_spacing_macro),
                radius ?: it.resources.getDimension(R.dimen.dimen_0)
            )
        }
    }
}
