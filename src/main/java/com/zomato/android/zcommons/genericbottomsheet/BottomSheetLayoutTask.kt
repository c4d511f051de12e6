/*
 * Runs one deferred layout step of a BaseGenericBottomSheet, chosen by the type given at
 * construction, so callers can post it to a Handler or a view queue and have it act later on the
 * main thread. The steps size the list under a screen-height cap, reserve room below the list for
 * the bottom container, call the sheet's visibility hooks, or leave transparent mode. Some steps
 * return early when the sheet's view or activity is gone, since the task can run after teardown.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BottomSheetLayoutTask(private val sheet: BaseGenericBottomSheet, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            TYPE_POST_VISIBILITY_CHECK -> {
                sheet.postVisibilityCheck()
            }

            TYPE_UPDATE_BOTTOM_TEXT_HEIGHT -> {
                // Skips the step when the sheet is detached or its activity is ending, because the
                // gap is read from the activity's resources.
                val activity = sheet.takeIf { it.isAdded }?.activity ?: return
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                // The bottom margin is the container's measured height plus a fixed gap, unless
                // the config removes the gap. For example, a 200px container and a 48px gap give
                // 248px, so the end of the list stays clear of the container.
                ViewUtils2.setMargins(
                    sheet.recyclerView,
                    bottom = sheet.bottomContainer.measuredHeight + if (sheet.viewModel
                            ?.bottomSheetConfigLD
                            ?.value
                            ?.shouldRemoveBottomMargin == true
                    ) 0 else activity.resources.getDimensionPixelOffset(R.dimen.dimen_16)
                )
                sheet.recyclerView.requestLayout()
            }

            TYPE_SET_RECYCLER_VIEW_HEIGHT -> {
                val contentView: View = sheet.view ?: return
                val contentHeight = contentView.height
                // The cap is a share of screen height, for example 2000px × 0.9 = 1800px. Content
                // taller than the cap gets a fixed list height; shorter content wraps.
                val contentMaxHeight = (ViewUtils2.getScreenHeight() * sheet.heightRatio).toInt()
                if (sheet.genericData?.type == "wrapped_content") {
                    ViewUtils.setViewHeight(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        sheet.recyclerView
                    )
                } else {
                    if (contentHeight > contentMaxHeight) {
                        // spaceTaken counts only the surrounding chrome plus the list's margins;
                        // heightToUse is then the room left for the list under the cap.
                        val spaceTaken = BaseGenericBottomSheet.getVisibleHeight(sheet.bottomButton) +
                                BaseGenericBottomSheet.getVisibleHeight(sheet.bottomButton2) +
                                BaseGenericBottomSheet.getVisibleHeight(sheet.headerLayout) +
                                BaseGenericBottomSheet.getVisibleHeight(sheet.crossButtonContainer) +
                                BaseGenericBottomSheet.getVisibleHeight(sheet.bottomText1) +
                                BaseGenericBottomSheet.getVisibleHeight(sheet.bottomText) +
                                BaseGenericBottomSheet.getVisibleHeight(sheet.genericHeaderContainer) +
                                ViewUtils2.getVerticalMargins(sheet.recyclerView)

                        // For example, an 1800px cap minus 500px of chrome and margins leaves
                        // 1300px for the list.
                        val heightToUse = contentMaxHeight - spaceTaken

                        ViewUtils.setViewHeight(heightToUse, sheet.recyclerView)

                    } else {
                        ViewUtils.setViewHeight(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            sheet.recyclerView
                        )
                    }
                    // Only non-wrapped sheets are forced open and told to skip the collapsed
                    // state.
                    val behavior =
                        BottomSheetBehavior.from(contentView.parent as View)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
                sheet.genericData?.topBgImage?.takeIf { sheet.isTransparent }?.let {
                    ViewUtils2.applyCornerRadius(0, sheet.baseSpacing, sheet.topBgImage)
                    val topBgHeight =
                        (ViewUtils2.getScreenWidth() / (it.aspectRatio ?: 1f)).toInt()
                    val recyclerTopMargin = ViewUtils2.getVerticalMargins(sheet.recyclerView)
                    // Pushes the content down so the list starts below the top image. The bottom
                    // image and container move up by the same amount so they stay in place on
                    // screen. For example, a 540px image and 100px of list margins give a 440px
                    // shift.
                    if (topBgHeight > recyclerTopMargin) {
                        val distance = (topBgHeight - recyclerTopMargin).toFloat()
                        contentView.translationY = distance
                        sheet.bottomBgImage.translationY = -distance
                        sheet.bottomContainer.translationY = -distance
                    }
                }
            }

            TYPE_REMOVE_VISIBILITY_LISTENER -> {
                sheet.notifyCompletelyVisibleItemEvent()
            }

            else -> {
                // Reached by TYPE_SET_BACKGROUND_SCROLLABLE and by any unknown type. It leaves
                // transparent mode and redraws the content only if the view still exists.
                sheet.isTransparent = false
                if (sheet.view != null) {
                    sheet.setupDefaultContent()
                }
            }
        }
    }

    companion object {
        const val TYPE_POST_VISIBILITY_CHECK = 0
        const val TYPE_UPDATE_BOTTOM_TEXT_HEIGHT = 1
        const val TYPE_SET_RECYCLER_VIEW_HEIGHT = 2
        const val TYPE_REMOVE_VISIBILITY_LISTENER = 3
        const val TYPE_SET_BACKGROUND_SCROLLABLE = 4
    }
}
