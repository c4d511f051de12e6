package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.r
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.d0
import kotlinx.coroutines.p0
import kotlinx.coroutines.q1

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ListRenderer {

    val animController = CommonsBaseAnimControllerImpl()
    var adapter: UniversalAdapter? = null
    var viewModel: GenericFormBottomSheetVM? = null
    var isButtonClicked = false
    var useSecondaryButton = false
    var loadingJob: q1? = null

    val isCinemaFlow get() = viewModel?.getBottomSheetData?.pageId == "cinema_flow"

    val isFlowSupported: Boolean
        get() {
            val pageId = viewModel?.getBottomSheetData?.pageId
            return pageId == "cinema_flow" ||
                    pageId == "train_flow" ||
                    pageId == "table_reservation_flow" ||
                    pageId == "everyday_edit_schedule" ||
                    pageId == "everyday_schedule"
        }


    fun startVisibleItemNotifier() {
        // A still running notifier is cancelled before a new one is launched
        loadingJob?.takeIf { it.isActive }?.cancel()
        loadingJob = d0.n(
            r.a(this),
            p0.a + CoroutineExceptionHandler { _, _ -> },
            null,
            notifyCompletelyVisibleItemEvent(this),
            2
        )
    }

    fun onBottomButtonClick() {
        val clickAction = viewModel?.getBottomSheetData?.bottomButton?.clickAction
        if (clickAction != null) {

            if (UiLibBridge.delegateInstance != null) {
                AnalyticsTrackingProvider()
                    .trackWithDataProvider(viewModel?.getBottomSheetData?.bottomButton)
            }

            // Marks the primary button as the source of this click before the action runs, so the
            // handlers can tell it apart from a secondary click.
            useSecondaryButton = false
            isButtonClicked = true

            // The click runs either the item selection path or the direct action; cinema and table
            // reservation are both in the supported list but are sent to the direct action.
            if (isFlowSupported && !isCinemaFlow && viewModel?.getBottomSheetData?.pageId != "table_reservation_flow") {
                // Supported flows other than cinema and table reservation go through item selection
                handleItemSelection(clickAction)
            } else {
                // Cinema, table reservation and unsupported flows run the click action directly
                handleAction(clickAction, true)
            }
            // The keyboard is hidden only when the host activity is still alive, so a click that
            // lands while the screen is closing does not touch a finishing or destroyed activity.
            context
                ?.let { ViewUtils2.findActivity(it) }
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { KeyboardPaddingHelper.hideKeyboardForView(it, view) }
        } else {
            // A bottom button without a click action just closes the sheet.
            onCloseRequested()
        }
    }

    final override fun getViewFraction(child: View) = animController.getViewFraction(child)

    fun resetToParentData() {
        // Tag selections are cleared first so pills from the replaced item list keep no stale
        // selection.
        adapter?.items?.forEach { (it as? PillSnippetType2Data)?.tags?.forEach { it.selected = false } }
        // With no parent data the current items, button and header stay as they are.
        viewModel?.getBottomSheetData?.parentData?.let {
            viewModel?.getBottomSheetData?.items = it.items
            viewModel?.getBottomSheetData?.bottomButton = it.bottomButton
            viewModel?.getBottomSheetData?.header = it.header
        }
    }
    fun applyMaxHeight(maxHeight: Int, rootView: View) {
        // The behavior is taken from the root view's parent, so the root view must already be
        // attached inside the bottom sheet container.
        val bottomSheetBehavior = BottomSheetBehavior.from(rootView.parent as View)
        bottomSheetBehavior.maxHeight = maxHeight
        // A fixed sheet opens fully expanded at the maximum height
        if (sheetStyle() == "fixed") {
            bottomSheetBehavior.peekHeight = maxHeight
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isSkipCollapsed = true
        }
    }


}
