/*
 * Top-level helpers bind a button's data into a button layout, switch its loader on and off, find
 * the Activity behind a Context, hash pill data, leave a fragment and set the status bar colour,
 * and the ButtonViewBinder object exposes them again as @JvmStatic functions. bindButton works in
 * steps: it sets visibility from the text, styles the background by type, fills the title,
 * subtitle and icons, tints the progress view, and ends with setLoadingState(view, false). That
 * last step leaves the content visible and the loader hidden after every bind. The status bar
 * setters log any exception and do not rethrow it.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.applyRoundedBackgroundDefault
import com.zomato.ui.atomiclib.utils.bindZIconDataGone
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundColor
import com.zomato.ui.lib.R as LibR

/**
 * Unwraps ContextWrapper layers until it reaches an Activity. A ContextThemeWrapper around an
 * Activity gives that Activity after one step, and a plain application context gives null.
 */
fun getHostActivity(context: Context?): Activity? = when {
    context == null -> null
    context is Activity -> context
    context is ContextWrapper -> getHostActivity(context.baseContext)
    else -> null
}

fun wrapView(view : View) : WrappedViewProxy {
    return WrappedViewProxy(view, view.context, 0)
}

fun PillRenderer.PillData?.getPillHashCode() : Int {
    return when {
        // Only FilterItem and FilterButtonState payloads give a hash, and a null PillData or any
        // other payload gives 0.
        this?.data is FilterObject.FilterItem -> (this.data as? FilterObject.FilterItem)?.hashCode() ?: 0
        this?.data is FilterObject.FilterButtonState -> (this.data as? FilterObject.FilterButtonState)?.hashCode() ?: 0
        else -> 0
    }
}

fun Fragment.navigateBack() {
    // Does nothing when the fragment has no activity, because activity is null then.
    activity?.onBackPressed()
}

fun bindButton(buttonView: ViewGroup?, data: ButtonData?) {
    if (buttonView == null) return
    if (data == null) return

    // A null or blank text hides the button, but the binding below still runs.
    buttonView.visibility = if (!data.text.isNullOrBlank()) View.VISIBLE else View.GONE
    val titleTv: ZTextView? = buttonView.findViewById(R.id.title)
    val arrowTv = buttonView.findViewById<ZIconFontTextView?>(R.id.suffixIcon)
    val prefixTv = buttonView.findViewById<ZIconFontTextView?>(R.id.prefixIcon)
    val tvSubtitle = buttonView.findViewById<ZTextView?>(R.id.subtitle)

    val bgColorToken = data.bgColor
    // Int.MIN_VALUE marks a colour source as unset. An isActionDisabled of 1 picks grey and 0
    // picks the theme attribute. Any other value, null included, leaves both unset, so only
    // bgColorToken is passed as a colour source.
    val disabledColorRes = if(data.isActionDisabled == 1) R.color.sushi_grey_500 else Int.MIN_VALUE
    val themeColorAttr = if(data.isActionDisabled == 0 )R.attr.themeColor500 else Int.MIN_VALUE
    val bgColor = ZColorData.create(themeColorAttr, disabledColorRes, bgColorToken).getColor(buttonView.context)
    val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius)

    // Only "solid" and "outline" change the background. Outline uses a 0 fill with bgColor as the
    // border colour, and a null or other type keeps the existing background.
    data.type?.let { type ->
        when(type) {
            "solid" -> setRoundedBackgroundColor(bgColor, cornerRadius, buttonView)
            "outline" -> buttonView.applyRoundedBackgroundDefault(
                0,
                cornerRadius,
                bgColor,
                borderWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.corner_stroke_one)
            )
        }
    }

    // Text-type buttons colour their title from the theme attribute, and every other type gets
    // Int.MIN_VALUE here.
    val colorType = when {
        data.type == "text" -> R.attr.themeColor500
        else -> Int.MIN_VALUE
    }

    val textMarkdown = TextData(data.text, data.color, isMarkdown = data.isMarkdown)
    val subTextMarkdown = TextData(data.subtext, data.color, isMarkdown = data.isMarkdown)

    titleTv?.setMarkdownTextWithDefaults(
        textData = ZTextData.create(
            when {
                // Passes 23 only for a text-type button of size "small", and 25 for every other
                // button.
                data.type == "text" && data.size == "small" -> 23
                else -> 25
            },
            textMarkdown,
            // The theme colour of a text button wins over the white of the others.
            colorAttr = colorType,
            color = if (colorType == Int.MIN_VALUE) LibR.color.sushi_white else Int.MIN_VALUE
        )
    )

    tvSubtitle?.setMarkdownTextWithDefaults(
        textData = ZTextData.create(
            12,
            subTextMarkdown, color = LibR.color.sushi_white)
    )

    arrowTv?.bindZIconDataGone(ZIconData.create(data.suffixIcon, colorStartKeyRes = LibR.color.sushi_white) )
    prefixTv.bindZIconDataGone(ZIconData.create(data.prefixIcon, colorStartKeyRes = LibR.color.sushi_white))
    buttonView.context?.run {
        // The loader's own colour takes precedence, and the button's text colour is used when the
        // loader has none.
        val progressColor = data.loaderData?.color ?: data.color
        resolveColor(progressColor)?.let { loadingColor ->
            val progressBar = buttonView.findViewById<ZProgressView>(R.id.progress_view)
            progressBar?.indeterminateDrawable?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(loadingColor, BlendModeCompat.SRC_ATOP)
            setLoadingState(buttonView, false)
            // Returns early so the fallback tint below is skipped once a colour has resolved.
            return
        }
    }

    // loading color not provided update from color of text
    val progressBar = buttonView.findViewById<ZProgressView>(R.id.progress_view)
    // Fallback tint: the loader takes the title's current text colour, so it needs the title view
    // to be present in the layout.
    progressBar?.indeterminateDrawable?.colorFilter = BlendModeColorFilterCompat
        .createBlendModeColorFilterCompat(titleTv!!.currentTextColor, BlendModeCompat.SRC_ATOP)
    setLoadingState(buttonView, false)

}

fun setStatusBarColorRes(activity: FragmentActivity?, colorRes: Int) {
    try {
        // A null activity or window makes this a no-op.
        activity?.window?.run {
            statusBarColor = ResourceUtils.getColorFromContext(activity, colorRes)
        }
    }
    catch (e: Exception)
    {
        AtomicLibInit.logException(e)
    }
}

fun setStatusBarColor(activity: FragmentActivity?, color: Int) {
    try {
        activity?.window?.run {
            statusBarColor = color
        }
    }
    catch (e: Exception)
    {
        AtomicLibInit.logException(e)
    }
}

/**
 * Content becomes INVISIBLE rather than GONE, so the button keeps its size while only the loader
 * shows.
 */
fun setLoadingState(view: View?, loading: Boolean) {
    if (view == null) return

    val progressBar = view.findViewById<ZProgressView?>(R.id.progress_view)
    val buttonLayout = view.findViewById<LinearLayout?>(R.id.button_layout)
    progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    buttonLayout?.visibility = if(loading) View.INVISIBLE else View.VISIBLE
}

/**
 * Same as [setLoadingState]: shows the button's loader in place of its content, or the content
 * again.
 */
fun toggleButtonLoader(view: View?, loading: Boolean) = setLoadingState(view, loading)

/**
 * The helpers of this file under the names their callers use (`ButtonViewBinder.bind(...)`,
 * `ButtonViewBinder.getActivity(...)`, ...), for Kotlin and Java alike.
 */
object ButtonViewBinder {

    @JvmStatic
    fun getHostActivity(context: Context?): Activity? =
        com.zomato.android.zcommons.utils.getHostActivity(context)

    /**
     * Same as [getHostActivity].
     */
    @JvmStatic
    fun getActivity(context: Context?): Activity? = getHostActivity(context)

    @JvmStatic
    fun wrapView(view: View): WrappedViewProxy = com.zomato.android.zcommons.utils.wrapView(view)

    /**
     * Same as [wrapView].
     */
    @JvmStatic
    fun asView(view: View): WrappedViewProxy = wrapView(view)

    // Exposes the nullable-receiver extension to Java as a static call that takes the pill data as
    // an argument.
    @JvmStatic
    fun getDataHashCode(data: PillRenderer.PillData?): Int = data.getPillHashCode()

    @JvmStatic
    fun bind(buttonView: ViewGroup?, data: ButtonData?) = bindButton(buttonView, data)

    /**
     * Same as [bind].
     */
    @JvmStatic
    fun applyButtonData(buttonView: ViewGroup?, data: ButtonData?) = bindButton(buttonView, data)

    /**
     * Leaves the fragment's screen by going back.
     */
    @JvmStatic
    fun closeFragment(fragment: Fragment) = fragment.navigateBack()

    /**
     * Dismisses a dialog fragment; any other fragment is left by going back.
     */
    @JvmStatic
    fun dismiss(fragment: Fragment) {
        if (fragment is DialogFragment) fragment.dismiss() else fragment.navigateBack()
    }

    // Takes a colour resource id, while setStatusBarColor below takes a colour value that is
    // already resolved.
    @JvmStatic
    fun setStatusBarColorRes(activity: FragmentActivity?, colorRes: Int) =
        com.zomato.android.zcommons.utils.setStatusBarColorRes(activity, colorRes)

    @JvmStatic
    fun setStatusBarColor(activity: FragmentActivity?, color: Int) =
        com.zomato.android.zcommons.utils.setStatusBarColor(activity, color)
}
