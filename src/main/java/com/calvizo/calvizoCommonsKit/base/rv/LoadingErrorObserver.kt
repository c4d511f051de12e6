/*
 * Applies loading and error overlay updates to a list screen. DEFAULT requests switch between
 * showing the recycler view and the overlay, and report the state to the activity if it implements
 * LoadingStateListener. PAGINATED requests are mapped onto the adapter's load-more footer state,
 * and any other request type is ignored. The screen, activity and view model are all held for the
 * observer's lifetime.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.base.LoadingStateListener
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.ListPageViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class LoadingErrorObserver(
    val screen: BaseScreenWithRvInitializerImpl<*>,
    val activity: FragmentActivity,
    val viewModel: ListPageViewModel<*>
) : Observer<LoadingErrorOverlayDataType> {
    override fun onChanged(data: LoadingErrorOverlayDataType) {
        // Computed on every change but used only by the PAGINATED branch.
        val bgColor = screen.getBackgroundColor(screen.pageLayoutConfig)
        when (data.apiRequestType) {
            ApiRequestType.DEFAULT -> {
                // NONE means the primary load finished, so the footer is closed even when the
                // screen has no overlay.
                if (data.state == LoadingErrorState.NONE) {
                    screen.getAdapter().setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                }
                // Without an overlay, no listener notification or visibility change happens.
                screen.loadingErrorOverlay?.let { v ->
                    val state = data.state
                    val notifyListener = activity as? LoadingStateListener
                    // A null state skips the notification, yet it still falls to the else branch
                    // below and shows the overlay.
                    if (state != null && notifyListener != null) {
                        notifyListener.notifyLoadingState(
                            state,
                            viewModel.primaryRequestApiParams
                        )
                    }
                    when (data.state) {
                        LoadingErrorState.NONE -> {
                            screen.recyclerView.visibility = View.VISIBLE
                            v.visibility = View.GONE
                        }
                        else -> {
                            screen.recyclerView.visibility = View.GONE
                            v.visibility = View.VISIBLE
                        }
                    }
                    v.setData(data)
                }
            }
            ApiRequestType.PAGINATED -> {
                // LOADING becomes STARTED and ERROR becomes ERROR. NONE, null and any other state
                // become FINISHED.
                screen.getAdapter().setLoadMoreState(
                    when (data.state) {
                        LoadingErrorState.LOADING -> UniversalAdapter.LoadMoreRequestState.STARTED
                        LoadingErrorState.ERROR -> UniversalAdapter.LoadMoreRequestState.ERROR
                        else -> UniversalAdapter.LoadMoreRequestState.FINISHED
                    },
                    data.apply {
                        bgColorInt = bgColor
                    })
            }
            else -> {}
        }
    }
}
