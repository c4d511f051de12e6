/*
 * Routes each value pushed to this ValueObserver onto a BaseGenericBottomSheet's views, with the
 * integer fixed at construction deciding how the value is cast and which part of the sheet it
 * updates. One instance serves one kind of value, such as the auto-scroll target, the overlay, the
 * header, the height ratio, a bottom button group, the list items, dismissal or a bottom text. All
 * changes go through the sheet's public members, so the sheet's views must exist before any value
 * arrives. Several branches defer work with ViewUtils.runOnLayout or View.post so it runs once the
 * RecyclerView or button has a layout.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

// caseId selects which of the sheet's observed values this observer handles
class BottomSheetChangeObserver(
    val sheet: BaseGenericBottomSheet,
    val caseId: Int,
) : ValueObserver<Any?> {

    /**
     * Each branch casts data with an unchecked `as` for its caseId, so a value of another type
     * throws ClassCastException; branches with a non-null cast (1, 9 and the fallback) also throw
     * on null.
     */
    override fun onChanged(data: Any?) {
        when (caseId) {
            0 -> {
                // A null config matches no item, so nothing is scrolled.
                val autoScrollConfig = data as GenericBottomSheetData.AutoScrollConfig?
                sheet.adapter?.items?.forEach { item ->
                    when (item) {
                        is IdentifiableData -> {
                            val snippetId = autoScrollConfig?.snippetId
                            // Only IdentifiableData items whose id equals the configured snippetId
                            // match; if several items share that id, each one schedules its own
                            // layout callbacks.
                            if (autoScrollConfig != null && snippetId != null && snippetId == item.id) {
                                // indexOf returns the first equal item's position, or -1 if the
                                // item is absent, which the range check below rejects.
                                val index = sheet.adapter?.items?.indexOf(item)
                                index?.takeIf {
                                    it >= 0 && it < (sheet.adapter?.items?.size ?: 0)
                                }?.let { index ->
                                    ViewUtils.runOnLayout(sheet.recyclerView)
                                      {
                                        // Runs after the RecyclerView lays out, so the sheet gets
                                        // the item, the config and a position the layout already
                                        // holds.
                                        sheet.onAutoScrollPositionGotAvailable(
                                            item,
                                            autoScrollConfig,
                                            index,
                                        )
                                    }
                                }
                                // The same index is checked again and a separate layout callback
                                // scrolls the list to it.
                                index?.takeIf {
                                    it >= 0 && it < (sheet.adapter?.items?.size ?: 0)
                                }?.let { index ->
                                    ViewUtils.runOnLayout(sheet.recyclerView)
                                      {
                                        sheet.scrollToPositionInRecyclerView(index)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // The overlay's own background colour is overwritten with the page colour before
                // the overlay view receives the data.
                val overlayData = data as NitroOverlayData
                overlayData.backgroundColor = sheet.getPageBgColor()
                sheet.overlay.setItem(overlayData)
                // A horizontalOffset of 1 or 2 hides the list (INVISIBLE keeps its space) and
                // shows the overlay; any other value removes the overlay and leaves the list's
                // visibility as it was.
                when(overlayData.horizontalOffset) {
                    1, 2 -> {
                        sheet.recyclerView.visibility = View.INVISIBLE
                        sheet.overlay.visibility = View.VISIBLE
                    }
                    else -> {
                        sheet.overlay.visibility = View.GONE
                    }
                }
            }
            2 -> {
                sheet.setHeaderData(data as GenericBottomSheetData.Header?)
            }
            3 -> {
                // A null or 0.0 ratio keeps the current value: with heightRatio 0.6, an input of
                // 0.75 sets 0.75 while 0.0 leaves 0.6.
                sheet.heightRatio = (data as Double?)?.takeIf { it != 0.0 } ?: sheet.heightRatio
            }
            4 -> {
                // A null button hides the primary button; otherwise missing type and size are
                // filled with "solid" and "large" on the data object itself.
                val buttonData = data as ButtonData?
                if (buttonData == null) {
                    sheet.bottomButton.visibility = View.GONE
                } else {
                    buttonData.type = buttonData.type ?: "solid"
                    buttonData.size = buttonData.size ?: "large"
                    sheet.setButtonClickListener(buttonData, sheet.bottomButton)
                    // Stored before the margin checks, which read type and size back from
                    // sheet.buttonData.
                    sheet.buttonData = buttonData
                    ButtonViewBinder.applyButtonData(sheet.bottomButton as? ViewGroup, buttonData)
                    // Margins of the bottom button depend on whether a second bottom button is shown
                    if (sheet.viewModel?.getBottomButton2Exists() != true) {
                        // With no second button, a layout task with id 0 is posted and the bottom
                        // margin becomes the extra spacing; with a second button, only a small
                        // text button gets mini top and macro bottom margins.
                        sheet.bottomButton.post(BottomSheetLayoutTask(sheet, 0))
                        (sheet.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    }
                    else if (sheet.buttonData?.type == "text" && sheet.buttonData?.size == "small") {
                        (sheet.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                            topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                        }
                        (sheet.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                            bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                        }
                    }
                    // For the unlock pro plus sheet type the top margin is set to macro spacing,
                    // overriding the mini margin set above.
                    if(sheet.genericData?.type == BaseGenericBottomSheet.UNLOCK_PRO_PLUS_SHEET){
                        (sheet.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                            topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                        }
                    }
                }
            }
            5 -> {
                val models = data as List<UniversalRvData>?
                sheet.recyclerView.visibility = View.VISIBLE
                // Read before replaceItems, so the layout animation plays only when the adapter
                // was empty; a null adapter gives false.
                val shouldAnimate = sheet.adapter?.items?.size == 0
                // A null list throws here.
                sheet.adapter?.replaceItems(models!!)
                ViewUtils.runOnLayout(sheet.recyclerView)
                {
                    // Counts items after layout: 1 or 2 items trigger the bottom-text spacing
                    // change, while 0 or 3 and more leave it as is.
                    sheet.recyclerView.adapter?.itemCount?.takeIf {
                        it > 0
                    }?.let {
                        if (it < 3) {
                            sheet.bottomText.post {
                                sheet.modifyBottomTextLayoutParamsForBottomSpace()
                            }
                        }
                    }
                }
                if (shouldAnimate) {
                    sheet.recyclerView.scheduleLayoutAnimation()
                }
                ViewUtils.runOnLayout(sheet.recyclerView)
                {
                    // After layout the list is scrolled to the top, so new items start at the
                    // first row.
                    sheet.scrollRVToTop()
                }
                // Each time this branch runs with a header Lottie set, a new full-size animation
                // view is created.
                if (sheet.genericData?.headerLottie != null) {
                    val coordinatorLayout =
                        sheet.dialog?.findViewById<CoordinatorLayout>(R.id.coordinator)
                    val lottieView = sheet.dialog?.context?.let { ZLottieAnimationView(it) }
                    if (lottieView != null) {
                        // A z of 100 draws the view above its siblings even though it is inserted
                        // as the coordinator's first child.
                        lottieView.z = 100f
                        lottieView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                        // The view is added and played only when the dialog has a coordinator with
                        // that id.
                        if (coordinatorLayout != null) {
                            coordinatorLayout.addView(lottieView, 0)
                            ZLottieAnimationView.loadThemedAnimation(
                                lottieView,
                                sheet.genericData?.headerLottie?.animationData,
                            )
                            lottieView.playAnimation()
                        }
                    }
                }
            }
            6 -> {
                // The incoming value is ignored; any change closes the sheet with close tracking.
                sheet.dismissSafely(trackClose = true)
            }

            7 -> {
                // The second button takes the same defaults but is not stored on the sheet, and
                // its final visibility is left to postVisibilityCheck.
                val buttonData = data as ButtonData?
                if (buttonData == null) {
                    sheet.bottomButton2.visibility = View.GONE
                } else {
                    buttonData.type = buttonData.type ?: "solid"
                    buttonData.size = buttonData.size ?: "large"
                    sheet.setButtonClickListener(buttonData, sheet.bottomButton2)
                    ButtonViewBinder.applyButtonData(sheet.bottomButton2 as? ViewGroup, buttonData)
                    sheet.postVisibilityCheck()
                }
            }

            8 -> {
                val horizontalBottomButtons =
                    data as GenericBottomSheetData.HorizontalBottomButtons?
                if (horizontalBottomButtons?.leftButtonData == null || horizontalBottomButtons.rightButtonData == null) {
                    sheet.horizontalButtons.visibility = View.GONE
                    sheet.bottomNitroSeparator.visibility = View.GONE
                } else {
                    sheet.horizontalButtons.visibility = View.VISIBLE
                    sheet.bottomNitroSeparator.visibility =
                        if (horizontalBottomButtons.showTopSeparator == true) View.VISIBLE else View.GONE

                    // Weights follow p/(1+p) for the left and the rest for the right, so
                    // left:right is p:1; the default p of 0.5 gives 0.333 and 0.667, and p of 1
                    // gives an even split.
                    val proportionateWidthLeft =
                        (horizontalBottomButtons.proportionateWidth ?: 0.5f) / (1 + (horizontalBottomButtons.proportionateWidth
                            ?: 0.5f))

                    // Both sides are non-null here after the check above, so each let block runs.
                    val leftData = horizontalBottomButtons.leftButtonData
                    leftData?.let {
                        sheet.leftBottomButton.let { ViewUtils.setLayoutWeight(it, proportionateWidthLeft) }
                        ButtonViewBinder.applyButtonData(
                            sheet.leftBottomButton as? ViewGroup,
                            horizontalBottomButtons.leftButtonData,
                        )
                        sheet.setButtonClickListener(leftData, sheet.leftBottomButton)
                    }

                    val rightData = horizontalBottomButtons.rightButtonData
                    rightData?.let {
                        sheet.rightBottomButton.let { ViewUtils.setLayoutWeight(it, 1f - proportionateWidthLeft) }
                        ButtonViewBinder.applyButtonData(
                            sheet.rightBottomButton as? ViewGroup,
                            horizontalBottomButtons.rightButtonData,
                        )
                        sheet.setButtonClickListener(rightData, sheet.rightBottomButton)
                    }
                    sheet.postVisibilityCheck()
                }
            }

            9 -> {
                // Missing alignment centres the text.
                val textData = data as ZTextData
                ViewUtils.setTextData(sheet.bottomText, textData = textData)
                sheet.bottomText.gravity =
                    textData.textAlignment?.let { ViewUtils.getTextGravity(it) } ?: Gravity.CENTER
            }

            else -> {
                // Every caseId outside 0 to 9 sets bottomText1, with clickability defaulting to
                // false and markdownVersion passed as the clickable span string.
                val textData = data as ZTextData
                ViewUtils.setTextData(
                    sheet.bottomText1,
                    textData = textData,
                    isClickable = textData.isClickable ?: false,
                    clickableSpanStr = textData.markdownVersion,
                )
                sheet.bottomText1.gravity =
                    textData.textAlignment?.let { ViewUtils.getTextGravity(it) } ?: Gravity.CENTER
            }
        }
    }
}
