/*
 * Gathers stateless top-level helpers for bottom-sheet setup, on-screen messages, data-error
 * reporting, icon-font drawables, adapter lookups by id and Uri query maps. logInfo and
 * logThrottled both go through logToAnalytics, which shows a custom snackbar. logThrottled keeps
 * no state of its own, so the caller must store the timestamp it returns and pass it back on the
 * next call. findPositionById relies on getRvDataId to read each item's id.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.DataErrorEventFactory
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R as sushiR
import timber.log.Timber

/**
 * Folds each value as acc * 31 + hashCode, and a null counts as 0. The result depends on order:
 * (1, 2) gives (0*31+1)*31+2 = 33, while (2, 1) gives 63. Int overflow wraps silently.
 */
fun hashCombine(vararg params: Any?): Int = params.fold(0) { acc, element -> (acc * 31) + (element?.hashCode() ?: 0) }

/**
 * Lays out a bottom sheet's content and its cross button over a transparent sheet; the cross and
 * its container run [clickAction].
 */
fun Dialog?.setupBottomSheetLayout(
    topContainer: ViewGroup,
    headerContainer: FrameLayout,
    closeIcon: ZIconFontTextView,
    clickAction: () -> Unit
) {
    // A null dialog leaves bottomSheet null, which skips only the transparent background; the
    // steps after it still run.
    val bottomSheet = this?.findViewById<FrameLayout?>(com.zomato.sushilib.R.id.design_bottom_sheet)
    bottomSheet?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))

    topContainer.setBackgroundColor(ResourceUtils.getColor(sushiR.color.sushi_white))
    // The start and end margins are applied only when the container's resources can be reached,
    // and the dimension is truncated to whole pixels.
    topContainer.context?.resources?.let { resources ->
        val horizontalMargin = resources.getDimension(sushiR.dimen.sushi_spacing_base).toInt()
        ViewUtils2.setMarginsPx(topContainer, start = horizontalMargin, end = horizontalMargin)
    }
    headerContainer.visibility = View.VISIBLE
    closeIcon.visibility = View.VISIBLE
    // The icon and the whole header container both trigger the same action.
    closeIcon.setOnClickListener { clickAction() }
    headerContainer.setOnClickListener { clickAction() }
}

/**
 * Shows the message in a custom snackbar with no action or custom colors. Level 1 maps to duration
 * 0 and every other level maps to -1.
 */
fun logToAnalytics(level: Int, message: String) {
    CommonUtils.showCustomSnackbar(
        message,
        actionText = null,
        actionTextColorResId = null,
        textColorResId = null,
        backgroundColorResId = null,
        duration = if (level == 1) 0 else -1,
        onActionClick = null,
        onCloseCallback = null
    )
}

/**
 * Level 0 maps to the snackbar duration -1.
 */
fun logInfo(message: String) = logToAnalytics(0, message)

/**
 * Shows the message only if at least 2000 ms have passed since lastTime. For example, with
 * lastTime 10000, a call at 11500 returns 10000 and shows nothing, while a call at 12000 shows the
 * message and returns 12000.
 */
fun logThrottled(lastTime: Long, message: String): Long {
    val now = System.currentTimeMillis()
    return if (now - lastTime >= 2000L) {
        logToAnalytics(0, message)
        now
    } else {
        lastTime
    }
}

/**
 * Null messages are dropped, and nothing is tracked when none remain. The rest are sent as one
 * List.toString string, such as "[a, b]".
 */
fun reportInvalidData(className: String, invalidDataMessages: List<String?>) {
    val messages = invalidDataMessages.filterNotNull()
    if (messages.isNotEmpty()) {
        // The page name is read from the configured callback only when there is something to
        // report.
        val pageName = CommonsKitConfig.calvizoCommonsKitCallback.calvizoCommonsKitCallback.getPageName()
        CalvizoAnalytics.jumbo.track(
            DataErrorEventFactory(className, messages.toString(), pageName, null, 0)
        )
    }
}

fun buildIconDrawable(context: Context, icon: IconData): IconFontDrawable {
    val builder = IconFontDrawable.Builder(context)
    val color = ResourceUtils.getColor(R.color.sushi_black)
    builder.drawable.setColor(color)
    builder.drawable.setColor(ContextCompat.getColor(builder.context, R.color.sushi_black))
    // A non-null raw _code takes priority over code.
    icon._code?.let { builder.setIcon(ViewUtils2.resolveIconCode(it)) } ?: builder.setIcon(ViewUtils2.resolveIconCode(icon.code))
    // A missing size is passed as 0.
    builder.setSize(icon.size ?: 0)
    return builder.drawable
}

fun buildIconDrawableFromCode(context: Context, iconCode: String): IconFontDrawable {
    val builder = IconFontDrawable.Builder(context)
    builder.setIcon(ViewUtils2.resolveIconCode(iconCode))
    // Uses a fixed size and sets no color, unlike buildIconDrawable.
    builder.setSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_iconsize_300))
    return builder.drawable
}

/**
 * Returns null for a null receiver or for data that does not hold identification data.
 */
fun UniversalRvData?.getRvDataId(): String? = (this as? IdentificationDataHolder)?.identificationData?.id

fun UniversalAdapter.findPositionById(id: String?): Int? {
    // This early return matters because items without an id also yield null and would otherwise
    // match a null id.
    if (id == null) return null
    val index = items.indexOfFirst { it.getRvDataId() == id }
    return index.takeIf { it != -1 }
}

/**
 * URI parameters go in first and the entries of map overwrite them. For ?a=1&b=2 with map {b=3},
 * the result is {a=1, b=3}, in insertion order.
 */
fun Uri?.getQueryParameters(map: Map<String, String>?): LinkedHashMap<String, String> {
    if (this != null) {
        // Logs once if any query parameter can't be read safely
        queryParameterNames
            ?.takeIf { it.isNotEmpty() }
            ?.let { keys ->
                for (key in keys) {
                    // The check only logs a debug trace and does not change the map returned
                    // below.
                    if (with(UrlUtils) { this@getQueryParameters.getQueryParamSafely(key) } == null) {
                        Timber.d(Throwable(message = "getQueryParameters : $this"))
                        break
                    }
                }
            }
    }
    val names = this?.queryParameterNames
    return if (this != null && names != null) {
        // Parameters whose value reads as null are skipped, and a repeated key keeps the first
        // value that getQueryParameter returns.
        LinkedHashMap(names.mapNotNull { key -> getQueryParameter(key)?.let { key to it } }.toMap()).also {
            if (map != null) it.putAll(map)
        }
    } else LinkedHashMap<String, String>().also {
        if (map != null) it.putAll(map)
    }
}
