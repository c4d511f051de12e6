package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.stepper.StepperColorConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.video.DimenRatioData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.zimageloader.ZImageLoader
import java.util.Locale

/**
 * Fits the width to the height by aspect ratio. The height comes from data in dp, or from the
 * height dimension resource when data has none. Does nothing for a null view or an empty url.
 */
fun ImageView?.applyImageAspectRatio(data: ImageData?, aspectRatioDefault: Float, height: Int) {
    if (this == null) return
    val url = data?.url
    if (url.isNullOrEmpty()) return
    val dataHeight = data?.height
    val absoluteHeight =
        if (dataHeight != null) {
        ViewUtils.intDpToPxInt(dataHeight)
    } else {
        ViewUtils.resolveDimenPixelOffset(height, context)
    }
    // The border width is subtracted twice, once for each side, as given and without dp
    // conversion.
    val borderOffset = data?.border?.width?.times(2)?.toInt() ?: 0
    val newHeight = absoluteHeight.minus(borderOffset)
    // Example: a data height of 40 dp at density 2 gives 80 px. A border width of 2 leaves a
    // height of 76, and a ratio of 1.5 gives a width of 114.
    val newWidth = (data?.aspectRatio ?: aspectRatioDefault) * newHeight
    val newWidthInt = newWidth.toInt()
    val layoutParams = layoutParams
    layoutParams.width = newWidthInt
    layoutParams.height = newHeight
    setLayoutParams(layoutParams)
    requestLayout()
}

/**
 * Width and height are resolved independently. Each one is taken from data in dp, otherwise from
 * the given dimension resource id.
 */
fun ImageView?.applyImageSize(data: ImageData?, width: Int, height: Int) {
    if (this == null) return

    val url = data?.url
    if (url.isNullOrEmpty()) {
        return
    }

    val dataHeight = data?.height
    val dataWidth = data?.width

    val absoluteHeight = if (dataHeight != null) {
        ViewUtils.intDpToPxInt(dataHeight)
    } else {
        ViewUtils.resolveDimenPixelOffset(height, context)
    }

    val borderOffset = data?.border?.width?.times(2)?.toInt() ?: 0
    val newHeight = absoluteHeight - borderOffset

    // The width comes from the data width first, then from the data height times aspectRatio, and
    // only then from the width resource. A null aspectRatio with a data height counts as 1, so the
    // width equals the height before the border offset.
    val absoluteWidth = when {
        dataWidth != null -> ViewUtils.intDpToPxInt(dataWidth)
        data != null && dataHeight != null -> {
            // Example: a height of 20 dp at density 3 gives 60 px, and a ratio of 2 gives a width
            // of 120.
            val aspectRatio = ViewUtils.intDpToPxInt(dataHeight).toFloat() * (data.aspectRatio ?: 1f)
            aspectRatio.toInt()
        }
        else -> ViewUtils.resolveDimenPixelOffset(width, context)
    }

    val worWidthBorderOffset = data?.border?.width?.times(2)?.toInt() ?: 0
    val newWidth = absoluteWidth - worWidthBorderOffset

    val layoutParams = layoutParams
    // Params are written only when the size changes, which avoids a layout request on every bind.
    if ((layoutParams.height != newHeight) || (layoutParams.width != newWidth)) {
        layoutParams.width = newWidth
        layoutParams.height = newHeight
        setLayoutParams(layoutParams)
        requestLayout()
    }
}

fun ZLottieAnimationView?.applyAnimationSize(
    data: AnimationData?,
    width: Int,
    height: Int
  ) {
    if (this == null) return

    val url = data?.url
    if (url.isNullOrEmpty()) {
      return
    }

    val dataHeight = data?.height
    val dataWidth = data?.width

    val newHeight =
        if (dataHeight != null) {
          ViewUtils.intDpToPxInt(dataHeight.toInt())
        } else {
          ViewUtils.resolveDimenPixelOffset(height, context)
        }

    // heightRatio is multiplied by the height, so it acts as width per unit of height. For
    // example, 48 px of height with a heightRatio of 2 gives a width of 96.
    val newWidth =
        when {
          dataWidth != null -> ViewUtils.intDpToPxInt(dataWidth.toInt())
          data != null && dataHeight != null -> {
            val aspectRatio = data.heightRatio * ViewUtils.intDpToPxInt(dataHeight.toInt()).toFloat()
            aspectRatio.toInt()
          }
          else -> ViewUtils.resolveDimenPixelOffset(width, context)
        }

    val layoutParams = layoutParams
    if ((layoutParams.height != newHeight) || (layoutParams.width != newWidth)) {
      layoutParams.width = newWidth
      layoutParams.height = newHeight
      setLayoutParams(layoutParams)
      requestLayout()
    }
  }

/** Sizes [view] for [data] as [applyAnimationHeight] does. */
fun setAnimationParams(view: ZLottieAnimationView?, data: AnimationData?, defaultHeightRatio: Float?, defaultHeight: Int) =
    view.applyAnimationHeight(data, defaultHeightRatio, defaultHeight)

fun ZLottieAnimationView?.applyAnimationHeight(
  data: AnimationData?,
  defaultHeightRatio: Float?,
  defaultHeight: Int
) {
  if (this == null) return

  val url = data?.url
  if (url.isNullOrEmpty()) {
    return
  }

  val dataHeight = data?.height
  val newHeight =
    if (dataHeight != null) {
      ViewUtils.intDpToPxInt(dataHeight.toInt())
    } else {
      // defaultHeight is already in pixels and is used as is; only the data height goes through dp
      // conversion.
      defaultHeight
    }

  // The ratio comes from data first, then from defaultHeightRatio, then 1, which makes a square.
  val heightRatio = data?.heightRatio ?: defaultHeightRatio ?: 1f

  val newWidth =
    newHeight * heightRatio

  val layoutParams = layoutParams
  // The width is truncated when compared and stored. For example, 72 px with a ratio of 1.5 gives
  // 108.
  if ((layoutParams.height != newHeight) || (layoutParams.width != newWidth.toInt())) {
    layoutParams.width = newWidth.toInt()
    layoutParams.height = newHeight
    setLayoutParams(layoutParams)
    requestLayout()
  }
}

fun loadThemedImage(height: Int, imageView: ZRoundedImageView, data: ImageData?) {
    val themedImageData = data?.themedImageData
    val url = themedImageData?.url
    if (themedImageData == null || url.isNullOrEmpty()) {
        imageView.setVisibility(View.GONE)
        return
    }

    imageView.setVisibility(View.VISIBLE)
    // This must run before Glide.with. The url comes from themedImageData, not from data's own
    // url.
    ZImageLoader.requireInit()
    Glide.with(imageView.context).load(url).apply(ZImageLoader.defaultOptions())
        .into(ThemedImageHeightTarget(height, imageView, themedImageData))
}


fun ImageData?.loadImage(
     imageView: ZRoundedImageView,
     widthInPixels: Int,
     shouldLoadAsGif: Boolean = false,
   ) {
     val themedImageData = this?.themedImageData
     val url = themedImageData?.url
     if (themedImageData == null || url.isNullOrEmpty()) {
       imageView.setVisibility(View.GONE)
       return
     }

     imageView.setVisibility(View.VISIBLE)
     // Clearing first keeps a reused view from showing its previous image while the new one loads.
     imageView.setImageDrawable(null)
     ZImageLoader.requireInit()
     val target = ThemedImageWidthTarget(widthInPixels, imageView, themedImageData)
     if (shouldLoadAsGif) {
       Glide.with(imageView.context).`as`(Drawable::class.java).load(url)
         .apply(ZImageLoader.defaultOptions()).into(target)
       return
     }
     Glide.with(imageView.context).load(url).apply(ZImageLoader.defaultOptions()).into(target)
   }

fun appendSubtitles(
    stringBuilder: SpannableStringBuilder,
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>,
    subtitleSizeDefault: Float? = null,
    subtitleColorDefault: Int? = null,
    spaceDecoration: String = "  ",
    isSubtitleColorNull: Boolean = true,
) {
    // Rows whose horizontalSubtitles is null add neither text nor a newline.
    verticalSubtitles.forEachIndexed { index, verticalSubtitle ->
        val list = verticalSubtitle.horizontalSubtitles ?: return@forEachIndexed
        stringBuilder.append(
            buildSubtitleText(
                context,
                list,
                subtitleSizeDefault,
                subtitleColorDefault,
                spaceDecoration,
                isSubtitleColorNull
            )
        )

        if (index != verticalSubtitles.size - 1) {
            stringBuilder.append("\n")
        }
    }
}

fun buildSubtitleText(
    context: Context,
    subtitles: List<TextData?>,
    subtitleSizeDefault: Float?,
    subtitleColorDefault: Int?,
    spaceDecoration: String,
    isSubtitleColorNull: Boolean,
): SpannableStringBuilder =
    SpannableStringBuilder("").apply {
        subtitles.forEachIndexed { subtitleIndex, subtitle ->
            if (subtitle == null || subtitle.text.isNullOrEmpty()) return@forEachIndexed
            // The subtitle's own font decides the size when present; otherwise subtitleSizeDefault
            // is used, which may be null.
            val subtitleTextSize = subtitle.font?.let { ViewUtils.getTextSizeType(it).toFloat() } ?: subtitleSizeDefault
            val subtitleColor = ViewUtils.resolveColor(context, subtitle.color)
            val subtitleTextColor = subtitleColor ?: subtitleColorDefault
            // A prefix icon wins over a suffix icon. The flag passed below tells buildIconText
            // which side to place it on.
            val icon = subtitle.prefixIcon ?: subtitle.suffixIcon
            val iconColor = ViewUtils.resolveColorData(context, icon?.color) ?: subtitleColorDefault
            val iconSize = if (icon?.fontSize != null) {
                ZTextView.getTextSizeInPx(
                    ViewUtils.getIconSizeType(icon),
                    context.resources
                ).toFloat()
            } else {
                null
            }
            val iconCode = icon?.code
            val subtitleText =
                if (icon != null && !iconCode.isNullOrEmpty() && subtitleTextSize != null && subtitleTextColor != null) {
                    SpannableStringBuilder(
                        ViewVisibilityUtils.buildIconText(
                            context,
                            subtitle.prefixIcon != null,
                            icon.code ?: "",
                            subtitle.text ?: "",
                            subtitleTextSize,
                            subtitleTextColor,
                            isSubtitleColorNull,
                            iconColor,
                            iconSize?.let { floatArrayOf(it) }
                        )
                    )
                } else {
                    // Only isMarkdown == 1 is parsed; markDownVersion defaults to 1.
                    val text: CharSequence? = if (subtitle.isMarkdown == 1) {
                        ViewUtils.parseMarkdown(context, subtitle.text, false, subtitle.markDownVersion ?: 1, null)
                    } else {
                        subtitle.text
                    }
                    SpannableStringBuilder(text)
                }
            // When a color is set, it spans the whole piece, icon included. A color that cannot be
            // resolved falls back to the theme color.
            subtitle.color?.let {
                ForegroundColorSpan(
                    ViewUtils.resolveColorData(context, it) ?: ViewUtils.getDefaultThemeColor(context)
                )
            }?.let { span ->
                subtitleText.setSpan(span, 0, subtitleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            append(subtitleText)

            // The separator goes after every index except the last, so null or empty items skipped
            // earlier still leave their neighbours' separators.
            if (subtitleIndex != subtitles.lastIndex) {
                append(spaceDecoration)
            }
        }
    }

/**
 * With no default size or color, a subtitle without a font or a resolvable color never takes the
 * icon path.
 */
fun buildSubtitleTextDefault(
    context: Context,
    subtitles: List<TextData?>,
    spaceDecoration: String,
) = buildSubtitleText(context, subtitles, null, null, spaceDecoration, true)

/**
 * The parameter names do not match their roles. subtitleOrientationVertical is the text type of
 * the rows, subtitleOrientationHorizontal their colour attribute, and gap is the maxLines fallback.
 * horizontalTagHorizontalPadding, horizontalTagVerticalPadding and textViewRightAndLeftPadding are
 * dimension resource ids, while prefixImageSizeOverride is in pixels.
 */
fun populateVerticalSubtitles(
      context: Context,
      verticalSubtitles: List<VerticalSubtitleListingData>,
      linearLayout: LinearLayout,
      subtitleOrientationVertical: Int,
      subtitleOrientationHorizontal: Int,
      leftIcon: Int? = null,
      textViewRightAndLeftPadding: Int? = null,
      gap: Int = Int.MIN_VALUE,
      verticalSubtitleView: VerticalSubtitleView?,
      horizontalTagVerticalPadding: Int? = null,
      horizontalTagHorizontalPadding: Int? = null,
      prefixImageSizeOverride: Int? = null,
      isTagColorNull: Boolean? = null,
      isHorizontalSubtitleAtomicTextView: Boolean = false
) {
    // Up to three rows without tags and with at most one subtitle each go to the vertical subtitle view
    val areTagsEmpty = verticalSubtitles.size <= 3 && verticalSubtitles.all {
        it.horizontalTags == null && (it.horizontalSubtitles?.size ?: 0) <= 1
    }
    if (areTagsEmpty && verticalSubtitleView != null) {
        verticalSubtitleView?.visibility = View.VISIBLE
        linearLayout.visibility = View.GONE
        verticalSubtitleView?.bind(verticalSubtitles, subtitleOrientationVertical, subtitleOrientationHorizontal, leftIcon, textViewRightAndLeftPadding, gap, prefixImageSizeOverride, isTagColorNull, isHorizontalSubtitleAtomicTextView)
    } else {
        verticalSubtitleView?.visibility = View.GONE
        linearLayout.visibility = View.VISIBLE
        // Clearing first keeps a rebind from stacking new rows on top of old ones.
        linearLayout.removeAllViews()
        verticalSubtitles.forEach { verticalSubtitle ->
            val verticalLinearLayout = LinearLayout(context)
            verticalLinearLayout.orientation = LinearLayout.HORIZONTAL
            verticalLinearLayout.gravity = Gravity.CENTER_VERTICAL
            // Tags take precedence: a row with both tags and subtitles shows only its tags.
            if (verticalSubtitle.horizontalTags != null) {
                val horizontalTags = verticalSubtitle.horizontalTags
                verticalLinearLayout.removeAllViews()
                val leftAndRightPadding = horizontalTagHorizontalPadding
                    ?: R.dimen.sushi_spacing_mini
                val markerLeftAndRightPadding = ViewUtils.resolveDimenPixelOffset(leftAndRightPadding, context)
                val markerTopAndBottomPadding = ViewUtils.resolveDimenPixelOffset(R.dimen.sushi_spacing_micro, context)
                horizontalTags?.forEach { horizontalTag ->
                    val horizontalLinearLayoutTagTextView = ZTextView(context)
                    ViewUtils.setMarkdownTextWithDefaults(
                        horizontalLinearLayoutTagTextView,
                        ZTextData.Companion.create(type = subtitleOrientationVertical,
                            textData = horizontalTag.tagText,
                            textColorAttr = subtitleOrientationHorizontal,
                            maxLines = gap))
                    val tagCornerRadius = horizontalTag.cornerRadius
                    // The corner radius is the tag's value in dp, or micro spacing when the tag
                    // has none.
                    ViewUtils.setRoundedBackgroundColor(
                        ZColorData.Companion.create(horizontalTag.tagColorData, defaultColorRes = R.color.color_transparent).getColor(context),
                        (if (tagCornerRadius != null) {
                            ViewUtils.intDpToPxInt(tagCornerRadius)
                        } else {
                            ViewUtils.resolveDimenPixelOffset(R.dimen.sushi_spacing_micro, context)
                        }).toFloat(),
                        horizontalLinearLayoutTagTextView
                    )
                    horizontalLinearLayoutTagTextView.setPadding(
                        markerLeftAndRightPadding,
                        markerTopAndBottomPadding,
                        markerLeftAndRightPadding,
                        markerTopAndBottomPadding
                    )
                    verticalLinearLayout.addView(horizontalLinearLayoutTagTextView)
                    leftIcon?.let {
                        horizontalLinearLayoutTagTextView.compoundDrawablePadding =
                            ViewUtils.resolveDimenPixelOffset(it, horizontalLinearLayoutTagTextView.context)
                    }
                    // A LinearLayout gives a child without params LinearLayout.LayoutParams inside
                    // addView. This cast only succeeds after the addView above; before it the
                    // params are null and the margin would be lost.
                    val layoutParams = horizontalLinearLayoutTagTextView.layoutParams as? LinearLayout.LayoutParams
                    val microPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    layoutParams?.marginEnd = microPadding
                    horizontalLinearLayoutTagTextView.layoutParams = layoutParams
                }
                // Only top padding is set, from a dimension resource id.
                verticalLinearLayout.setPadding(
                    0,
                    context.resources.getDimensionPixelSize(
                        horizontalTagVerticalPadding ?: R.dimen.sushi_spacing_micro
                    ), 0, 0
                )
            } else {
                val horizontalSubtitles = verticalSubtitle.horizontalSubtitles
                verticalLinearLayout.removeAllViews()
                horizontalSubtitles?.forEach { horizontalSubtitle ->
                    if (horizontalSubtitle.prefixImage != null) {
                        val prefixImageView = ImageView(context)
                        // The override is used directly as pixels for both sides of the default
                        // size.
                        val width = prefixImageSizeOverride ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                        val height = prefixImageSizeOverride ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                        val laidOutImageHeight: Int
                        val laidOutImageWidth: Int
                        if (horizontalSubtitle.prefixImage?.width != null) {
                            laidOutImageWidth = horizontalSubtitle.prefixImage?.width?.let {
                                ViewUtils.intDpToPxInt(it)
                            } ?: width
                            // The width takes precedence, and the height is width divided by
                            // aspectRatio. For example, 16 dp at density 2 gives 32 px, and a
                            // ratio of 2 gives a height of 16.
                            laidOutImageHeight =
                                laidOutImageWidth.toFloat().div(horizontalSubtitle.prefixImage?.aspectRatio
                                 ?: 1f)
                                .toInt()
                        } else if (horizontalSubtitle.prefixImage?.height != null) {
                            laidOutImageHeight =
                                horizontalSubtitle.prefixImage?.height?.let {
                                    ViewUtils.intDpToPxInt(it)
                                } ?: height
                            // With only a height, the width is height times aspectRatio; a null
                            // ratio gives a square.
                            laidOutImageWidth =
                                laidOutImageHeight.times(horizontalSubtitle.prefixImage?.aspectRatio
                                    ?: 1f).toInt()
                        } else {
                            laidOutImageWidth = width
                            laidOutImageHeight = height
                        }
                        prefixImageView.layoutParams =
                            ViewGroup.LayoutParams(
                                laidOutImageWidth,
                                laidOutImageHeight
                            )
                        ViewUtils.setImageData(
                            prefixImageView, ZImageData.fromImageData(
                                imageData = horizontalSubtitle.prefixImage,
                                scaleType = ImageView.ScaleType.FIT_XY
                            )
                        )
                        verticalLinearLayout.addView(prefixImageView)
                    }
                val horizontalLinearLayoutTextView = ZTextView(context)
                    ViewUtils.setMarkdownTextWithDefaults(
                        horizontalLinearLayoutTextView,
                        ZTextData.Companion.create(
                            type = subtitleOrientationVertical,
                            textData = horizontalSubtitle,
                            textColorAttr = subtitleOrientationHorizontal,
                            maxLines = horizontalSubtitle.maxLines ?: gap))
                    // Added before its margins are set below, because the
                    // LinearLayout.LayoutParams cast needs the params that addView assigns.
                    verticalLinearLayout.addView(horizontalLinearLayoutTextView)
                    leftIcon?.let {
                        horizontalLinearLayoutTextView.compoundDrawablePadding =
                            ViewUtils.resolveDimenPixelOffset(it, horizontalLinearLayoutTextView.context)
                    }
                    // Spacing around each subtitle, wider after a prefix image
                    val layoutParams = horizontalLinearLayoutTextView.layoutParams as? LinearLayout.LayoutParams
                    layoutParams?.marginStart = if (horizontalSubtitle.prefixImage != null) {
                        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    } else {
                        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    }
                    val microPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    layoutParams?.marginEnd = microPadding
                    horizontalLinearLayoutTextView.layoutParams = layoutParams
                }
                // textViewRightAndLeftPadding is used as the top padding, defaulting to nano
                // spacing.
                verticalLinearLayout.setPadding(
                    0,
                    context.resources.getDimensionPixelSize(textViewRightAndLeftPadding ?: R.dimen.sushi_spacing_nano),
                    0,
                    0
                )
            }
            linearLayout.addView(verticalLinearLayout)
        }
    }
}

/**
 * Sizes [imageContainer], the frame of [imageView], for [imageData]: with [wrapContent] it drops its
 * padding and wraps the image; else it is a square of the image's width in dp, or [defaultSize]
 * pixels when the data gives none. The image view is hidden when the data has no url.
 */
fun bindImageContainerProperties(
    imageContainer: View,
    imageView: View?,
    imageData: ImageData?,
    defaultSize: Int,
    wrapContent: Boolean
) {
    imageView?.visibility = if (imageData?.url.isNullOrBlank()) View.GONE else View.VISIBLE
    val params = imageContainer.layoutParams ?: return
    if (wrapContent) {
        imageContainer.setPadding(0, 0, 0, 0)
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    } else {
        val size = imageData?.width?.let { ViewUtils.dpToPx(it) } ?: defaultSize
        params.width = size
        params.height = size
    }
    imageContainer.layoutParams = params
}

/**
 * Shows [data] in [imageView] and styles [imageContainer] as its rounded frame, with the image's
 * border as stroke when present. Hides both views when the image has no url.
 */
fun setImageWithContainer(
    imageView: ZRoundedImageView?,
    imageContainer: ViewGroup,
    data: ImageData?,
    size: Int
) {
    if (imageView == null) return
    // A url made only of whitespace counts as missing, and both views are hidden.
    val imageData = data?.takeIf { !it.url.isNullOrBlank() }
    if (data == null || imageData == null) {
        imageContainer.visibility = View.GONE
        imageView.visibility = View.GONE
        return
    }
    imageView.visibility = View.VISIBLE
    imageContainer.visibility = View.VISIBLE
    val borderWidthPx = data.border?.width?.let { CalvizoUiHelpers.convertFloatToInteger(it) }
    // This must run before the radius is read, because the circle radius is half of the width
    // written into layoutParams here. For a 60 px wide circle image the radius is 30, and a
    // borderWidthPx of 2 makes the container radius 32.
    imageView.applyImageSize(data, size, size)
    val imageCornerRadius = getImageCornerRadius(
        imageView,
        imageData.type,
        (imageView.layoutParams.width / 2).toFloat()
    )
    // Adding the border width keeps the container's rounded edge concentric with the image, which
    // sits inside the container's padding.
    val containerCornerRadius = imageCornerRadius + (borderWidthPx ?: 0)
    ViewUtils.loadImageOrHide(imageView, imageData, null)
    imageView.setCornerRadius(imageCornerRadius)
    val context = imageView.context
    val border = data.border
    if (border != null) {
        val bgColor = ViewUtils.resolveColor(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent)
        val borderColorData = border.colors?.let { ListUtils.getItemAt(0, it) }
        val borderColor = ViewUtils.resolveColorData(context, borderColorData)
            ?: ContextCompat.getColor(context, R.color.color_transparent)
        val borderWidth = border.width
        ViewUtils.setRoundedBackgroundWithStroke(
            imageContainer,
            bgColor,
            containerCornerRadius,
            borderColor,
            if (borderWidth != null) {
                ViewUtils.floatDpToPxInt(borderWidth)
            } else {
                ViewUtils.resolveDimenPixelOffset(R.dimen.sushi_spacing_femto, context)
            }
        )
        val borderWidth2 = border.width
        // The padding equals the border width so the image sits inside the stroke. The width is
        // truncated to whole dp before conversion here, so a 1.5 dp border pads by 1 dp while the
        // stroke uses 1.5 dp.
        val padding = if (borderWidth2 != null) {
            ViewUtils.intDpToPxInt(borderWidth2.toInt())
        } else {
            ViewUtils.resolveDimenPixelOffset(R.dimen.sushi_spacing_femto, context)
        }
        imageContainer.setPadding(padding, padding, padding, padding)
        return
    }
    ViewUtils.setRoundedBackgroundColor(
        ViewUtils.resolveColor(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent),
        containerCornerRadius,
        imageContainer
    )
    val padding = ViewUtils.resolveDimenPixelOffset(R.dimen.sushi_spacing_femto, context)
    imageContainer.setPadding(padding, padding, padding, padding)
}

fun View.applyGradientBackground(
   gradientColorData: GradientColorData,
   cornerRadius: Float,
   defaultOrientation: GradientDrawable.Orientation,
   defaultStrokeColor: Int,
   strokeWidth: Int
   ) {
   // Null or empty colors leave the current background untouched.
   val colors = gradientColorData.themedGradientData.colors?.takeIf { it.isNotEmpty() } ?: return

   val gradientDrawable = GradientDrawable().apply {
     shape = GradientDrawable.RECTANGLE
     // Orientation comes from the themed config data when it is a GradientColorData, otherwise
     // from this data. Colors always come from themedGradientData.
     val orientationData =
       gradientColorData.themedDataFromConfig?.themedData as? GradientColorData ?: gradientColorData
     gradientType = GradientDrawable.LINEAR_GRADIENT
     orientation = ViewUtils.parseOrientation(orientationData) ?: defaultOrientation

     if (colors.size == 1) {
       context?.let { ViewUtils.resolveColorData(it, colors.first()) }?.let {
         setColor(it)
       }
     } else {
       // Colors that cannot be resolved are dropped, so the gradient can have fewer stops than the
       // data.
       val colorInts = colors.mapNotNull { color ->
         context?.let { ViewUtils.resolveColorData(it, color) }
       }.toIntArray()
       setColors(colorInts)
     }

     this.cornerRadius = cornerRadius
     // The stroke is always set, even when strokeWidth is 0.
     setStroke(strokeWidth, defaultStrokeColor)
   }

   background = gradientDrawable
 }

/**
 * radius is a dimension resource id and color is a color resource id. The returned view is already
 * in this group's overlay, so dropping it means removing it from the overlay.
 */
fun ViewGroup.createShimmerOverlay(radius: Int, color: Int): ShimmerView {
    val shimmerChildView = ShimmerChildView(context)
    val shimmerLayoutView = FrameLayout(context)
    ViewUtils.setRoundedBackgroundColor(
        ContextCompat.getColor(context, color),
        context.resources.getDimension(radius),
        shimmerChildView
    )
    shimmerChildView.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )
    shimmerLayoutView.addView(shimmerChildView)
    val shimmerView = ShimmerView(context)
    shimmerView.removeAllViews()
    shimmerView.layoutView = shimmerLayoutView
    shimmerView.addView(shimmerLayoutView)
    // Measure the shimmer view
    val rect = Rect()
    // The overlay never measures or lays out its views, so the shimmer is sized here to this
    // group's drawing rect. If this runs before the group has been laid out, the rect is empty and
    // the shimmer has zero size.
    getDrawingRect(rect)
    shimmerView.measure(
        View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY)
    )
    shimmerView.layout(0, 0, rect.right, rect.bottom)
    overlay.add(shimmerView)
    return shimmerView
}

fun applyStepperColors(
    context: Context,
    dishStepper: ZStepper,
    stepperColorConfig: StepperColorConfig?,
    fallbackColorConfig: ZStepperV2.ColorConfig?
) {
    // Nothing is applied without a fallback config, even when stepperColorConfig is set, because
    // every unresolved color falls back to it.
    val fallbackColorConfig1 = fallbackColorConfig ?: return

    val fallbackMaxCountPositiveActionButtonColor: Int? =
        fallbackColorConfig1.maxCountPositiveActionButtonColor
    val fallbackCurrentColors: ZStepperV2.ColorConfig = fallbackColorConfig1

    val primaryBgColor = fallbackCurrentColors.bgColor
    val primaryBorderColor = fallbackCurrentColors.borderColor
    val primaryIconColor = fallbackCurrentColors.negativeActionButtonColor
    val primaryTextColor = fallbackCurrentColors.textColor


    // 1. Determine the ACTIVE state colors
    stepperColorConfig?.activeStateColorConfig?.let { activeColor ->
        val activeTextColor = ViewUtils.resolveColor(context, activeColor.textColor) ?: primaryTextColor
        // The config's iconColor fills the positive button. The max-count color falls back to the
        // fallback config's own value, which may be null.
        val activePositiveButtonColor = ViewUtils.resolveColorData(context, activeColor.iconColor) ?: primaryIconColor
        val activeStrokeColor = ViewUtils.resolveColorData(context, activeColor.borderColor) ?: primaryBorderColor
        val activeBgColor = ViewUtils.resolveColorData(context, activeColor.bgColor) ?: primaryBgColor
        val activeMaxCountPositiveActionButtonColor = ViewUtils.resolveColorData(
            context, activeColor.maxCountPositiveActionButtonColor) ?: fallbackMaxCountPositiveActionButtonColor

        dishStepper.setEnabledColorConfig(
            activeTextColor,
            activePositiveButtonColor,
            activeMaxCountPositiveActionButtonColor,
            activeStrokeColor,
            activeBgColor
        )
    }

    // 2. Determine the ACTIVE ZERO state colors
    stepperColorConfig?.activeZeroStateColorConfig?.let { zeroStateColor ->
        val zeroTextColor = ViewUtils.resolveColor(context, zeroStateColor.textColor) ?: primaryTextColor
        val zeroPositiveActionButtonColor = ViewUtils.resolveColorData(context, zeroStateColor.iconColor)
            ?: primaryIconColor
        val zeroStrokeColor = ViewUtils.resolveColorData(context, zeroStateColor.borderColor)
            ?: primaryBorderColor
        val zeroBgColor = ViewUtils.resolveColorData(context, zeroStateColor.bgColor)
            ?: primaryBgColor
        val zeroMaxCountPositiveActionButtonColor = ViewUtils.resolveColorData(context, zeroStateColor.maxCountPositiveActionButtonColor)
            ?: fallbackMaxCountPositiveActionButtonColor

        val availableStepperVersion = dishStepper.stepperVersion
        // Version 1 takes the zero-state colors through its enabled properties and needs refresh
        // to show them. Version 2 takes them on versionedView. Any other version ignores the
        // zero-state config.
        val shouldFallbackToLegacyMode = availableStepperVersion == 1
        val isNewFormatMode = availableStepperVersion == 2
        when {
            shouldFallbackToLegacyMode -> {
                dishStepper.enabledBgColor = zeroBgColor
                // Both buttons get the same icon color; the negative button has no separate
                // zero-state color.
                dishStepper.enabledNegativeButtonColor = zeroPositiveActionButtonColor
                dishStepper.enabledPositiveButtonColor = zeroPositiveActionButtonColor
                dishStepper.enabledStrokeColor = zeroStrokeColor
                dishStepper.enabledTextColor = zeroTextColor
                dishStepper.refresh()
            }
            isNewFormatMode -> {
                dishStepper.versionedView.setEnabledZeroColorConfig(
                    ZStepperV2.ColorConfig2(
                        zeroTextColor,
                        zeroPositiveActionButtonColor,
                        zeroPositiveActionButtonColor,
                        zeroStrokeColor,
                        zeroBgColor,
                        zeroMaxCountPositiveActionButtonColor
                    )
                )
            }
        }
    }
}

fun View.applyDimenRatio(ratio: DimenRatioData, aspectRatio: Float) {
    val ratioValue = ratio.ratio
    if (ratioValue != null) {
        // Only the type "width" scales from the display width; any other type, including null,
        // scales from the display height. For example, a display width of 1080, a ratio of 0.5 and
        // an aspect of 1.5 give 540 by 360. A null ratio changes nothing.
        if (ratio.type == "width") {
            val width = ViewUtils.getDisplayWidth(context) * ratioValue
            // Params are changed in place without requestLayout, so the size shows on the next
            // layout pass.
            layoutParams.width = width.toInt()
            layoutParams.height =
                (width / aspectRatio).toInt()


        } else {
            val height = ViewUtils.getScreenHeight(context) * ratioValue
            layoutParams.width = (aspectRatio * height).toInt()
            layoutParams.height = height.toInt()
        }
    }
}

/**
 * Shows the icon code of [data] in [overLayIconView] together with [overlayView],
 * or hides both views when there is no icon code.
 *
 * @param overlayView       View shown behind the overlay icon
 * @param overLayIconView   View which will show the overlay icon
 * @param data              IconData
 */
fun setOverlayIcon(overlayView: View, overLayIconView: ZIconFontTextView, data: IconData?) {
  if (data?.code.isNullOrEmpty()) {
    overLayIconView.visibility = View.GONE
    overlayView.visibility = View.GONE
  } else {
    overLayIconView.text = data?.code
    overLayIconView.visibility = View.VISIBLE
    overlayView.visibility = View.VISIBLE
  }
}

fun applyGradientBackgroundSimple(
   view: View?,
   gradientColorData: GradientColorData,
   cornerRadius: Float
   ) {
   // Unlike applyGradientBackground, this uses the raw colors rather than the themed ones, sets no
   // stroke, and defaults the orientation to LEFT_RIGHT.
   val colors = gradientColorData.colors?.takeIf { it.isNotEmpty() }
    if (colors == null) return

   val gradientDrawable = GradientDrawable().apply {
     shape = GradientDrawable.RECTANGLE
     gradientType = GradientDrawable.LINEAR_GRADIENT

     orientation = gradientColorData.let {
        ViewUtils.parseOrientation(it) ?: GradientDrawable.Orientation.LEFT_RIGHT
     }

     if (colors.size == 1) {
       view?.context?.let { ViewUtils.resolveColorData(it, colors.first()) }?.let {
         setColor(it)
       }
     } else {
       val colorInts = colors.mapNotNull { color ->
         view?.context?.let { ViewUtils.resolveColorData(it, color) }
       }.toIntArray()
       setColors(colorInts)
     }

     this.cornerRadius = cornerRadius
   }
    view?.background = gradientDrawable
 }

fun View?.applyGradientCornerRadii(
   gradientData: GradientColorData,
   radii: FloatArray,
   defaultOrientation: GradientDrawable.Orientation
   ) {
   val view = this
   val colors = gradientData.colors?.takeIf { it.isNotEmpty() } ?: return

   val gradientDrawable = GradientDrawable().apply {
     shape = GradientDrawable.RECTANGLE
     gradientType = GradientDrawable.LINEAR_GRADIENT
     // The orientation always comes from the argument, never from gradientData.
     orientation = defaultOrientation

     if (colors.size == 1) {
       view?.context?.let { ViewUtils.resolveColorData(it, colors.first()) }?.let {
         setColor(it)
       }
     } else {
       val colorInts = colors.map { color ->

         view?.context?.let { ViewUtils.resolveColorData(it, color) }
       }.filterNotNull().toIntArray()
       setColors(colorInts)
     }

     // GradientDrawable needs eight values here, an x and y pair for each corner.
     this.cornerRadii = radii
   }

   view?.background = gradientDrawable
 }

/** Creates a [GradientDrawable] from [GradientColorData].
 * If only one color is provided, it sets that as the background color.
 * If multiple colors are provided, it creates a linear gradient. */
fun GradientColorData.createGradientDrawable(
   context: Context,
   defaultOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
   elevatedBgRadiusList: FloatArray
   ): GradientDrawable? {
   val data = this
   // Null or empty colors return null rather than an empty drawable.
   val colors = data.colors?.takeIf { it.isNotEmpty() } ?: return null

   val gradientDrawable = GradientDrawable().apply {
     shape = GradientDrawable.RECTANGLE
     // Any radius set here is replaced, because both branches below assign cornerRadii and
     // GradientDrawable then draws the per-corner radii. elevatedBgRadiusList needs eight values,
     // an x and y pair for each corner.
     if (data.cornerRadius > 0f) {
       this.cornerRadius = data.cornerRadius
     }
     // A stroke is added only when both color and width are present. The width is truncated to
     // whole pixels, so 1.8 becomes 1.
     data.strokeColor?.getColor(context)?.let { color ->
       data.strokeWidth?.let { width ->
         setStroke(width.toInt(), color)
       }
     }
     if (colors.size < 2) {
       setColor(
         ViewUtils.resolveColorData(context, colors[0]) ?: context.resources.getColor(R.color.sushi_white)
       )
       cornerRadii = elevatedBgRadiusList
     } else {
       val colorsArray = IntArray(colors.size)
       // Unresolvable colors become white rather than being dropped, so the gradient keeps one
       // stop for each entry in colors.
       data.colors?.forEachIndexed { index, s ->
         colorsArray[index] =
           ViewUtils.resolveColorData(context, s) ?: context.resources.getColor(R.color.sushi_white)
       }
       gradientType = GradientDrawable.LINEAR_GRADIENT
       orientation = defaultOrientation
       setColors(colorsArray)
       cornerRadii = elevatedBgRadiusList
     }
   }

   return gradientDrawable
 }

/**
 * Returns the largest number of lines that any of [items] needs when laid out in
 * [availableWidth] reduced by [elevationPadding].
 */
fun Context.measureMaxTextWidth(
    items: List<String>,
    elevationPadding: Float,
    typeface: Typeface,
    textSize: Float,
    availableWidth: Float?
): Int {
    if (items.isEmpty()) return 0
    // availableWidth must not be null; the !! throws otherwise. Despite the function name, the
    // result is a line count.
    val width = availableWidth!! - elevationPadding
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        this.typeface = typeface
        this.textSize = textSize
    }

    return items.mapIndexed { index, _ ->
        ViewUtils.getLineCount(items[index], width, paint)}.max()
}

/** Corner radius for an image of the given [type]; circles use [circleRadius] when given. */
fun getImageCornerRadius(view: View, type: ImageType?, circleRadius: Float?): Float =
    when (type) {
        ImageType.ROUNDED -> view.resources.getDimension(R.dimen.sushi_spacing_mini)
        ImageType.CIRCLE -> circleRadius ?: view.resources.getDimension(R.dimen.sushi_spacing_extra)
        else -> view.resources.getDimension(R.dimen.dimen_0)
    }

/**
 * Applies image sizing to a [ZRoundedImageView] based on the provided
 * [ImageData] and base sizes.
 *
 * The logic prioritizes image dimensions (width/height/aspectRatio) from [ImageData]
 * over the base sizes.
 *
 * @param zRoundedImageView The [ZRoundedImageView] to apply the sizing to.
 * @param data The [ImageData] containing optional dimension information.
 * @param baseWidth The base width in pixels.
 * @param baseHeight The base height in pixels.
 */
fun applyImageSizing(
  zRoundedImageView: ZRoundedImageView?,
  data: ImageData?,
  baseWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT,
  baseHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
  var finalWidth = baseWidth
  var finalHeight = baseHeight
  // The base sizes are written first and stay in place when the url is empty.
  zRoundedImageView?.layoutParams?.width = finalWidth
  zRoundedImageView?.layoutParams?.height = finalHeight

  ViewUtils.loadImageOrHide(zRoundedImageView, data, null)

  if (zRoundedImageView != null) {
    val dataUrl = data?.url
    val height = data?.height
    val width = data?.width
    if (!dataUrl.isNullOrEmpty()) {
      if (height != null && width != null) {
        finalHeight = ViewUtils.intDpToPxInt(height)
        finalWidth = ViewUtils.intDpToPxInt(width)
        zRoundedImageView.layoutParams.width =  finalWidth
        zRoundedImageView.layoutParams.height =  finalHeight

      } else if (height != null) {
        finalHeight = ViewUtils.intDpToPxInt(height)
        zRoundedImageView.layoutParams.height =  finalHeight
        // With only a height, the width is height times aspectRatio. For example, 30 dp at density
        // 2 gives 60 px, and a ratio of 1.5 gives a width of 90.
        zRoundedImageView.layoutParams.width =  finalHeight.times(data?.aspectRatio ?: 1f).toInt()
      } else if (width != null) {
        finalWidth = ViewUtils.intDpToPxInt(width)
        zRoundedImageView.layoutParams.width =  finalWidth
        // With only a width, the height is width divided by aspectRatio, or equal to the width
        // when the ratio is null.
        zRoundedImageView.layoutParams.height =  finalWidth.div(data?.aspectRatio ?: 1f).toInt()
      }
      // No size in data: keep the base width and height.
      else {
        zRoundedImageView.layoutParams.width  = finalWidth
        zRoundedImageView.layoutParams.height = finalHeight
      }
    }
  }
}

fun ZRoundedImageView.applyImageAspect(
  data: ImageData?,
  ratioHeight: Int,
  ratioWidth: Int,
  aspectRatioDefault: Float,
  isMediumPostBlock: Boolean
) {
  if (data != null) {
    var targetWidth = ratioWidth
    var targetHeight = ratioHeight

    // --- 1. Determine Target NET Width and NET Height ---

    if (data.width != null && data.height != null) {
      // Case 1: Both width and height are specified in data.
      targetHeight = data.height?.let { ViewUtils.intDpToPxInt(it) } ?: targetHeight
      targetWidth = data.width?.let { ViewUtils.intDpToPxInt(it) } ?: targetWidth
    } else if (data.aspectRatio != null && data.height != null) {
      // Case 2: Height is specified, calculate width using aspect ratio.
      val height = if (isMediumPostBlock) data.height?.let { CalvizoUiHelpers.convertIntegerValue(it) } else data.height
      // Without isMediumPostBlock, the data height is used as pixels with no dp conversion, unlike
      // case 1. For example, a height of 100 and a ratio of 1.5 give 150 by 100.
      targetHeight = height ?: targetHeight // Use specified height
      targetWidth = (targetHeight * (data.aspectRatio ?: 1f)).toInt()
    } else if (data.aspectRatio != null && data.width != null) {
      // Case 3: Width is specified, calculate height using aspect ratio.
      val width = if (isMediumPostBlock) data.width?.let { CalvizoUiHelpers.convertIntegerValue(it) } else data.width
      targetWidth = width ?: targetWidth // Use specified width
      // For example, a width of 150 and a ratio of 1.5 give a height of 100.
      targetHeight = (targetWidth / (data.aspectRatio ?: 1f)).toInt()
    }

    // --- 2. Apply Final Sizing to the ImageView's Layout Parameters ---
    val imageLayoutParams = layoutParams
    if (imageLayoutParams == null ||
        imageLayoutParams.width != width ||
        layoutParams?.height != height) {
      layoutParams.width = targetWidth
      layoutParams.height = targetHeight
    }

    // --- 3. Apply Styling (Corner Radius) ---
    applyImageCornerRadius(
      data,
      this,
      resources.getDimension(R.dimen.dimen_0),   // Default corner radius
      aspectRatioDefault, // Corner radius for ROUNDED type
      if (targetHeight == targetWidth) (targetWidth / 2).toFloat() else aspectRatioDefault, // Corner radius for CIRCLE type
      resources.getDimension(R.dimen.dimen_0) // Corner radius for RECTANGLE type
    )
  }
}

fun applyImageCornerRadius(
    data: ImageData?,
    zRoundedImageView: ZRoundedImageView,
    cornerRadiusDefault: Float,
    cornerRadiusRounded: Float,
    cornerRadiusCircle: Float,
    cornerRadiusRectangle: Float
) {
  // A null data leaves the current corner radius unchanged.
  data ?: return
  when (data.type) {
    ImageType.ROUNDED -> zRoundedImageView.setCornerRadius(cornerRadiusRounded)
    ImageType.CIRCLE -> zRoundedImageView.setCornerRadius(cornerRadiusCircle)
    ImageType.RECTANGLE -> zRoundedImageView.setCornerRadius(cornerRadiusRectangle)
    else -> zRoundedImageView.setCornerRadius(cornerRadiusDefault)
  }
}

fun applyGradientCornerRadiiDefault(
  view: View?,
  gradientData: GradientColorData,
  radii: FloatArray
) {
  view.applyGradientCornerRadii(
    gradientData,
    radii,
    GradientDrawable.Orientation.LEFT_RIGHT
  )
}


fun View.setBackgroundStroke(elevatedBackgroundRadius: Float, elevatedBgStrokeColor: Int?, elevatedBgStrokeWidth: Int?) {
  val gradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    if (elevatedBackgroundRadius > 0f) {
      // The radius is applied only when it is positive.
      cornerRadius = elevatedBackgroundRadius
    }
    // elevatedBgStrokeWidth must be non-null whenever a color is given; the !! throws otherwise.
    elevatedBgStrokeColor?.let { color ->
      setStroke(elevatedBgStrokeWidth!!, color)
    }

  }
  background = gradientDrawable
}

fun setLayoutHeight(
    height: Int,
    view: View?
) {
    if (view == null) return
    val layoutParams = view.layoutParams
    if (layoutParams != null) {
        layoutParams.height = height
        // Reassigning the params makes the view request a new layout. Nothing happens when the
        // view has no params yet.
        view.layoutParams = layoutParams
    }
}

fun ZSwitch.applySwitchColors(data: ToggleButtonData?) {
  // Tints are applied even when data is null, using the grey and green defaults.
  this.visibility = if (data == null) View.GONE else View.VISIBLE
  this.isChecked = data?.isSelected ?: false

  val states = arrayOf(
    intArrayOf(-android.R.attr.state_checked),
    intArrayOf(android.R.attr.state_checked)
  )

  // trackColors are built from the thumb color fields and tint the thumb drawable. thumbColors are
  // built from the bg fields and tint the track. Each array must follow the order of states:
  // unchecked first, checked second.
  val trackColors = intArrayOf(
    ViewUtils.resolveColor(context, data?.unselectedThumbColor)
      ?: ContextCompat.getColor(context, R.color.sushi_grey_500),
    ViewUtils.resolveColor(context, data?.selectedThumbColor)
      ?: ContextCompat.getColor(context, R.color.sushi_green_500)
  )

  val thumbColors = intArrayOf(
    ViewUtils.resolveColor(context, data?.unselectedBgColor)
      ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
    ViewUtils.resolveColor(context, data?.selectedBgColor)
      ?: ContextCompat.getColor(context, R.color.sushi_green_200)
  )

  // A failure is logged, not thrown. If tinting the track fails, the thumb tint set just before it
  // remains.
  try {
    this.thumbDrawable.setTintList(ColorStateList(states, trackColors))
    this.trackDrawable.setTintList(ColorStateList(states, thumbColors))
  } catch (e: Exception) {
    UiLibBridge.delegate?.logException(e)
  }
}
/**
 * Highlights, in bold and in the given color, the longest prefix of the search text that
 * exists within the base text. The search is case-insensitive and progressively trims the
 * search text from the end until it finds a match or until the text becomes empty.
 */
fun createHighlightSpan(
        textToApply: Int,
        baseText: String?,
        searchText: String?
): android.text.SpannableString? {
    return if (!android.text.TextUtils.isEmpty(baseText) && !android.text.TextUtils.isEmpty(searchText)) {
        var remainingText: String = searchText!!
        val fullText: String = baseText!!
        var indx = -1

        // Example: with the base "Chicken Biryani" and the search "bir xyz", the search is trimmed
        // one character at a time until "bir" matches at index 8, so characters 8 to 11 turn bold.
        // If no single character matches, the result is null.
        while (!android.text.TextUtils.isEmpty(remainingText)) {
            indx = fullText.lowercase(Locale.getDefault())
                .indexOf(remainingText.lowercase(Locale.getDefault()))
            if (indx != -1) {
                break
            }
            remainingText = remainingText.substring(0, remainingText.length - 1)
        }

        if (indx != -1) {
            val spannable = android.text.SpannableString(fullText)
            // The end is clamped so the spans never run past the base text.
            val idx = if (remainingText.length + indx < fullText.length) {
                (remainingText.length + indx)
            } else {
                // Highlight till end of baseText
                fullText.length
            }
            // textToApply is a color int; it becomes the span color.
            spannable.setSpan(
                    android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                    indx,
                    idx,
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    android.text.style.ForegroundColorSpan(textToApply),
                    indx,
                    idx,
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable
        } else {
            null
        }
    } else {
        null
    }
}

fun View.hideKeyboard(context: Context?) {
  try {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    if (imm != null) {
      // Any view's root window token can close the keyboard for its window. A null context does
      // nothing.
      imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }
  } catch (e:Exception) {
    UiLibBridge.delegate?.logException(e)
  }
}
/**
 * Returns true when the list is null. Returns false for fewer than two items.
 * Otherwise returns true only when every horizontal subtitle of every item has
 * the same font weight, font size, color type and color tint as the first
 * item's first horizontal subtitle.
 */
fun List<VerticalSubtitleListingData>?.areSubtitlesUniform(): Boolean {
    if (this == null) return true
    if (size <= 1) return false

    // When the first item has no subtitles, the reference is null. Every subtitle then matches
    // only if its font and color fields are all null.
    val reference = this.firstOrNull()
        ?.horizontalSubtitles
        ?.firstOrNull()

    for (data in this) {
        val subtitles = data.horizontalSubtitles ?: continue
        for (subtitle in subtitles) {
            val isSame = reference?.font?.weight == subtitle.font?.weight &&
                    reference?.font?.size == subtitle.font?.size &&
                    reference?.color?.type == subtitle.color?.type &&
                    reference?.color?.tint == subtitle.color?.tint
            if (!isSame) return false
        }
    }
    return true
}

/** Applies a dimmed background behind the popup window. */
fun PopupWindow.adjustPopupDim() {
    val root = contentView.rootView
    val wm = contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val p = root.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams()
    p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    p.dimAmount = 0.5f
    wm.updateViewLayout(root, p)
}

/**
 * Ellipsizes the provided text to fit within the specified width, using text measurement.
 * The function appends "..." if the text needs more lines than allowed.
 *
 * @param availableWidth The available width in pixels for the text to be displayed.
 * @return The text truncated to fit within the provided width, followed by "..." if necessary.
 */
fun ellipsizeText(ctx: Context, textData: TextData, availableWidth: Float): String {
    // Null text gives an empty string.
    if (textData.text == null) return ""
    val weight = if (!textData.font?.weight.isNullOrEmpty()) {
        textData.font?.let { ViewUtils.getTextSizeType(it) }
    } else {
        21
    }
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = ViewUtils.getTypefaceFor(textData.font, weight ?: 11)
        textSize = ctx.resources.getDimension(ZTextView.textSizeDimenFor(weight ?: 11))
    }

    val text = if (textData.isMarkdown == 1) ViewUtils.parseMarkdown(ctx, textData.text) else textData.text
    val maxLines = textData.maxLines?:1
    val textWidth = ViewUtils.getLineCount(text.toString(), availableWidth, paint)
    // Example: with 200 px available, 2 lines allowed and a 60-character text measuring 600 px,
    // the average is 10 px per character. That estimates 40 characters, which are cut to 38 before
    // "..." is added. Markdown spans are lost because only the plain string is returned.
    return if (textWidth > maxLines && text != null) {
        // Ellipsize by measuring each character
        val avgCharWidth = paint.measureText(text.toString()) / text.toString().length
        val estimatedLength = (availableWidth * maxLines / avgCharWidth).toInt()

        // Truncate the text based on estimated length and avg width
        val endIndex = if (estimatedLength > text.length) text.length else estimatedLength
        val truncatedText = text.toString().substring(0, endIndex)

        // Append ellipsis (...) if truncated
        truncatedText.dropLast(2) + "..."

    }else text.toString()
}

fun Context?.findActivity(): Activity? {
    var context = this
    // The loop walks down the chain of base contexts. An application context or a context that is
    // not a wrapper gives null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Dynamically constructs a SimpleImageDimension with calculated width and height
 * based on the provided context, number of columns, and aspect ratio.
 *
 * @param noOfColumns The number of columns to arrange elements in.
 * @param screenPaddingAppPaddingEnd The padding used when calculating the item width.
 * @param aspectRatio The aspect ratio to maintain between width and height.
 * @return A SimpleImageDimension with calculated width and height.
 */
fun Context.buildImageDimension(
    noOfColumns: Int,
    screenPaddingAppPaddingEnd: Float,
    aspectRatio: Float
): SimpleImageDimension = when {
    // A single column uses the full display width without padding. For example, 1080 px at a ratio
    // of 1.5 gives a height of 720. aspectRatio must be non-zero.
    noOfColumns == 1 -> {
        val screenWidth = ViewUtils.getDisplayWidth(this)
        // Calculate image height based on the aspect ratio
        val imageHeight = screenWidth / aspectRatio
        SimpleImageDimension(screenWidth, imageHeight.toInt())
    }
    else -> {
        val imageWidth = ViewLayoutUtils.calculateItemWidthDefault(
            this,
            noOfColumns,
            screenPaddingAppPaddingEnd
        )
        // Calculate image height based on the aspect ratio
        val imageHeight = imageWidth / aspectRatio
        SimpleImageDimension(imageWidth, imageHeight.toInt())
    }
}

/**
 * screenPaddingAppPadding is a resource id, resolved to a float before delegating.
 */
fun Context.buildImageDimension(
     numberOfColumns: Int,
     screenPaddingAppPadding: Int,
     aspectRatio: Float
): SimpleImageDimension = buildImageDimension(
    numberOfColumns,
    ViewUtils.resolveFloatResource(screenPaddingAppPadding, this),
    aspectRatio
)

/**
 * Returns the width and height (in pixels) of the given [text] drawn with
 * the given text size and typeface.
 *
 * @param text the string whose dimensions you want to measure
 * @param textSizePx the text size in pixels
 * @param typeface optional custom font (pass `null` for system default)
 * @return a [Rect] with `width()` and `height()` of that text
 */
fun measureTextBounds(
    text: String,
    textSizePx: Float,
    typeface: Typeface?
): Rect {
    // 1) Create an anti-aliased paint with the requested size and font
    val paint = TextPaint().apply {
        isAntiAlias = true
        textSize = textSizePx
        typeface?.let { this.typeface = it }
    }

    // 2) Measure into a Rect
    val rect = Rect()
    // The bounds are relative to the baseline, so top is negative. Use width() and height() rather
    // than the edge values as positions.
    paint.getTextBounds(text, 0, text.length, rect)
    return rect
}

/**
 * A null or unlisted type falls back to CENTER_CROP.
 */
fun getScaleType(type: ScaleType?): ImageView.ScaleType {
    return when (type) {
        ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
        ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER_CROP
    }
}

fun createShimmerDrawable(baseColor: Int, highlightColor: Int): ShimmerDrawable {
    // The shimmer does not start on its own; the caller has to start the drawable. Each sweep runs
    // left to right over 700 ms on a fully opaque base.
    val shimmer = Shimmer.ColorHighlightBuilder()
        .setClipToChildren(true)
        .setDuration(700L)
        .setShape(Shimmer.Shape.LINEAR)
        .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
        .setRepeatMode(-1)
        .setAutoStart(false)
        .setBaseColor(baseColor)
        .setBaseAlpha(1f)
        .setHighlightColor(highlightColor)
        .build()
    val shimmerDrawable = ShimmerDrawable()
    shimmerDrawable.setShimmer(shimmer)
    return shimmerDrawable
}

/** Returns the number of lines the text of [data] needs within [width]. */
fun getTextSizeForLayout(
    ctx: Context,
    data: TextData?,
    width: Float,
    allowEmojis: Int
): Int {
    if (data == null || data.text == null) return 0
    val weight = if (!data.font?.weight.isNullOrEmpty()) {
        data.font?.let { ViewUtils.getTextSizeType(it) }
    } else {
        // allowEmojis is used as is as the size type when the font has no weight. Despite the
        // function name, the result is a line count.
        allowEmojis
    }
    val tp = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = ViewUtils.getTypefaceFor(data.font, weight ?: 11)
        textSize = ctx.resources.getDimension(ZTextView.textSizeDimenFor(weight ?: 11))
        // Letter spacing is in ems, so a data value of 2 becomes 0.2 em.
        letterSpacing = data.letterSpacing?.let { it / 10 } ?: 0f
    }

    val text =
        if (data.isMarkdown == 1) ViewUtils.parseMarkdown(ctx, data.text) else data.text
    return ViewUtils.getLineCount(text.toString(), width, tp)
}

/** Sets a gradient background from [colorArr] in the given [orientation]. */
fun View.applyGradientColors(
    colorArr: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP
) {
    // Corner radius and stroke are both passed as 0.
    ViewVisibilityUtils.setGradientBackground(this, colorArr, 0, 0, orientation)
}

/**
 * Returns the Okra font for the given weight, where the tens digit selects the font:
 * 3 is medium, 4 is semibold, 5 is bold and any other value is regular.
 *
 * @param ctx The context for resource resolution
 * @param weight The weight of the font
 * @return Typeface for the given weight
 */
fun getOkraTypeface(ctx: Context, weight: Int?): Typeface? {
    // weight must not be null; the !! throws otherwise. For example, 42 selects semibold.
    return when (weight!! / 10) {
        3 -> ResourcesCompat.getFont(ctx, R.font.okra_medium)
        4 -> ResourcesCompat.getFont(ctx, R.font.okra_semibold)
        5 -> ResourcesCompat.getFont(ctx, R.font.okra_bold)
        else -> ResourcesCompat.getFont(ctx, R.font.okra_regular)
    }
}

/** Sizes the view by aspect ratio; see [applyImageAspectRatio]. */
fun setImageDimensions(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, heightDimen: Int) =
    imageView.applyImageAspectRatio(imageData, aspectRatio, heightDimen)

/** Sizes the view by aspect ratio; see [applyImageAspectRatio]. */
fun ImageView?.setImageSize(data: ImageData?, aspectRatio: Float, heightDimen: Int) =
    applyImageAspectRatio(data, aspectRatio, heightDimen)

/** Sizes the view by aspect ratio; see [applyImageAspectRatio]. */
fun ImageView?.applyImageDimensions(data: ImageData?, aspectRatio: Float, heightDimen: Int) =
    applyImageAspectRatio(data, aspectRatio, heightDimen)

/** Sizes the view from the data, else from the dimension resources, and loads the image. */
fun ZRoundedImageView?.setImageData(data: ImageData?, widthDimen: Int, heightDimen: Int) =
    ImageUtils.loadImage(this, data, widthDimen, heightDimen)

/** Loads the image into a square of the dimension resource [sizeDimen], unless the data has a size. */
fun loadImageData(sizeDimen: Int, imageView: ZRoundedImageView?, data: ImageData?) =
    ImageUtils.loadImage(imageView, data, sizeDimen, sizeDimen)

/** Loads the image into a square of the dimension resource [sizeDimen], unless the data has a size. */
fun loadImageData(data: ImageData?, imageView: ZRoundedImageView?, sizeDimen: Int) =
    ImageUtils.loadImage(imageView, data, sizeDimen, sizeDimen)

/**
 * A background of the data's themed colours with one corner radius and a border; the radius and
 * border width are in pixels. See [applyGradientBackground].
 */
fun View.applyBackground(
    gradientData: GradientColorData,
    cornerRadius: Number,
    orientation: GradientDrawable.Orientation,
    borderColor: Int,
    borderWidth: Number,
) = applyGradientBackground(gradientData, cornerRadius.toFloat(), orientation, borderColor, borderWidth.toInt())

/**
 * The image helpers above as one object, for callers (Java ones among them) that call them as
 * ImageUtils.name(view, data, ...). Sizes given as Int are dimension resource ids unless the
 * parameter says pixels; a size that the image data carries (in dp) wins over them. The "set" and
 * "apply" helpers only size a view, the "load" and "bind" helpers size it and load the image into
 * it, hiding it when the image has no url.
 */
object ImageUtils {

    /**
     * Loads [imageData] into [imageView]; a rounded image view gets its corners rounded by the
     * given radii in pixels, clockwise from the top left.
     */
    @JvmStatic
    fun bindImageWithRadius(
        imageData: ImageData?,
        imageView: ImageView?,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
    ) {
        (imageView as? SushiRoundedImageView)?.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft)
        ViewUtils.setImageData(imageView, imageData)
    }

    /** Sizes the view from the data's dp size, else from the width and height dimension resources. */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData?, imageWidthDimen: Int, imageHeightDimen: Int) {
        imageView.applyImageSize(imageData, imageWidthDimen, imageHeightDimen)
    }

    /**
     * Sizes the view from the data's dp height, else from the height dimension resource
     * [widthId], and its width from the data's aspect ratio, else [aspectRatio].
     */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, widthId: Int) {
        imageView.applyImageAspectRatio(imageData, aspectRatio, widthId)
    }

    /**
     * Sizes the view to the given pixel sizes (or layout constants such as WRAP_CONTENT) and
     * rounds it by [cornerRadius] pixels; with [useDataSize] the data's dp size wins.
     */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData?, widthPx: Int, heightPx: Int, cornerRadius: Float, useDataSize: Boolean) {
        val params = imageView?.layoutParams ?: return
        params.width = imageData?.width?.takeIf { useDataSize }?.let { ViewUtils.intDpToPxInt(it) } ?: widthPx
        params.height = imageData?.height?.takeIf { useDataSize }?.let { ViewUtils.intDpToPxInt(it) } ?: heightPx
        imageView.layoutParams = params
        (imageView as? ZRoundedImageView)?.setCornerRadius(cornerRadius)
    }

    /** Sizes the view from its data alone; without a url the view keeps its size. */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData?) {
        imageView.applyImageSize(imageData, 0, 0)
    }

    @JvmStatic
    fun setImageSize(view: ImageView?, data: ImageData?, widthDimen: Int, heightDimen: Int) = setImageDimensions(view, data, widthDimen, heightDimen)

    @JvmStatic
    fun setImageSize(view: ImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = setImageDimensions(view, data, aspectRatio, heightDimen)

    /** Sizes [imageView] and its frame [container] by the square dimension resource [sizeDimen] and loads the image. */
    @JvmStatic
    fun setImageSize(imageView: ZRoundedImageView?, container: ViewGroup, data: ImageData?, sizeDimen: Int) =
        setImageWithContainer(imageView, container, data, sizeDimen)

    @JvmStatic
    fun applyImageSize(view: ImageView?, data: ImageData?, fallbackImageWidth: Int, fallbackImageHeight: Int) =
        setImageDimensions(view, data, fallbackImageWidth, fallbackImageHeight)

    @JvmStatic
    fun applyImageAspectRatio(view: ImageView?, imageData: ImageData?, fallbackAspectRatio: Float, horizontalPaddingResId: Int) =
        setImageDimensions(view, imageData, fallbackAspectRatio, horizontalPaddingResId)

    @JvmStatic
    fun setImageSizeWithRatio(view: ImageView?, data: ImageData?, ratio: Float, dimenWidthId: Int) = setImageDimensions(view, data, ratio, dimenWidthId)

    @JvmStatic
    fun setSizeByAspectRatio(imageView: ImageView?, data: ImageData?, aspectRatio: Float, sizeResId: Int) = setImageDimensions(imageView, data, aspectRatio, sizeResId)

    @JvmStatic
    fun setImageDimension(view: ImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = setImageDimensions(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun setImageAspectRatio(view: ImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = setImageDimensions(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun setImageHeightWithAspectRatio(view: ImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = setImageDimensions(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun applyImageDimensions(view: ImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = setImageDimensions(view, data, aspectRatio, heightDimen)

    /** Sizes the view like [setImageDimensions] and loads the image, hiding the view without one. */
    @JvmStatic
    fun loadImage(imageView: ZRoundedImageView?, imageData: ImageData?, width: Int, height: Int) {
        setImageDimensions(imageView, imageData, width, height)
        ViewUtils.loadImageOrHide(imageView, imageData, null)
    }

    /** Sizes the view by aspect ratio like [setImageDimensions] and loads the image. */
    @JvmStatic
    fun loadImage(imageView: ZRoundedImageView?, imageData: ImageData?, scale: Float, heightDimen: Int) {
        setImageDimensions(imageView, imageData, scale, heightDimen)
        ViewUtils.loadImageOrHide(imageView, imageData, null)
    }

    /** Loads the image at the view's own size, hiding the view without one. */
    @JvmStatic
    fun loadImage(imageView: ZRoundedImageView?, imageData: ImageData?) {
        ViewUtils.loadImageOrHide(imageView, imageData, null)
    }

    /** Rounds each corner of [view] by its own radius in pixels, then loads [image] into it. */
    @JvmStatic
    fun setRoundedImage(
        image: ImageData,
        view: ZRoundedImageView,
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomLeftRadius: Float,
        bottomRightRadius: Float,
    ) {
        view.setCornerRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
        ViewUtils.loadImageOrHide(view, image, null)
    }

    /** Loads the themed image at [widthInPixels], as a drawable (so a GIF plays) when [shouldLoadAsGif]. */
    @JvmStatic
    fun loadImage(imageData: ImageData?, imageView: ZRoundedImageView, widthInPixels: Int, shouldLoadAsGif: Boolean) =
        imageData.loadImage(imageView, widthInPixels, shouldLoadAsGif)

    @JvmStatic
    fun setImage(view: ZRoundedImageView?, data: ImageData?, maxWidth: Int, maxHeight: Int) = loadImage(view, data, maxWidth, maxHeight)

    @JvmStatic
    fun setImage(view: ZRoundedImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = loadImage(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun setImageWithMaxSize(zRoundedImage: ZRoundedImageView?, imageData: ImageData?, maxHeight: Int, maxWidth: Int) = loadImage(zRoundedImage, imageData, maxWidth, maxHeight)

    @JvmStatic
    fun loadImageWithSize(imageView: ZRoundedImageView?, item: ImageData?, widthId: Int, heightId: Int) = loadImage(imageView, item, widthId, heightId)

    /** [loadImage] in a square of the dimension resource [sizeDimen]. */
    @JvmStatic
    fun loadImageWithSize(sizeDimen: Int, imageView: ZRoundedImageView?, imageData: ImageData?) = loadImage(imageView, imageData, sizeDimen, sizeDimen)

    @JvmStatic
    fun loadSizedImage(view: ZRoundedImageView?, data: ImageData?, widthDimen: Int, heightDimen: Int) = loadImage(view, data, widthDimen, heightDimen)

    @JvmStatic
    fun loadSized(view: ZRoundedImageView?, data: ImageData?, widthDimen: Int, heightDimen: Int) = loadImage(view, data, widthDimen, heightDimen)

    @JvmStatic
    fun loadSquareImage(view: ZRoundedImageView?, data: ImageData?, widthDimen: Int, heightDimen: Int) = loadImage(view, data, widthDimen, heightDimen)

    @JvmStatic
    fun loadImageWithDimens(view: ZRoundedImageView?, data: ImageData?, widthDimen: Int, heightDimen: Int) = loadImage(view, data, widthDimen, heightDimen)

    @JvmStatic
    fun setImageWithSize(view: ZRoundedImageView?, data: ImageData?, widthDimen: Int, heightDimen: Int) = loadImage(view, data, widthDimen, heightDimen)

    @JvmStatic
    fun setImageWithDimensions(view: ZRoundedImageView?, data: ImageData?, widthDimen: Int, heightDimen: Int) = loadImage(view, data, widthDimen, heightDimen)

    @JvmStatic
    fun bindPrefixImage(view: ZRoundedImageView?, data: ImageData?, widthDimen: Int, heightDimen: Int) = loadImage(view, data, widthDimen, heightDimen)

    @JvmStatic
    fun G(imageView: ZRoundedImageView?, imageData: ImageData?, fallbackWidth: Int, fallbackHeight: Int) = loadImage(imageView, imageData, fallbackWidth, fallbackHeight)

    @JvmStatic
    fun loadImageWithAspect(view: ZRoundedImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = loadImage(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun loadAspectImage(view: ZRoundedImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = loadImage(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun loadImageWithAspectRatio(view: ZRoundedImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = loadImage(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun loadRatioImage(view: ZRoundedImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = loadImage(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun setImageUri(view: ZRoundedImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = loadImage(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun setPrefixImage(view: ZRoundedImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = loadImage(view, data, aspectRatio, heightDimen)

    @JvmStatic
    fun setAspectRatioAndRadius(view: ZRoundedImageView?, data: ImageData?, aspectRatio: Float, heightDimen: Int) = loadImage(view, data, aspectRatio, heightDimen)

    /** Sizes [imageView] by [size] (a dimension resource) inside its rounded frame and loads the image. */
    @JvmStatic
    fun setImageWithContainer(imageView: ZRoundedImageView?, container: ViewGroup, data: ImageData?, size: Int) =
        com.zomato.ui.lib.utils.setImageWithContainer(imageView, container, data, size)

    @JvmStatic
    fun setImageWithFallback(imageView: ZRoundedImageView?, container: ViewGroup, data: ImageData?, size: Int) =
        setImageWithContainer(imageView, container, data, size)

    @JvmStatic
    fun fitImageContainer(imageView: ZRoundedImageView?, container: ViewGroup, data: ImageData?, size: Int) =
        setImageWithContainer(imageView, container, data, size)

    @JvmStatic
    fun applyImageContainer(imageView: ZRoundedImageView?, imageViewContainer: ViewGroup, imageData: ImageData?, defaultContainerDimen: Int) =
        setImageWithContainer(imageView, imageViewContainer, imageData, defaultContainerDimen)

    /** Sizes the view from its data around the given base sizes in pixels and loads the image; see [applyImageSizing]. */
    @JvmStatic
    fun applyImageSizing(view: ZRoundedImageView?, data: ImageData?, baseWidth: Int, baseHeight: Int) =
        com.zomato.ui.lib.utils.applyImageSizing(view, data, baseWidth, baseHeight)

    @JvmStatic
    fun setAnimationSize(view: ZLottieAnimationView?, data: AnimationData?, widthDimen: Int, heightDimen: Int) =
        view.applyAnimationSize(data, widthDimen, heightDimen)

    @JvmStatic
    fun setAnimationImage(view: ZLottieAnimationView?, data: AnimationData?, maxWidth: Int, maxHeight: Int) =
        view.applyAnimationSize(data, maxWidth, maxHeight)

    /** Sizes the animation view like [setAnimationSize] and plays the animation. */
    @JvmStatic
    fun loadAnimation(view: ZLottieAnimationView?, data: AnimationData?, widthDimen: Int, heightDimen: Int) {
        if (view == null) return
        view.applyAnimationSize(data, widthDimen, heightDimen)
        val url = data?.url
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setAnimationFromUrl(url)
        view.playAnimation()
    }

    @JvmStatic
    fun applyAnimationHeight(view: ZLottieAnimationView?, data: AnimationData?, defaultHeightRatio: Float?, defaultHeight: Int) =
        view.applyAnimationHeight(data, defaultHeightRatio, defaultHeight)

    @JvmStatic
    fun setLottieSize(view: ZLottieAnimationView?, data: AnimationData?, defaultAspectRatio: Float?, defaultHeight: Int) =
        view.applyAnimationHeight(data, defaultAspectRatio, defaultHeight)

    /**
     * The size of one item when [columnSpan] items share the screen, [showCount] of them visible
     * at a time, with the height from [aspectRatio].
     */
    @JvmStatic
    fun getImageDimension(context: Context, columnSpan: Int, v2SnippetShowCount: Float, aspectRatio: Float): SimpleImageDimension =
        context.buildImageDimension(columnSpan, v2SnippetShowCount, aspectRatio)

    /** [getImageDimension] with the visible item count read from the dimension resource [dimenId]. */
    @JvmStatic
    fun getImageDimension(context: Context, columnSpan: Int, dimenId: Int, aspectRatio: Float): SimpleImageDimension =
        context.buildImageDimension(columnSpan, dimenId, aspectRatio)

    @JvmStatic
    fun getImageDimensionInterface(context: Context, columnSpan: Int, showCount: Float, aspectRatio: Float): SimpleImageDimension =
        getImageDimension(context, columnSpan, showCount, aspectRatio)

    @JvmStatic
    fun getScaledImageDimension(context: Context, columnSpan: Int, showCount: Float, aspectRatio: Float): SimpleImageDimension =
        getImageDimension(context, columnSpan, showCount, aspectRatio)

    @JvmStatic
    fun getImageDimensionsFromSpanCount(context: Context, columnSpan: Int, showCount: Float, aspectRatio: Float): SimpleImageDimension =
        getImageDimension(context, columnSpan, showCount, aspectRatio)

    @JvmStatic
    fun getSpanImageDimension(context: Context, columnSpan: Int, showCount: Float, aspectRatio: Float): SimpleImageDimension =
        getImageDimension(context, columnSpan, showCount, aspectRatio)

    @JvmStatic
    fun createImageDimension(context: Context, columnSpan: Int, showCount: Float, aspectRatio: Float): SimpleImageDimension =
        getImageDimension(context, columnSpan, showCount, aspectRatio)

    @JvmStatic
    fun buildImageDimension(context: Context, columnSpan: Int, showCount: Float, aspectRatio: Float): SimpleImageDimension =
        getImageDimension(context, columnSpan, showCount, aspectRatio)

    @JvmStatic
    fun getDimensionInterface(ctx: Context, maxCols: Int, widthRatioInverse: Int, aspectRatio: Float): SimpleImageDimension =
        getImageDimension(ctx, maxCols, widthRatioInverse, aspectRatio)

    @JvmStatic
    fun getSnippetImageDimension(context: Context, columnSpan: Int, dimenId: Int, aspectRatio: Float): SimpleImageDimension =
        getImageDimension(context, columnSpan, dimenId, aspectRatio)

    @JvmStatic
    fun calculateImageDimension(context: Context, columnSpan: Int, dimenId: Int, aspectRatio: Float): SimpleImageDimension =
        getImageDimension(context, columnSpan, dimenId, aspectRatio)

    /** The activity that [context] wraps, or null for an application context. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? = context.findActivity()

    @JvmStatic
    fun findActivity(context: Context?): Activity? = context.findActivity()

    /** Closes the soft keyboard of [view]'s window. */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        view?.hideKeyboard(context)
    }

    /** The Okra font for a ZTextView type, whose tens digit is the weight; see [getOkraTypeface]. */
    @JvmStatic
    fun getTypeface(context: Context, type: Int): Typeface? = getOkraTypeface(context, type)

    @JvmStatic
    fun getTextBounds(text: String, textSizePx: Float, typeface: Typeface?): Rect = com.zomato.ui.lib.utils.measureTextBounds(text, textSizePx, typeface)

    @JvmStatic
    fun measureTextBounds(text: String, textSizePx: Float, typeface: Typeface?): Rect = com.zomato.ui.lib.utils.measureTextBounds(text, textSizePx, typeface)

    @JvmStatic
    fun measureText(text: String, textSizePx: Float, typeface: Typeface?): Rect = com.zomato.ui.lib.utils.measureTextBounds(text, textSizePx, typeface)

    /** Puts a rounded shimmer over [viewGroup]; see [createShimmerOverlay]. */
    @JvmStatic
    fun createShimmerOverlay(viewGroup: ViewGroup, radius: Int, color: Int): ShimmerView = viewGroup.createShimmerOverlay(radius, color)

    @JvmStatic
    fun createShimmer(viewGroup: ViewGroup, radius: Int, color: Int): ShimmerView = viewGroup.createShimmerOverlay(radius, color)

    @JvmStatic
    fun createShimmerDrawable(baseColor: Int, highlightColor: Int): ShimmerDrawable = com.zomato.ui.lib.utils.createShimmerDrawable(baseColor, highlightColor)

    @JvmStatic
    fun getShimmerDrawable(baseColor: Int, highlightColor: Int): ShimmerDrawable = com.zomato.ui.lib.utils.createShimmerDrawable(baseColor, highlightColor)

    @JvmStatic
    fun getScaleType(type: ScaleType?): ImageView.ScaleType = com.zomato.ui.lib.utils.getScaleType(type)

    @JvmStatic
    fun toImageViewScaleType(type: ScaleType?): ImageView.ScaleType = com.zomato.ui.lib.utils.getScaleType(type)

    @JvmStatic
    fun toScaleType(type: ScaleType?): ImageView.ScaleType = com.zomato.ui.lib.utils.getScaleType(type)

    /** The corner radius that the image type asks for; see [getImageCornerRadius]. */
    @JvmStatic
    fun getCornerRadius(view: View, type: ImageType?, circleRadius: Float?): Float = getImageCornerRadius(view, type, circleRadius)

    @JvmStatic
    fun resolveCornerRadius(view: View, type: ImageType?, circleRadius: Float?): Float = getImageCornerRadius(view, type, circleRadius)

    /** Sets the height of the view's layout params. */
    @JvmStatic
    fun setViewHeight(height: Int, view: View?) = setLayoutHeight(height, view)

    /** A flat background of the data's colours with one corner radius for all corners. */
    @JvmStatic
    fun setGradientBackground(view: View?, gradientColorData: GradientColorData, cornerRadius: Float) =
        applyGradientBackgroundSimple(view, gradientColorData, cornerRadius)

    /** [setGradientBackground] with the corner radius in whole pixels. */
    @JvmStatic
    fun setGradientBackground(view: View?, gradientColorData: GradientColorData, cornerRadius: Int) =
        applyGradientBackgroundSimple(view, gradientColorData, cornerRadius.toFloat())

    /** A background of the data's colours with a corner radius for each corner (eight values). */
    @JvmStatic
    fun setGradientBackground(view: View?, gradientColor: GradientColorData, radii: FloatArray) =
        applyGradientCornerRadiiDefault(view, gradientColor, radii)

    /** A background of the data's themed colours with corner radius, orientation and stroke. */
    @JvmStatic
    fun setGradientBackground(
        view: View?,
        gradientColorData: GradientColorData,
        cornerRadius: Float,
        orientation: GradientDrawable.Orientation,
        strokeColor: Int,
        strokeWidth: Int,
    ) {
        view?.applyGradientBackground(gradientColorData, cornerRadius, orientation, strokeColor, strokeWidth)
    }

    @JvmStatic
    fun applyGradientBackground(
        view: View?,
        gradientColorData: GradientColorData,
        cornerRadius: Float,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        borderColor: Int = Color.TRANSPARENT,
        strokeWidth: Int = 0,
    ) = setGradientBackground(view, gradientColorData, cornerRadius, orientation, borderColor, strokeWidth)

    @JvmStatic
    fun setGradientColorBackground(view: View?, gradient: GradientColorData, cornerRadius: FloatArray, orientation: GradientDrawable.Orientation) =
        view.applyGradientCornerRadii(gradient, cornerRadius, orientation)

    @JvmStatic
    fun setGradientBackgroundWithOrientation(view: View?, gradient: GradientColorData, radii: FloatArray, orientation: GradientDrawable.Orientation) =
        view.applyGradientCornerRadii(gradient, radii, orientation)

    @JvmStatic
    fun setGradientWithRadii(view: View?, gradient: GradientColorData, radii: FloatArray) = applyGradientCornerRadiiDefault(view, gradient, radii)

    @JvmStatic
    fun createGradientDrawable(gradient: GradientColorData, context: Context, orientation: GradientDrawable.Orientation, radii: FloatArray): GradientDrawable? =
        gradient.createGradientDrawable(context, orientation, radii)

    /** A rounded outline of [borderColor] and [borderWidth] pixels as the view's background. */
    @JvmStatic
    fun setRoundedBorder(view: View?, cornerRadius: Float, borderColor: Int?, borderWidth: Int?) {
        view?.setBackgroundStroke(cornerRadius, borderColor, borderWidth)
    }

    /**
     * Outlines [view] with a border of [borderThickness] pixels in the first colour of
     * [gradientData] that resolves (a drawable stroke takes one colour), rounded by the gradient's
     * corner radius. The background is a GradientDrawable, so callers can restroke it later; with
     * no colour that resolves the background is left as it is.
     */
    @JvmStatic
    fun setGradientBorder(view: View?, gradientData: GradientColorData?, borderThickness: Float) {
        if (view == null || gradientData == null) return
        val borderColor = gradientData.colors?.firstNotNullOfOrNull { ViewUtils.resolveColorData(view.context, it) } ?: return
        view.setBackgroundStroke(gradientData.cornerRadius, borderColor, borderThickness.toInt())
    }

    /** [baseText] with each match of [searchText] in [color]; see [createHighlightSpan]. */
    @JvmStatic
    fun highlightText(color: Int, baseText: String?, searchText: String?): SpannableString? = createHighlightSpan(color, baseText, searchText)

    @JvmStatic
    fun highlightQuery(color: Int, baseText: String?, searchText: String?): SpannableString? = createHighlightSpan(color, baseText, searchText)

    @JvmStatic
    fun setToggleData(switch: ZSwitch, data: ToggleButtonData?) = switch.applySwitchColors(data)

    @JvmStatic
    fun bindSwitch(switch: ZSwitch, data: ToggleButtonData?) = switch.applySwitchColors(data)

    @JvmStatic
    fun applyStepperColorConfig(context: Context, stepper: ZStepper, config: StepperColorConfig?, fallback: ZStepperV2.ColorConfig?) =
        applyStepperColors(context, stepper, config, fallback)

    @JvmStatic
    fun updateStepperColorConfig(context: Context, stepper: ZStepper, config: StepperColorConfig?, fallback: ZStepperV2.ColorConfig?) =
        applyStepperColors(context, stepper, config, fallback)

    @JvmStatic
    fun setColorConfig(context: Context, stepper: ZStepper, config: StepperColorConfig?, fallback: ZStepperV2.ColorConfig?) =
        applyStepperColors(context, stepper, config, fallback)

    @JvmStatic
    fun setDimenRatio(view: View, ratio: DimenRatioData, aspectRatio: Float) = view.applyDimenRatio(ratio, aspectRatio)

    @JvmStatic
    fun setDimensionRatio(view: View, ratio: DimenRatioData, aspectRatio: Float) = view.applyDimenRatio(ratio, aspectRatio)

    @JvmStatic
    fun bindOverlayIcon(overlayView: View, overlayIconView: ZIconFontTextView, data: IconData?) = setOverlayIcon(overlayView, overlayIconView, data)

    @JvmStatic
    fun bindOverlayIcons(overlayView: View, overlayIconView: ZIconFontTextView, data: IconData?) = setOverlayIcon(overlayView, overlayIconView, data)

    @JvmStatic
    fun isNotNullOrEmpty(list: List<*>?): Boolean = !list.isNullOrEmpty()

    /** Appends the vertical subtitles to [finalSubtitle], separated by [delimiter]; see [appendSubtitles]. */
    @JvmStatic
    fun appendSubtitles(finalSubtitle: SpannableStringBuilder, context: Context, subtitles: List<VerticalSubtitleListingData>, delimiter: String) =
        com.zomato.ui.lib.utils.appendSubtitles(finalSubtitle, context, subtitles, spaceDecoration = delimiter)

    @JvmStatic
    fun addVerticalSubtitleToSpannableString(builder: SpannableStringBuilder, context: Context, subtitles: List<VerticalSubtitleListingData>) =
        com.zomato.ui.lib.utils.appendSubtitles(builder, context, subtitles)

    @JvmStatic
    fun appendVerticalSubtitles(
        containerBuilder: SpannableStringBuilder,
        spanningContext: Context,
        items: List<VerticalSubtitleListingData>,
        textSize: Float,
        textColor: Int? = null,
        delimiter: String = "  ",
    ) = com.zomato.ui.lib.utils.appendSubtitles(containerBuilder, spanningContext, items, textSize, textColor, delimiter)

    /**
     * [populateVerticalSubtitles] for a card's subtitles: rows of text type [arrowHeight] in the
     * colour attribute [arrowColor], icons padded by [verticalSeparatorMargin] (a dimension
     * resource), at most [type] lines a row.
     */
    @JvmStatic
    fun setupVerticalSubtitles(
        context: Context,
        verticalSubtitles: List<VerticalSubtitleListingData>,
        containerView: LinearLayout,
        arrowHeight: Int,
        arrowColor: Int,
        verticalSeparatorMargin: Int? = null,
        type: Int = Int.MIN_VALUE,
        descriptionVerticalSubtitleView: VerticalSubtitleView? = null,
    ) = populateVerticalSubtitles(
        context,
        verticalSubtitles,
        containerView,
        arrowHeight,
        arrowColor,
        leftIcon = verticalSeparatorMargin,
        gap = type,
        verticalSubtitleView = descriptionVerticalSubtitleView,
    )

    /**
     * [populateVerticalSubtitles] for a card's subtitles: label text type and colour attribute,
     * icon padding and row padding (dimension resources), at most [labelMaxLines] lines a row, and
     * prefix images [horizontalPadding] pixels in size.
     */
    @JvmStatic
    fun bindVerticalSubtitles(
        context: Context,
        items: List<VerticalSubtitleListingData>,
        verticalSubtitlesLayout: LinearLayout,
        labelTextType: Int,
        colorAttrValue: Int,
        separatorSpace: Int? = null,
        interSpace: Int? = null,
        labelMaxLines: Int = Int.MIN_VALUE,
        verticalSubtitleView: VerticalSubtitleView? = null,
        horizontalPadding: Int? = null,
    ) = populateVerticalSubtitles(
        context,
        items,
        verticalSubtitlesLayout,
        labelTextType,
        colorAttrValue,
        leftIcon = separatorSpace,
        textViewRightAndLeftPadding = interSpace,
        gap = labelMaxLines,
        verticalSubtitleView = verticalSubtitleView,
        prefixImageSizeOverride = horizontalPadding,
    )
    /**
     * Rounds each corner of [view] by its own radius in pixels, for an image that is shown (no
     * [imageData] leaves the view as it is).
     */
    @JvmStatic
    fun setImageCornerRadius(
        imageData: ImageData?,
        view: SushiRoundedImageView?,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        if (imageData == null || view == null) return
        view.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft)
    }

    /**
     * Rounds [view] for [image]: a circle image takes [externalRadius] on every corner; any other
     * image takes [topLeftRadius] and [bottomLeftRadius] on its left corners and
     * [defaultSpacingRadius] on its right ones.
     */
    @JvmStatic
    @JvmName("setImageCornerRadiusForType")
    fun setImageCornerRadius(
        image: ImageData?,
        view: ZRoundedImageView?,
        topLeftRadius: Float,
        bottomLeftRadius: Float,
        externalRadius: Float,
        defaultSpacingRadius: Float
    ) {
        if (image == null || view == null) return
        if (image.type == ImageType.CIRCLE) {
            view.setCornerRadius(externalRadius, externalRadius, externalRadius, externalRadius)
        } else {
            view.setCornerRadius(topLeftRadius, defaultSpacingRadius, defaultSpacingRadius, bottomLeftRadius)
        }
    }
    /**
     * [populateVerticalSubtitles] for a card's subtitle rows: [items] at text type [verticalPadding]
     * and colour attribute [textColor], icon and row spacing from dimension resources
     * ([imageSpacingRes], [interSpacingRes]), at most [maxLines] lines a row, prefix images
     * [horizontalPadding] pixels in size. [textColorData], when it resolves, recolours every text
     * of the rows; [bottomMarginRes] (pixels) sets the rows' bottom margin.
     */
    @JvmStatic
    fun bindSubtitles(
        context: Context,
        items: List<VerticalSubtitleListingData>,
        layout: LinearLayout,
        verticalPadding: Int,
        textColor: Int,
        imageSpacingRes: Int? = null,
        interSpacingRes: Int? = null,
        maxLines: Int = Int.MIN_VALUE,
        subtitlesView: VerticalSubtitleView? = null,
        horizontalPadding: Int? = null,
        textColorData: ColorData? = null,
        bottomMarginRes: Int? = null,
    ) {
        populateVerticalSubtitles(
            context,
            items,
            layout,
            verticalPadding,
            textColor,
            leftIcon = imageSpacingRes,
            textViewRightAndLeftPadding = interSpacingRes,
            gap = maxLines,
            verticalSubtitleView = subtitlesView,
            prefixImageSizeOverride = horizontalPadding,
        )
        ViewUtils.getColorFromData(context, textColorData)?.let { color ->
            recolourTexts(layout, color)
            subtitlesView?.let { recolourTexts(it, color) }
        }
        bottomMarginRes?.let { margin ->
            (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = margin
                layout.layoutParams = it
            }
        }
    }

    /** Sets [color] on every text view inside [view]. */
    private fun recolourTexts(view: View, color: Int) {
        when (view) {
            is android.widget.TextView -> view.setTextColor(color)
            is ViewGroup -> for (index in 0 until view.childCount) recolourTexts(view.getChildAt(index), color)
        }
    }
    /**
     * Appends [items] to [builder] as [appendSubtitles] does, at [textSize]: the texts of a row
     * are parted by [textPadding], with a vertical bar between them when
     * [isVerticalSeparatorRequired].
     */
    @JvmStatic
    fun buildVerticalSubtitleText(
        builder: SpannableStringBuilder,
        context: Context,
        items: List<VerticalSubtitleListingData>,
        textSize: Float,
        textPadding: String = "  ",
        isVerticalSeparatorRequired: Boolean = false,
    ) = com.zomato.ui.lib.utils.appendSubtitles(
        builder,
        context,
        items,
        textSize,
        spaceDecoration = if (isVerticalSeparatorRequired) "$textPadding|$textPadding" else textPadding
    )

    /**
     * True when the vertical subtitles hold text only (no row has horizontal tags), so they can be
     * shown as one appended text; a null list counts as text only.
     */
    @JvmStatic
    fun isTextOnly(verticalSubtitles: List<VerticalSubtitleListingData>?): Boolean =
        verticalSubtitles.orEmpty().all { it.horizontalTags.isNullOrEmpty() }

    /** Same as [bindVerticalSubtitles]. */
    @JvmStatic
    fun addVerticalSubtitleViews(
        context: Context,
        items: List<VerticalSubtitleListingData>,
        verticalSubtitlesLayout: LinearLayout,
        labelTextType: Int,
        colorAttrValue: Int,
        separatorSpace: Int? = null,
        interSpace: Int? = null,
        labelMaxLines: Int = Int.MIN_VALUE,
        verticalSubtitleView: VerticalSubtitleView? = null,
        horizontalPadding: Int? = null,
    ) = bindVerticalSubtitles(
        context, items, verticalSubtitlesLayout, labelTextType, colorAttrValue, separatorSpace, interSpace,
        labelMaxLines, verticalSubtitleView, horizontalPadding
    )
}
