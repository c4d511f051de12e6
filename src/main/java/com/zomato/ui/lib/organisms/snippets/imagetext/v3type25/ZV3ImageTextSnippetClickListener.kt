/*
 * Handles clicks on a type 25 snippet in one of two ways, picked by its mode: it reports the tap
 * to the snippet's interaction callback with haptic feedback, or it builds and shows a popup
 * listing the snippet's radio dropdown options. The popup is a rounded, stroked NestedScrollView
 * that holds a vertical LinearLayout of text rows with dashed separators between them. Each row
 * gets a SnippetClickListener holding the dropdown object, its option, the snippet, the row and
 * the popup. The popup is created before the rows so every row's listener can hold it, and a long
 * list's height is fixed only after the rows exist.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.NestedScrollView
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.measureTextWidth
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.GenericSeparatorView

/**
 * The snippet supplies the context, the data, the margins, the callback and the anchor view, and
 * mode picks the branch taken in onClick.
 */
class ZV3ImageTextSnippetClickListener(
    val snippet: ZV3ImageTextSnippetType25,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 reports a tap on the snippet; any other mode opens the options dropdown.
        when (mode) {
            0 -> {
                // The haptic tap fires before the callback, even when the snippet's interaction is
                // null.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                snippet.interaction?.onZV3ImageTextSnippetType25Clicked(snippet.snippetData)
            }

            else -> {
                // When the data carries no dropdown object, the click does nothing and no popup is
                // built.
                val dropdownObject = snippet.snippetData?.interactiveSnippetData?.radioDropdownObject
                if (dropdownObject != null) {
                    // isFillViewport stretches the list to the scroll view's height, and the
                    // size_6 top and bottom padding keeps the rows clear of the rounded border.
                    val scrollView = NestedScrollView(snippet.context).apply {
                        isFillViewport = true
                        setPadding(
                            0,
                            context.resources.getDimensionPixelOffset(R.dimen.size_6),
                            0,
                            context.resources.getDimensionPixelOffset(R.dimen.size_6)
                        )
                    }
                    // Only the first option's title is measured; its width gives a long popup its
                    // first height, which is replaced below by row heights once the rows exist.
                    val longestText =
                        getListItemOrNull(0, dropdownObject.options)?.title
                    // defaultMargin is used twice: as the padding when measuring, and as the
                    // padding on all four sides of every row.
                    val padding = snippet.defaultMargin
                    val longestTextWidth = measureTextWidth(
                        longestText,
                        padding,
                        12
                    )
                    // A null options list counts as zero, which gives a wrap-content popup with no
                    // rows.
                    val optionsCount = dropdownObject.options?.size ?: 0
                    // More than five options caps the height at five times the first row's
                    // measured height and scrolls the rest; fewer keep the popup at wrap content.
                    val popupWindow = if (optionsCount > 5) {
                        PopupWindow(
                            scrollView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            (longestTextWidth * 5).toInt(),
                            true
                        )
                    } else {
                        PopupWindow(
                            scrollView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true
                        )
                    }
                    // Elevation draws a shadow under the popup.
                    popupWindow.elevation = 10f
                    val container = LinearLayout(snippet.context).apply {
                        removeAllViews()
                        orientation = LinearLayout.VERTICAL
                    }
                    val backgroundColor =
                        getThemeColor(snippet.context, ColorToken.COLOR_SURFACE_PRIMARY)
                    scrollView.setRoundedBackgroundWithStroke(
                        backgroundColor,
                        snippet.context.resources.getDimension(R.dimen.dimen_16),
                        snippet.context.resources.getColor(R.color.sushi_grey_100),
                        snippet.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )

                    // Rows keep the order of the options list.
                    dropdownObject.options?.forEachIndexed { index, item ->
                        val textView = ZTextView(snippet.context).apply {
                            setZTextData(
                                ZTextData.create(
                                    textType = 12,
                                    text = item.title,
                                    colorResId = R.color.sushi_grey_800
                                )
                            )
                            setPadding(padding, padding, padding, padding)
                            // The row is added before its layout params are changed because
                            // addView is what gives it layout params; without that, layoutParams
                            // is null and the width would be silently skipped.
                            container.addView(this)
                            layoutParams?.apply {
                                // Each row takes the dropdown view's measured width, or imageSize
                                // when dropdownView is null, so all rows match one width.
                                width = snippet.dropdownView?.measuredWidth ?: snippet.imageSize
                            }
                            // Each row gets its own listener, bound to its option, its view and
                            // the shared popup.
                            setOnClickListener(
                                SnippetClickListener(
                                    dropdownObject,
                                    item,
                                    snippet,
                                    this,
                                    popupWindow,
                                    4
                                )
                            )
                            // Separators go only between rows. With three options, rows 0 and 1
                            // get one after them and row 2 gets none, so the list ends without a
                            // trailing line.
                            if (index < dropdownObject.options!!.size - 1) {
                                container.addView(
                                    GenericSeparatorView(snippet.context).apply {
                                        val separatorConfig = SnippetConfigSeparatorType("dashed")
                                        setData(separatorConfig)
                                    }
                                )
                            }
                        }
                    }
                    scrollView.addView(container)
                    if (optionsCount > 5) {
                        // Row 0 is measured at its exact layout width with an unbounded height to
                        // get its natural height before showing; for example, a 40 px row sets the
                        // popup to 200 px, so five rows are visible and the rest scroll.
                        container.getChildAt(0)?.let { row ->
                            row.measure(
                                View.MeasureSpec.makeMeasureSpec(row.layoutParams.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            popupWindow.height = row.measuredHeight * 5
                        }
                    }
                    // The popup is anchored below the snippet view itself, not below the dropdown
                    // view.
                    popupWindow.showAsDropDown(snippet)
                }
            }
        }
    }
}
