package com.zomato.ui.atomiclib.utils

import eightbitlab.com.blurview.BlurView
import android.graphics.drawable.ColorDrawable
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.text.InputType
import java.util.Locale
import com.google.android.material.textfield.TextInputLayout
import androidx.annotation.AttrRes
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepper
import androidx.annotation.ColorRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorBucket
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.zimageloader.ZImageLoader

// The view helpers of [BaseViewUtils] in the forms that callers import one by one: as extensions
// on their first argument (view.applyPadding(...)) and as top-level functions. Each runs the helper
// of [ViewUtils2].

/** [ViewUtils2.applyAlpha] with its first argument as the receiver. */
@JvmName("applyAlphaOf")
fun View?.applyAlpha(alpha: Float) = ViewUtils2.applyAlpha(this, alpha)

/** [ViewUtils2.applyAlpha] under the top-level name that callers import. */
fun applyAlpha(view: View?, alpha: Float) = ViewUtils2.applyAlpha(view, alpha)

/** [ViewUtils2.applyBackground] with its first argument as the receiver. */
@JvmName("applyBackgroundOf")
fun View?.applyBackground(bgColor: Int?, cornerRadii: FloatArray, borderColor: Int? = null, borderWidth: Number? = null, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.applyBackground(this, bgColor, cornerRadii, borderColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.applyBackground] under the top-level name that callers import. */
fun applyBackground(view: View?, bgColor: Int?, cornerRadii: FloatArray, borderColor: Int? = null, borderWidth: Number? = null, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.applyBackground(view, bgColor, cornerRadii, borderColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.applyCardStyle] with its first argument as the receiver. */
@JvmName("applyCardStyleOf")
fun View?.applyCardStyle(bgColor: Int?, cornerRadius: Number, borderColor: Int?, strokeWidth: Number?) = ViewUtils2.applyCardStyle(this, bgColor, cornerRadius, borderColor, strokeWidth)

/** [ViewUtils2.applyCardStyle] under the top-level name that callers import. */
fun applyCardStyle(view: View?, bgColor: Int?, cornerRadius: Number, borderColor: Int?, strokeWidth: Number?) = ViewUtils2.applyCardStyle(view, bgColor, cornerRadius, borderColor, strokeWidth)

/** [ViewUtils2.applyData] with its first argument as the receiver. */
@JvmName("applyDataOf")
fun TextView?.applyData(textData: ZTextData?) = ViewUtils2.applyData(this, textData)

/** [ViewUtils2.applyGradientBackground] with its first argument as the receiver. */
@JvmName("applyGradientBackgroundOf")
fun View?.applyGradientBackground(gradientColorData: GradientColorData?, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT, radius: Float = 0f) = ViewUtils2.applyGradientBackground(this, gradientColorData, orientation, radius)

/** [ViewUtils2.applyLayoutMargins] with its first argument as the receiver. */
@JvmName("applyLayoutMarginsOf")
fun View?.applyLayoutMargins(layoutConfigData: LayoutConfigData?) = ViewUtils2.applyLayoutMargins(this, layoutConfigData)

/** [ViewUtils2.applyPadding] with its first argument as the receiver. */
@JvmName("applyPaddingOf")
fun View?.applyPadding(@DimenRes start: Int?, @DimenRes top: Int?, @DimenRes end: Int?, @DimenRes bottom: Int?) = ViewUtils2.applyPadding(this, start, top, end, bottom)

/** [ViewUtils2.applyPadding] under the top-level name that callers import. */
fun applyPadding(view: View?, @DimenRes start: Int?, @DimenRes top: Int?, @DimenRes end: Int?, @DimenRes bottom: Int?) = ViewUtils2.applyPadding(view, start, top, end, bottom)

/** [ViewUtils2.applyPaddingConfig] with its first argument as the receiver. */
@JvmName("applyPaddingConfigOf")
fun View?.applyPaddingConfig(layoutConfigData: LayoutConfigData?) = ViewUtils2.applyPaddingConfig(this, layoutConfigData)

/** [ViewUtils2.applyRoundedBackground] with its first argument as the receiver. */
@JvmName("applyRoundedBackgroundOf")
fun View?.applyRoundedBackground(bgColor: Int?, radii: FloatArray, strokeColor: Int? = null, strokeWidth: Number? = null, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.applyRoundedBackground(this, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

/** [ViewUtils2.applyRoundedBackground] under the top-level name that callers import. */
fun applyRoundedBackground(bgColor: Int?, radius: Number, view: View?) = ViewUtils2.applyRoundedBackground(bgColor, radius, view)

/** [ViewUtils2.applyRoundedBackground] under the top-level name that callers import. */
fun applyRoundedBackground(view: View?, bgColor: Int?, radii: FloatArray, strokeColor: Int? = null, strokeWidth: Number? = null, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.applyRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

/** [ViewUtils2.applyRoundedCorners] under the top-level name that callers import. */
fun applyRoundedCorners(inset: Number, radius: Number, view: View?) = ViewUtils2.applyRoundedCorners(inset, radius, view)

/** [ViewUtils2.applyRoundedCorners] under the top-level name that callers import. */
fun applyRoundedCorners(radius: Number, view: View?) = ViewUtils2.applyRoundedCorners(radius, view)

/** [ViewUtils2.applySeparator] with its first argument as the receiver. */
@JvmName("applySeparatorOf")
fun ZSeparator?.applySeparator(data: SnippetConfigSeparator?) = ViewUtils2.applySeparator(this, data)

/** [ViewUtils2.applySeparator] under the top-level name that callers import. */
fun applySeparator(separator: ZSeparator?, data: SnippetConfigSeparator?) = ViewUtils2.applySeparator(separator, data)

/** [ViewUtils2.bind] with its first argument as the receiver. */
@JvmName("bindOf")
fun TextView?.bind(textData: ZTextData?) = ViewUtils2.bind(this, textData)

/** [ViewUtils2.bind] under the top-level name that callers import. */
fun bind(textView: TextView?, textData: ZTextData?) = ViewUtils2.bind(textView, textData)

/** [ViewUtils2.bindSeparator] with its first argument as the receiver. */
@JvmName("bindSeparatorOf")
fun ZSeparator?.bindSeparator(data: SnippetConfigSeparator?, @ColorRes defaultColorRes: Int = R.color.sushi_grey_200) = ViewUtils2.bindSeparator(this, data, defaultColorRes)

/** [ViewUtils2.bindZIconDataGone] with its first argument as the receiver. */
@JvmName("bindZIconDataGoneOf")
fun ZIconFontTextView?.bindZIconDataGone(iconData: ZIconData?) = ViewUtils2.bindZIconDataGone(this, iconData)

/** [ViewUtils2.clipToRoundedCorners] under the top-level name that callers import. */
fun clipToRoundedCorners(inset: Number, radius: Number, view: View?) = ViewUtils2.clipToRoundedCorners(inset, radius, view)

/** [ViewUtils2.convertToPixels] with its first argument as the receiver. */
@JvmName("convertToPixelsOf")
fun Number.convertToPixels(): Float = ViewUtils2.convertToPixels(this)

/** [ViewUtils2.dimen] under the top-level name that callers import. */
fun dimen(@DimenRes dimenRes: Int, context: Context?): Int = ViewUtils2.dimen(dimenRes, context)

/** [ViewUtils2.floatDpToPxInt] with its first argument as the receiver. */
@JvmName("floatDpToPxIntOf")
fun Number.floatDpToPxInt(): Int = ViewUtils2.floatDpToPxInt(this)

/** [ViewUtils2.getActivityFromContext] with its first argument as the receiver. */
@JvmName("getActivityFromContextOf")
fun Context?.getActivityFromContext(): Activity? = ViewUtils2.getActivityFromContext(this)

/** [ViewUtils2.getColorIntFromData] with its first argument as the receiver. */
@JvmName("getColorIntFromDataOf")
fun Context?.getColorIntFromData(colorData: ColorData?): Int? = ViewUtils2.getColorIntFromData(this, colorData)

/** [ViewUtils2.getColorToken] with its first argument as the receiver. */
@JvmName("getColorTokenOf")
fun Context?.getColorToken(colorToken: ColorBucket): Int = ViewUtils2.getColorToken(this, colorToken)

/** [ViewUtils2.getFontSize] with its first argument as the receiver. */
@JvmName("getFontSizeOf")
fun TextSizeData?.getFontSize(): Int = ViewUtils2.getFontSize(this)

/** [ViewUtils2.getFontSize] under the top-level name that callers import. */
fun getFontSize(font: TextSizeData?): Int = ViewUtils2.getFontSize(font)

/** [ViewUtils2.getGravity] with its first argument as the receiver. */
@JvmName("getGravityOf")
fun String?.getGravity(): Int = ViewUtils2.getGravity(this)

/** [ViewUtils2.getTextSizePx] with its first argument as the receiver. */
@JvmName("getTextSizePxOf")
fun View?.getTextSizePx(@DimenRes dimenRes: Int): Float = ViewUtils2.getTextSizePx(this, dimenRes)

/** [ViewUtils2.getTextSizePx] under the top-level name that callers import. */
fun getTextSizePx(view: View?, @DimenRes dimenRes: Int): Float = ViewUtils2.getTextSizePx(view, dimenRes)

/** [ViewUtils2.getTextType] with its first argument as the receiver. */
@JvmName("getTextTypeOf")
fun TextSizeData?.getTextType(): Int = ViewUtils2.getTextType(this)

/** [ViewUtils2.intDpToPx] with its first argument as the receiver. */
@JvmName("intDpToPxOf")
fun Number.intDpToPx(): Int = ViewUtils2.intDpToPx(this)

/** [ViewUtils2.loadImageWithDefaults] with its first argument as the receiver. */
@JvmName("loadImageWithDefaultsOf")
fun ImageView?.loadImageWithDefaults(imageType: ImageData?) = ViewUtils2.loadImageWithDefaults(this, imageType)

/** [ViewUtils2.loadImageWithDefaults] under the top-level name that callers import. */
fun loadImageWithDefaults(imageView: ImageView?, imageType: ImageData?) = ViewUtils2.loadImageWithDefaults(imageView, imageType)

/** [ViewUtils2.parseOrientation] with its first argument as the receiver. */
@JvmName("parseOrientationOf")
fun GradientColorData?.parseOrientation(): GradientDrawable.Orientation = ViewUtils2.parseOrientation(this)

/** [ViewUtils2.postOnView] with its first argument as the receiver. */
@JvmName("postOnViewOf")
fun View?.postOnView(action: Runnable) = ViewUtils2.postOnView(this, action)

/** [ViewUtils2.postOnView] under the top-level name that callers import. */
fun postOnView(view: View?, action: Runnable) = ViewUtils2.postOnView(view, action)

/** [ViewUtils2.resolveBackgroundColor] with its first argument as the receiver. */
@JvmName("resolveBackgroundColorOf")
fun Context?.resolveBackgroundColor(bgColorData: ColorData?): Int? = ViewUtils2.resolveBackgroundColor(this, bgColorData)

/** [ViewUtils2.resolveColorInt] with its first argument as the receiver. */
@JvmName("resolveColorIntOf")
fun Context?.resolveColorInt(colorData: ColorData?): Int? = ViewUtils2.resolveColorInt(this, colorData)

/** [ViewUtils2.resolveColorInt] under the top-level name that callers import. */
fun resolveColorInt(context: Context?, colorData: ColorData?): Int? = ViewUtils2.resolveColorInt(context, colorData)

/** [ViewUtils2.runAfterLayout] with its first argument as the receiver. */
@JvmName("runAfterLayoutOf")
fun View?.runAfterLayout(action: () -> Unit) = ViewUtils2.runAfterLayout(this, action)

/** [ViewUtils2.runAfterLayout] under the top-level name that callers import. */
fun runAfterLayout(view: View?, action: () -> Unit) = ViewUtils2.runAfterLayout(view, action)

/** [ViewUtils2.runOnLayout] with its first argument as the receiver. */
@JvmName("runOnLayoutOf")
fun View?.runOnLayout(action: () -> Unit) = ViewUtils2.runOnLayout(this, action)

/** [ViewUtils2.runOnLayout] under the top-level name that callers import. */
fun runOnLayout(view: View?, action: () -> Unit) = ViewUtils2.runOnLayout(view, action)

/** [ViewUtils2.runWhenLaidOut] with its first argument as the receiver. */
@JvmName("runWhenLaidOutOf")
fun View?.runWhenLaidOut(action: () -> Unit) = ViewUtils2.runWhenLaidOut(this, action)

/** [ViewUtils2.setBackgroundColor] under the top-level name that callers import. */
fun setBackgroundColor(color: Int?, radius: Number, view: View?) = ViewUtils2.setBackgroundColor(color, radius, view)

/** [ViewUtils2.setBackgroundCorners] with its first argument as the receiver. */
@JvmName("setBackgroundCornersOf")
fun View?.setBackgroundCorners(bgColor: Int?, radii: FloatArray) = ViewUtils2.setBackgroundCorners(this, bgColor, radii)

/** [ViewUtils2.setBackgroundWithCornerRadii] with its first argument as the receiver. */
@JvmName("setBackgroundWithCornerRadiiOf")
fun View?.setBackgroundWithCornerRadii(bgColor: Int?, cornerRadii: FloatArray, borderColor: Int? = null, borderWidth: Number? = null, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setBackgroundWithCornerRadii(this, bgColor, cornerRadii, borderColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.setBackgroundWithCornerRadius] under the top-level name that callers import. */
fun setBackgroundWithCornerRadius(bgColor: Int?, radius: Number, view: View?) = ViewUtils2.setBackgroundWithCornerRadius(bgColor, radius, view)

/** [ViewUtils2.setBorder] under the top-level name that callers import. */
fun setBorder(color: Int?, radius: Number, containerView: View?) = ViewUtils2.setBorder(color, radius, containerView)

/** [ViewUtils2.setBorder] under the top-level name that callers import. */
fun setBorder(bgColor: Int?, view: View?, borderColor: Int?, borderWidth: Number?) = ViewUtils2.setBorder(bgColor, view, borderColor, borderWidth)

/** [ViewUtils2.setBorderedBackground] with its first argument as the receiver. */
@JvmName("setBorderedBackgroundOf")
fun View?.setBorderedBackground(backgroundColor: Int?, cornerRadii: FloatArray, borderColor: Int?, borderWidth: Number?, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setBorderedBackground(this, backgroundColor, cornerRadii, borderColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.setBorderedBackground] with its first argument as the receiver. */
@JvmName("setBorderedBackgroundOf")
fun View?.setBorderedBackground(bgColor: Int?, borderWidth: Number?, borderColor: Int?, cornerRadius: Number) = ViewUtils2.setBorderedBackground(this, bgColor, borderWidth, borderColor, cornerRadius)

/** [ViewUtils2.setBorderedBackground] with its first argument as the receiver. */
@JvmName("setBorderedBackgroundWithRadiusOf")
fun View?.setBorderedBackground(borderColor: Int?, radius: Number, bgColor: Int?, borderWidth: Number?) = ViewUtils2.setBorderedBackground(this, borderColor, radius, bgColor, borderWidth)

/** [ViewUtils2.setButtonAlignment] with its first argument as the receiver. */
@JvmName("setButtonAlignmentOf")
fun View?.setButtonAlignment(alignment: com.zomato.ui.atomiclib.data.button.ButtonAlignment) = ViewUtils2.setButtonAlignment(this, alignment)

/** [ViewUtils2.setClickAction] with its first argument as the receiver. */
@JvmName("setClickActionOf")
fun <T> View?.setClickAction(data: T?, action: (T?) -> Unit) = ViewUtils2.setClickAction(this, data, action)

/** [ViewUtils2.setClickAction] under the top-level name that callers import. */
fun <T> setClickAction(view: View?, data: T?, action: (T?) -> Unit) = ViewUtils2.setClickAction(view, data, action)

/** [ViewUtils2.setClickHandlers] with its first argument as the receiver. */
@JvmName("setClickHandlersOf")
fun View?.setClickHandlers(provider: (() -> Any?)?, clickHandler: View.OnClickListener?) = ViewUtils2.setClickHandlers(this, provider, clickHandler)

/** [ViewUtils2.setClickListeners] with its first argument as the receiver. */
@JvmName("setClickListenersOf")
fun <T> View?.setClickListeners(data: () -> T?, listener: View.OnClickListener?) = ViewUtils2.setClickListeners(this, data, listener)

/** [ViewUtils2.setClickListeners] under the top-level name that callers import. */
fun <T> setClickListeners(view: View?, data: () -> T?, listener: View.OnClickListener?) = ViewUtils2.setClickListeners(view, data, listener)

/** [ViewUtils2.setDimensions] with its first argument as the receiver. */
@JvmName("setDimensionsOf")
fun View?.setDimensions(width: Int?, height: Int?) = ViewUtils2.setDimensions(this, width, height)

/** [ViewUtils2.setImageDataWithAspectRatio] with its first argument as the receiver. */
@JvmName("setImageDataWithAspectRatioOf")
fun ImageView?.setImageDataWithAspectRatio(imageData: ImageData?, aspectRatio: Float?) = ViewUtils2.setImageDataWithAspectRatio(this, imageData, aspectRatio)

/** [ViewUtils2.setImageOrHide] with its first argument as the receiver. */
@JvmName("setImageOrHideOf")
fun ImageView?.setImageOrHide(imageData: ImageData?, aspectRatio: Float?) = ViewUtils2.setImageOrHide(this, imageData, aspectRatio)

/** [ViewUtils2.setImagePadding] with its first argument as the receiver. */
@JvmName("setImagePaddingOf")
fun View?.setImagePadding(top: Int? = null, bottom: Int? = null, left: Int? = null, right: Int? = null) = ViewUtils2.setImagePadding(this, top, bottom, left, right)

/** [ViewUtils2.setImageWithAspectRatio] with its first argument as the receiver. */
@JvmName("setImageWithAspectRatioOf")
fun ImageView?.setImageWithAspectRatio(imageData: ImageData?, aspectRatio: Float, widthPx: Int) = ViewUtils2.setImageWithAspectRatio(this, imageData, aspectRatio, widthPx)

/** [ViewUtils2.setImageWithSize] with its first argument as the receiver. */
@JvmName("setImageWithSizeOf")
fun ImageView?.setImageWithSize(imageData: ImageData?, @DimenRes widthDimen: Int, @DimenRes heightDimen: Int) = ViewUtils2.setImageWithSize(this, imageData, widthDimen, heightDimen)

/** [ViewUtils2.setLayoutConfigData] with its first argument as the receiver. */
@JvmName("setLayoutConfigDataOf")
fun View?.setLayoutConfigData(layoutConfigData: LayoutConfigData?) = ViewUtils2.setLayoutConfigData(this, layoutConfigData)

/** [ViewUtils2.setLayoutConfigMargin] with its first argument as the receiver. */
@JvmName("setLayoutConfigMarginOf")
fun View?.setLayoutConfigMargin(layoutConfigData: LayoutConfigData?) = ViewUtils2.setLayoutConfigMargin(this, layoutConfigData)

/** [ViewUtils2.setLayoutConfigMargin] under the top-level name that callers import. */
fun setLayoutConfigMargin(view: View?, layoutConfigData: LayoutConfigData?) = ViewUtils2.setLayoutConfigMargin(view, layoutConfigData)

/** [ViewUtils2.setLazyTrackedClickListener] with its first argument as the receiver. */
@JvmName("setLazyTrackedClickListenerOf")
fun View?.setLazyTrackedClickListener(dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) = ViewUtils2.setLazyTrackedClickListener(this, dataProvider, interaction)

/** [ViewUtils2.setLazyTrackedClickListener] under the top-level name that callers import. */
fun setLazyTrackedClickListener(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) = ViewUtils2.setLazyTrackedClickListener(view, dataProvider, interaction)

/** [ViewUtils2.setMarginConfig] with its first argument as the receiver. */
@JvmName("setMarginConfigOf")
fun View?.setMarginConfig(layoutConfigData: LayoutConfigData?) = ViewUtils2.setMarginConfig(this, layoutConfigData)

/** [ViewUtils2.setMarginsFromConfig] with its first argument as the receiver. */
@JvmName("setMarginsFromConfigOf")
fun View?.setMarginsFromConfig(layoutConfigData: LayoutConfigData?) = ViewUtils2.setMarginsFromConfig(this, layoutConfigData)

/** [ViewUtils2.setMarginsFromConfig] under the top-level name that callers import. */
fun setMarginsFromConfig(view: View?, layoutConfigData: LayoutConfigData?) = ViewUtils2.setMarginsFromConfig(view, layoutConfigData)

/** [ViewUtils2.setMarginsPx] with its first argument as the receiver. */
@JvmName("setMarginsPxOf")
fun View?.setMarginsPx(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) = ViewUtils2.setMarginsPx(this, start, top, end, bottom)

/** [ViewUtils2.setMarginsPx] under the top-level name that callers import. */
fun setMarginsPx(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) = ViewUtils2.setMarginsPx(view, start, top, end, bottom)

/** [ViewUtils2.setOnClickListenerWithData] with its first argument as the receiver. */
@JvmName("setOnClickListenerWithDataOf")
fun View?.setOnClickListenerWithData(dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) = ViewUtils2.setOnClickListenerWithData(this, dataProvider, interaction)

/** [ViewUtils2.setOnClickListenerWithData] under the top-level name that callers import. */
fun setOnClickListenerWithData(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) = ViewUtils2.setOnClickListenerWithData(view, dataProvider, interaction)

/** [ViewUtils2.setOnClickWithData] with its first argument as the receiver. */
@JvmName("setOnClickWithDataOf")
fun View?.setOnClickWithData(dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) = ViewUtils2.setOnClickWithData(this, dataProvider, interaction)

/** [ViewUtils2.setOutlineRadiusWithInset] under the top-level name that callers import. */
fun setOutlineRadiusWithInset(inset: Number, radius: Number, view: View?) = ViewUtils2.setOutlineRadiusWithInset(inset, radius, view)

/** [ViewUtils2.setPadding] with its first argument as the receiver. */
@JvmName("setPaddingOf")
fun View?.setPadding(left: Int, top: Int, right: Int, bottom: Int) = ViewUtils2.setPadding(this, left, top, right, bottom)

/** [ViewUtils2.setPadding] with its first argument as the receiver. */
@JvmName("setPaddingOf")
fun View?.setPadding(padding: Int) = ViewUtils2.setPadding(this, padding)

/** [ViewUtils2.setPadding] with its first argument as the receiver. */
@JvmName("setPaddingOf")
fun View?.setPadding(@DimenRes left_resId: Int?, @DimenRes top_resId: Int?, @DimenRes right_resId: Int?, @DimenRes bottom_resId: Int?) = ViewUtils2.setPadding(this, left_resId, top_resId, right_resId, bottom_resId)

/** [ViewUtils2.setPadding] under the top-level name that callers import. */
fun setPadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) = ViewUtils2.setPadding(view, left, top, right, bottom)

/** [ViewUtils2.setPadding] under the top-level name that callers import. */
fun setPadding(view: View?, padding: Int) = ViewUtils2.setPadding(view, padding)

/** [ViewUtils2.setPadding] under the top-level name that callers import. */
fun setPadding(view: View?, @DimenRes left_resId: Int?, @DimenRes top_resId: Int?, @DimenRes right_resId: Int?, @DimenRes bottom_resId: Int?) = ViewUtils2.setPadding(view, left_resId, top_resId, right_resId, bottom_resId)

/** [ViewUtils2.setPaddingFromConfig] with its first argument as the receiver. */
@JvmName("setPaddingFromConfigOf")
fun View?.setPaddingFromConfig(layoutConfigData: LayoutConfigData?) = ViewUtils2.setPaddingFromConfig(this, layoutConfigData)

/** [ViewUtils2.setPaddingFromConfig] under the top-level name that callers import. */
fun setPaddingFromConfig(view: View?, layoutConfigData: LayoutConfigData?) = ViewUtils2.setPaddingFromConfig(view, layoutConfigData)

/** [ViewUtils2.setPaddingFromDimens] with its first argument as the receiver. */
@JvmName("setPaddingFromDimensOf")
fun View?.setPaddingFromDimens(@DimenRes start: Int? = null, @DimenRes top: Int? = null, @DimenRes end: Int? = null, @DimenRes bottom: Int? = null) = ViewUtils2.setPaddingFromDimens(this, start, top, end, bottom)

/** [ViewUtils2.setPaddingFromResources] with its first argument as the receiver. */
@JvmName("setPaddingFromResourcesOf")
fun View?.setPaddingFromResources(@DimenRes start: Int?, @DimenRes top: Int?, @DimenRes end: Int?, @DimenRes bottom: Int?) = ViewUtils2.setPaddingFromResources(this, start, top, end, bottom)

/** [ViewUtils2.setPaddingResources] with its first argument as the receiver. */
@JvmName("setPaddingResourcesOf")
fun View?.setPaddingResources(@DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int, @DimenRes bottom: Int) = ViewUtils2.setPaddingResources(this, start, top, end, bottom)

/** [ViewUtils2.setPaddingValues] with its first argument as the receiver. */
@JvmName("setPaddingValuesOf")
fun View?.setPaddingValues(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) = ViewUtils2.setPaddingValues(this, start, top, end, bottom)

/** [ViewUtils2.setPaddingValues] under the top-level name that callers import. */
fun setPaddingValues(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) = ViewUtils2.setPaddingValues(view, start, top, end, bottom)

/** [ViewUtils2.setPaddings] with its first argument as the receiver. */
@JvmName("setPaddingsOf")
fun View?.setPaddings(layoutConfigData: LayoutConfigData?) = ViewUtils2.setPaddings(this, layoutConfigData)

/** [ViewUtils2.setPaddings] with its first argument as the receiver. */
@JvmName("setPaddingsOf")
fun View?.setPaddings(@DimenRes left: Int? = null, @DimenRes top: Int? = null, @DimenRes right: Int? = null, @DimenRes bottom: Int? = null) = ViewUtils2.setPaddings(this, left, top, right, bottom)

/** [ViewUtils2.setPaddings] under the top-level name that callers import. */
fun setPaddings(view: View?, layoutConfigData: LayoutConfigData?) = ViewUtils2.setPaddings(view, layoutConfigData)

/** [ViewUtils2.setPaddings] under the top-level name that callers import. */
fun setPaddings(view: View?, @DimenRes left: Int? = null, @DimenRes top: Int? = null, @DimenRes right: Int? = null, @DimenRes bottom: Int? = null) = ViewUtils2.setPaddings(view, left, top, right, bottom)

/** [ViewUtils2.setRoundedBackgroundWithBorder] with its first argument as the receiver. */
@JvmName("setRoundedBackgroundWithBorderOf")
fun View?.setRoundedBackgroundWithBorder(fillColor: Int?, radii: Number, strokeColor: Int?, borderWidth: Number?, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setRoundedBackgroundWithBorder(this, fillColor, radii, strokeColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.setRoundedBackgroundWithBorder] with its first argument as the receiver. */
@JvmName("setRoundedBackgroundWithBorderOf")
fun View?.setRoundedBackgroundWithBorder(fillColor: Int?, radii: FloatArray, strokeColor: Int?, borderWidth: Number?, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setRoundedBackgroundWithBorder(this, fillColor, radii, strokeColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.setRoundedBackgroundWithBorder] under the top-level name that callers import. */
fun setRoundedBackgroundWithBorder(view: View?, fillColor: Int?, radii: Number, strokeColor: Int?, borderWidth: Number?, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setRoundedBackgroundWithBorder(view, fillColor, radii, strokeColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.setRoundedBackgroundWithBorder] under the top-level name that callers import. */
fun setRoundedBackgroundWithBorder(view: View?, fillColor: Int?, radii: FloatArray, strokeColor: Int?, borderWidth: Number?, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setRoundedBackgroundWithBorder(view, fillColor, radii, strokeColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.setRoundedBorderBackground] with its first argument as the receiver. */
@JvmName("setRoundedBorderBackgroundOf")
fun View?.setRoundedBorderBackground(bgColor: Int?, radii: FloatArray, borderColor: Int? = null, borderWidth: Number? = null, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setRoundedBorderBackground(this, bgColor, radii, borderColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.setRoundedBorderBackground] with its first argument as the receiver. */
@JvmName("setRoundedBorderBackgroundOf")
fun View?.setRoundedBorderBackground(bgColor: Int?, radius: Number, borderColor: Int?, borderWidth: Number?) = ViewUtils2.setRoundedBorderBackground(this, bgColor, radius, borderColor, borderWidth)

/** [ViewUtils2.setRoundedBorderBackground] under the top-level name that callers import. */
fun setRoundedBorderBackground(view: View?, bgColor: Int?, radii: FloatArray, borderColor: Int? = null, borderWidth: Number? = null, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setRoundedBorderBackground(view, bgColor, radii, borderColor, borderWidth, dashWidth, dashGap)

/** [ViewUtils2.setRoundedBorderBackground] under the top-level name that callers import. */
fun setRoundedBorderBackground(view: View?, bgColor: Int?, radius: Number, borderColor: Int?, borderWidth: Number?) = ViewUtils2.setRoundedBorderBackground(view, bgColor, radius, borderColor, borderWidth)

/** [ViewUtils2.setRoundedOutline] under the top-level name that callers import. */
fun setRoundedOutline(inset: Number, radius: Number, view: View?) = ViewUtils2.setRoundedOutline(inset, radius, view)

/** [ViewUtils2.setRoundedRectangleBackground] with its first argument as the receiver. */
@JvmName("setRoundedRectangleBackgroundOf")
fun View?.setRoundedRectangleBackground(bgColor: Int?, radii: FloatArray, strokeColor: Int?, strokeWidth: Number?, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setRoundedRectangleBackground(this, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

/** [ViewUtils2.setRoundedRectangleBackground] under the top-level name that callers import. */
fun setRoundedRectangleBackground(view: View?, bgColor: Int?, radii: FloatArray, strokeColor: Int?, strokeWidth: Number?, dashWidth: Number? = null, dashGap: Number? = null) = ViewUtils2.setRoundedRectangleBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

/** [ViewUtils2.setRoundedStrokeBackground] with its first argument as the receiver. */
@JvmName("setRoundedStrokeBackgroundOf")
fun View?.setRoundedStrokeBackground(bgColor: Int?, radius: Number, strokeColor: Int?, strokeWidth: Number?) = ViewUtils2.setRoundedStrokeBackground(this, bgColor, radius, strokeColor, strokeWidth)

/** [ViewUtils2.setSaturation] with its first argument as the receiver. */
@JvmName("setSaturationOf")
fun ImageView?.setSaturation(saturation: Float) = ViewUtils2.setSaturation(this, saturation)

/** [ViewUtils2.setSeparator] with its first argument as the receiver. */
@JvmName("setSeparatorOf")
fun ZSeparator?.setSeparator(data: SnippetConfigSeparator?) = ViewUtils2.setSeparator(this, data)

/** [ViewUtils2.setSeparatorData] with its first argument as the receiver. */
@JvmName("setSeparatorDataOf")
fun ZSeparator?.setSeparatorData(data: SnippetConfigSeparator?, @ColorRes defaultColorRes: Int = R.color.sushi_grey_200) = ViewUtils2.setSeparatorData(this, data, defaultColorRes)

/** [ViewUtils2.setSpacing] with its first argument as the receiver. */
@JvmName("setSpacingOf")
fun View?.setSpacing(@DimenRes bottomSize: Int) = ViewUtils2.setSpacing(this, bottomSize)

/** [ViewUtils2.setSpacing] with its first argument as the receiver. */
@JvmName("setSpacingOf")
fun View?.setSpacing(@DimenRes left: Int?, @DimenRes top: Int?, @DimenRes right: Int?, @DimenRes bottom: Int?) = ViewUtils2.setSpacing(this, left, top, right, bottom)

/** [ViewUtils2.setSpacingConfig] with its first argument as the receiver. */
@JvmName("setSpacingConfigOf")
fun View?.setSpacingConfig(spacingConfigData: com.zomato.ui.atomiclib.data.config.SpacingConfigData?) = ViewUtils2.setSpacingConfig(this, spacingConfigData)

/** [ViewUtils2.setStrokeBackground] with its first argument as the receiver. */
@JvmName("setStrokeBackgroundOf")
fun View?.setStrokeBackground(solidColor: Int?, cornerRadius: Number, strokeColor: Int?, strokeWidth: Number?, dashWidth: Number? = null) = ViewUtils2.setStrokeBackground(this, solidColor, cornerRadius, strokeColor, strokeWidth, dashWidth)

/** [ViewUtils2.setStrokeBackground] under the top-level name that callers import. */
fun setStrokeBackground(view: View?, solidColor: Int?, cornerRadius: Number, strokeColor: Int?, strokeWidth: Number?, dashWidth: Number? = null) = ViewUtils2.setStrokeBackground(view, solidColor, cornerRadius, strokeColor, strokeWidth, dashWidth)

/** [ViewUtils2.setText] with its first argument as the receiver. */
@JvmName("setTextOf")
fun TextView?.setText(data: TextData?) = ViewUtils2.setText(this, data)

/** [ViewUtils2.setTextDataOrHide] with its first argument as the receiver. */
@JvmName("setTextDataOrHideOf")
fun TextView?.setTextDataOrHide(textData: ZTextData?) = ViewUtils2.setTextDataOrHide(this, textData)

/** [ViewUtils2.setTextDataOrHide] under the top-level name that callers import. */
fun setTextDataOrHide(textView: TextView?, textData: ZTextData?) = ViewUtils2.setTextDataOrHide(textView, textData)

/** [ViewUtils2.setTextDataWithOptions] with its first argument as the receiver. */
@JvmName("setTextDataWithOptionsOf")
fun TextView?.setTextDataWithOptions(textData: ZTextData?) = ViewUtils2.setTextDataWithOptions(this, textData)

/** [ViewUtils2.setTextOnly] with its first argument as the receiver. */
@JvmName("setTextOnlyOf")
fun TextView?.setTextOnly(textData: ZTextData?) = ViewUtils2.setTextOnly(this, textData)

/** [ViewUtils2.setTopMargin] under the top-level name that callers import. */
fun setTopMargin(inset: Int, top: Int, view: View?) = ViewUtils2.setTopMargin(inset, top, view)

/** [ViewUtils2.setTrackedClickListener] with its first argument as the receiver. */
@JvmName("setTrackedClickListenerOf")
fun <T> View?.setTrackedClickListener(data: () -> T?, listener: View.OnClickListener?) = ViewUtils2.setTrackedClickListener(this, data, listener)

/** [ViewUtils2.setViewBackground] under the top-level name that callers import. */
fun setViewBackground(color: Int?, radius: Number, view: View?) = ViewUtils2.setViewBackground(color, radius, view)

/** [ViewUtils2.setViewMarginRes] with its first argument as the receiver. */
@JvmName("setViewMarginResOf")
fun View?.setViewMarginRes(@DimenRes left: Int, @DimenRes top: Int, @DimenRes right: Int, @DimenRes bottom: Int) = ViewUtils2.setViewMarginRes(this, left, top, right, bottom)

/** [ViewUtils2.setViewMarginRes] under the top-level name that callers import. */
fun setViewMarginRes(view: View?, @DimenRes left: Int, @DimenRes top: Int, @DimenRes right: Int, @DimenRes bottom: Int) = ViewUtils2.setViewMarginRes(view, left, top, right, bottom)

/** [ViewUtils2.setZTextDataWithOptions] with its first argument as the receiver. */
@JvmName("setZTextDataWithOptionsOf")
fun TextView?.setZTextDataWithOptions(textData: ZTextData?) = ViewUtils2.setZTextDataWithOptions(this, textData)

/** [ViewUtils2.toDimen] with its first argument as the receiver. */
@JvmName("toDimenOf")
fun Int.toDimen(context: Context?): Int = ViewUtils2.toDimen(this, context)

/** [ViewUtils2.toDimension] with its first argument as the receiver. */
@JvmName("toDimensionOf")
fun Number.toDimension(): Float = ViewUtils2.toDimension(this)

/** [ViewUtils2.toIntValue] with its first argument as the receiver. */
@JvmName("toIntValueOf")
fun Number.toIntValue(): Int = ViewUtils2.toIntValue(this)

/** [ViewUtils2.toPixelFloat] with its first argument as the receiver. */
@JvmName("toPixelFloatOf")
fun Number.toPixelFloat(): Float = ViewUtils2.toPixelFloat(this)

/** [ViewUtils2.toPixelSize] with its first argument as the receiver. */
@JvmName("toPixelSizeOf")
fun Number.toPixelSize(): Int = ViewUtils2.toPixelSize(this)

/** [ViewUtils2.toPixelsInt] with its first argument as the receiver. */
@JvmName("toPixelsIntOf")
fun Number.toPixelsInt(): Int = ViewUtils2.toPixelsInt(this)

/** [ViewUtils2.toPxFromFloat] with its first argument as the receiver. */
@JvmName("toPxFromFloatOf")
fun Number.toPxFromFloat(): Int = ViewUtils2.toPxFromFloat(this)

/** [ViewUtils2.updateMarginDimens] with its first argument as the receiver. */
@JvmName("updateMarginDimensOf")
fun View?.updateMarginDimens(@DimenRes start: Int? = null, @DimenRes top: Int? = null, @DimenRes end: Int? = null, @DimenRes bottom: Int? = null) = ViewUtils2.updateMarginDimens(this, start, top, end, bottom)

/** [ViewUtils2.prepareView] as a plain function. */
fun prepareView(view: View?) = ViewUtils2.prepareView(view)

/** [ViewUtils2.getFontSizeValue] with its argument as the receiver. */
@JvmName("getFontSizeValueOf")
fun TextSizeData?.getFontSizeValue(): Int = ViewUtils2.getFontSizeValue(this)


/** [ViewUtils2.getRoundedRectDrawable] as a plain function: a rounded rectangle of [color], [radius] pixels. */
fun getRoundedCornerDrawable(color: Int, radius: Number, view: View?): GradientDrawable = ViewUtils2.getRoundedRectDrawable(color, radius, view)

/**
 * Clips [view] to a rounded outline of [radius], given in [unit] (one of TypedValue's COMPLEX_UNIT_
 * values; pixels need no conversion), through [ViewUtils2.setCornerRadius].
 */
fun applyCornerRadiusToView(unit: Int, radius: Float, view: View?) {
    view ?: return
    val radiusPx = TypedValue.applyDimension(unit, radius, view.resources.displayMetrics)
    ViewUtils2.setCornerRadius(0, radiusPx, view)
}

/** [ViewUtils2.getViewHeight] as a property of the view: its laid-out height, else its measured one. */
val View.viewHeight: Int
    get() = ViewUtils2.getViewHeight(this)

/** [ViewUtils2.setAlphaOnViews] under the top-level name that callers import. */
fun setAlphaOnViews(root: ViewGroup?, alpha: Float, fadeDurationMs: Long?, vararg views: View?) =
    ViewUtils2.setAlphaOnViews(root, alpha, fadeDurationMs, *views)

/**
 * Shows [text] with the icon-font glyph [iconCode] ([iconCount] times) before it when
 * [shouldPrefixIcon], else after it. The text is in [textColor], in the text type [textViewType] on a
 * ZTextView when given, else at [textSize] pixels; the icons are drawn at [textSize] pixels in
 * [iconColor] (the text colour when null), [iconSpacing] pixels from the text (a space when null).
 */
fun TextView.setTextWithIcon(
    shouldPrefixIcon: Boolean,
    iconCode: String,
    text: String,
    textSize: Float,
    @ColorInt textColor: Int,
    iconSpacing: Float? = null,
    @ColorInt iconColor: Int? = null,
    iconCount: Int = 1,
    textViewType: Int? = null
) {
    if (textViewType != null && this is ZTextView) {
        setTextViewType(textViewType)
    } else {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
    setTextColor(textColor)
    val icons = android.text.SpannableString(iconCode.repeat(iconCount.coerceAtLeast(1)))
    ThemeUtils.getTypefaceForAttr(R.attr.fontFamilyIcon, context)?.let { iconTypeface ->
        icons.setSpan(
            CustomTypefaceSpan(iconTypeface, iconColor ?: textColor, textSize),
            0,
            icons.length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    icons.setSpan(VerticalCenterAlignTextSpan(), 0, icons.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val gap = android.text.SpannableString(" ")
    iconSpacing?.let { gap.setSpan(FixedWidthSpan(it.toInt()), 0, 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    val builder = android.text.SpannableStringBuilder()
    if (shouldPrefixIcon) builder.append(icons).append(gap).append(text)
    else builder.append(text).append(gap).append(icons)
    setText(builder, TextView.BufferType.SPANNABLE)
}

/** Draws nothing over its text and takes [widthPx] pixels of the line: a gap of a set width. */
private class FixedWidthSpan(private val widthPx: Int) : android.text.style.ReplacementSpan() {
    override fun getSize(
        paint: android.graphics.Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: android.graphics.Paint.FontMetricsInt?
    ): Int = widthPx

    override fun draw(
        canvas: android.graphics.Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: android.graphics.Paint
    ) = Unit
}

/** The nearest Int, halves rounded away from zero (plus or minus one half, then truncated). */
fun Number.toIntPlusOrMinus(): Int {
    val value = toDouble()
    return (if (value >= 0) value + 0.5 else value - 0.5).toInt()
}

/**
 * Rounds the corners of this image view: the data's corner radius (dp) when it has one, else the
 * dimension [radius]; a ZRoundedImageView also takes the data's aspect ratio (width / height), else
 * [aspectRatio].
 */
fun ImageView?.updateCornerRadiiImageView(imageData: ImageData?, aspectRatio: Float, @DimenRes radius: Int) {
    if (this == null) return
    val radiusPx = imageData?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) }
        ?: resources.getDimensionPixelOffset(radius).toFloat()
    if (this is com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView) {
        setCornerRadius(radiusPx)
    } else {
        ViewUtils2.setCornerRadius(0, radiusPx, this)
    }
    if (this is com.zomato.ui.atomiclib.atom.ZRoundedImageView) {
        this.aspectRatio = imageData?.aspectRatio?.takeIf { it > 0f } ?: aspectRatio
    }
}
