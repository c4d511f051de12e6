/*
 * Reacts to values from an observed source in one of three ways chosen by `kind`. Kind 0 asks the
 * view model to fetch data again and ignores the value. Kind 1 reads the value as a `Resource`
 * holding the snippet list: it drives the swipe-refresh spinner and the overlay, and fills the
 * main adapter. Any other kind reads the value as the header list and shows either the collapsing
 * header or the header recycler. `offsetListenerHost` is kept across emissions so that a header
 * view gets its app bar offset listener only once.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.zomato.android.zcommons.R
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4

class HomeListChangeObserver(private val fragment: HomeListGenericHeaderFragment, val kind: Int) : ValueObserver<Any?>{
    // The header view that already has the app bar offset listener attached.
    private var offsetListenerHost: Any? = null

    override fun onChanged(value: Any?) {
        when(kind){

            0 -> {
                fragment.viewModel.fetchData(null)
            }

            1 -> {

            // Kind 1 expects a `Resource`; its status alone picks the branch below.
            val resource = value as Resource<*>

            when (resource.status) {
                Resource.Status.SUCCESS -> {

                    // The spinner stops for any success, whether or not data came with it.
                    fragment.binding2?.secondarySwipeRefresh?.isRefreshing = false

                    val response  = resource.data as List<UniversalRvData>?

                    if (response != null) {

                        // The bottom padding is zero when the first item is an
                        // `ImageTextSnippetDataType12` or a `VideoSnippetDataType4`, and `size_20`
                        // for any other first item. An empty list gives a null first item and so
                        // gets `size_20`.
                        ViewUtils.setPaddingFromResDefault(
                            fragment.homeRecyclerView,
                            bottomRes = if (getListItemOrNull(0, response) is ImageTextSnippetDataType12 || getListItemOrNull(0, response) is VideoSnippetDataType4) {
                                R.dimen.dimen_0
                            } else {
                                R.dimen.size_20
                            }
                        )

                        // This runs after the padding above, so paddings set in `setupExtras` win.
                        // `V17GenricListingFragment`, for example, sets all four sides there.
                        fragment.setupExtras()
                        fragment.defaultAdapter.setItems(response)
                        fragment.homeRecyclerView?.let {
                            // The header update is deferred until the recycler next lays out, so
                            // it runs after the new items are in place.
                            ViewUtils.runOnLayout(it) { HeaderUpdateLambda(fragment, 2).invoke(null) }
                        }

                        // The flag is one-shot: it is cleared after the scroll, so later emissions
                        // keep the user's position.
                        if (fragment.shouldScrollToTop) {
                            fragment.homeRecyclerView?.smoothScrollToPosition(0)
                            fragment.shouldScrollToTop = false
                        }
                    } else {
                        //Show error view or empty view
                        HomeListGenericHeaderFragment.configureOverlay(
                            fragment,
                            1,
                            R.color.sushi_white
                        )
                    }
                }
                Resource.Status.ERROR -> {
                    fragment.binding2?.secondarySwipeRefresh?.isRefreshing = false

                    // An error shows the same overlay as a success that carried no list.
                    HomeListGenericHeaderFragment.configureOverlay(fragment, 1, R.color.sushi_white)
                }
                Resource.Status.LOADING -> {
                    // A full-page loader replaces the swipe spinner when the view model asks for
                    // one.
                    if (fragment.viewModel.shouldShowFullPageLoader) {
                        HomeListGenericHeaderFragment.configureOverlay(
                            fragment,
                            2,
                            R.color.sushi_white
                        )
                    } else {
                        // The spinner is only switched on when it is not already showing.
                        if (fragment.binding2?.secondarySwipeRefresh?.isRefreshing != true) {
                            fragment.binding2?.secondarySwipeRefresh?.isRefreshing = true
                        }
                    }

                }
            }
        }

            else -> {
                // A null list hides both header views and clears the header adapter. An empty list
                // changes nothing, because its first item is null.
                val list = value as List<UniversalRvData>?
                if (list != null) {
                    val data = list.firstOrNull()
                    if (data != null) {
                        // Set the data to the header
                        if (data is HeaderSnippetType1Data) {
                            // Only the first item is used; a `HeaderSnippetType1Data` goes into
                            // the collapsing header.
                            fragment.collapsingRootView?.visibility = View.VISIBLE
                            fragment.root?.let { root ->
                                fragment.viewModel.setupHeaderData(fragment.viewModel, root, data, ClickDispatcher(27, data, fragment))
                                val header = fragment.headerRoot
                                // This is an identity check. Repeated emissions for the same
                                // header view add no further offset listeners, while a new header
                                // view gets its own. The three lambdas fill the collapsed-state,
                                // expanded-state and is-collapsed parameters, in that order.
                                if (header != null && header !== offsetListenerHost) {
                                    header.addOnOffsetChangedListener(
                                        fragment.viewModel.getAppBarLayoutOffsetListener(
                                            { HeaderStateSupplier(fragment, 0).invoke() },
                                            { HeaderStateSupplier(fragment, 2).invoke() },
                                            { HeaderStateSupplier(fragment, 5).invoke() == true }
                                        )
                                    )
                                    offsetListenerHost = header
                                }
                            }
                        } else {
                            // Any other first item is shown as the only entry of the header
                            // recycler.
                            fragment.binding2?.recyclerView?.visibility = View.VISIBLE
                            fragment.headerAdapter.setItems(listOf(data))
                        }
                    }
                } else {
                    fragment.binding2?.recyclerView?.visibility = View.GONE
                    fragment.collapsingRootView?.visibility = View.GONE
                    fragment.headerAdapter.setItems(emptyList())
                }
            }


        }

    }

}
