/*
 * Turns page-render and loading-overlay events into changes on a dialog fragment. Each instance
 * handles one event kind: it toggles the fragment's loader, or resizes the parent bottom sheet
 * when that sheet is set to wrap after render. Loader changes wait on the view lifecycle until it
 * is started.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.UpdateBottomSheetPropertiesActionDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment

// mode picks the callback: 0 = page rendered, 1 = loader shown, otherwise = loading state changed
class CwFragmentDialogAction(val dialog: CwFragmentForDialog, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (mode) {
            // The parent sheet is made visible even when the loader step below is skipped, as long
            // as the parent is a CwBottomSheetFragment.
            0 -> {
                // The loader update is skipped when the fragment is detached or its activity is
                // finishing or destroyed. launchWhenStarted then holds the call until the view
                // lifecycle reaches STARTED.
                dialog.takeIf { fragment -> fragment.isAdded }
                    ?.let { fragment -> fragment.activity?.takeUnless { activity -> activity.isFinishing || activity.isDestroyed }?.let { fragment.viewLifecycleOwner } }
                    ?.let { owner -> owner.lifecycleScope.launchWhenStarted { dialog.disableLoader() } }
                (dialog.parentFragment as? CwBottomSheetFragment<*>)?.bottomSheetDialog?.setSheetVisibility(View.VISIBLE)
            }
            1 -> {
                // Any argument that is not a LoadingErrorOverlayDataType, including null, makes
                // this cast throw.
                val type = it as LoadingErrorOverlayDataType
                // Only DEFAULT or REFRESH requests whose state is not NONE show the loader. Other
                // request types never do.
                if ((type.apiRequestType == ApiRequestType.DEFAULT || type.apiRequestType == ApiRequestType.REFRESH) &&
                    type.state != LoadingErrorState.NONE
                ) {
                    dialog.takeIf { fragment -> fragment.isAdded }
                        ?.let { fragment -> fragment.activity?.takeUnless { activity -> activity.isFinishing || activity.isDestroyed }?.let { fragment.viewLifecycleOwner } }
                        ?.let { owner -> owner.lifecycleScope.launchWhenStarted { dialog.enableLoader() } }
                }
            }
            else -> {
                val type = it as LoadingErrorOverlayDataType
                val parent = dialog.parentFragment as? CwBottomSheetFragment<*>
                // Nothing happens unless the dialog sits in a CwBottomSheetFragment whose height
                // config asks to wrap after page render.
                if (parent != null && parent.data.config.heightConfig().shouldWrapAfterPageRender()) {
                    // NONE sends HeightConfig(true) and LOADING sends a HeightConfig carrying
                    // SizeConfig(0.6f), both as update actions through handlePageAction. Any other
                    // state leaves the sheet height unchanged.
                    when (type.state) {
                        LoadingErrorState.NONE -> dialog.handlePageAction(
                            UpdateBottomSheetPropertiesActionDataV2.buildAction(
                                BaseBottomSheetConfig.HeightConfig(true)
                            )
                        )
                        LoadingErrorState.LOADING -> dialog.handlePageAction(
                            UpdateBottomSheetPropertiesActionDataV2.buildAction(
                                BaseBottomSheetConfig.HeightConfig(null, true, null, null, SizeConfig(0.6f))
                            )
                        )
                        else -> Unit
                    }
                }
            }
        }
    }
}
