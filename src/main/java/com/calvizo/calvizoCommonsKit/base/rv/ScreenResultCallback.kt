/*
 * A function object that applies one kind of result to a list screen, with the kind fixed at
 * construction. Kind 0 sets the recycler background from a PageLayoutConfig, and kind 1 closes
 * load-more when given false. Kind 2 installs an adapter updater. Kind 3 reports page draw
 * completion and refreshes background and sticky footer. Any other kind stores the layout config
 * from a pair's response, which kind 3 later reads. Results are cast without checks, so the
 * argument's type must match the kind.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.calvizo.base.core.domain.util.Result2
import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.calvizo.calvizoCommonsKit.models.base.PageLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.RvDrawListenerOwner
import androidx.core.view.doOnNextLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

// kind selects which screen update this callback performs
class ScreenResultCallback(
    val screen: BaseScreenWithRvInitializerImpl<*>,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                screen.recyclerView.setBackgroundColor(screen.getBackgroundColor(result as PageLayoutConfig?))
            }
            1 -> {
                // The result must be a non-null Boolean here; true leaves the load-more state as
                // it is.
                if (!(result as Boolean)) {
                    screen.getAdapter().setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                }
            }
            2 -> {
                screen.setAdapterUpdater(result as AdapterUpdater)
            }
            3 -> {
                // Null or any Result2 other than Success or Error does nothing.
                val pageResult = result as Result2<*>?
                if (pageResult is Result2.Success || pageResult is Result2.Error) {
                    // onPageResultError is called right away, before the draw callback later calls
                    // onPageDrawComplete.
                    if (pageResult is Result2.Error) {
                        screen.viewModel.onPageResultError()
                    }
                    val recyclerView = screen.recyclerView
                    val onComplete = { screen.viewModel.onPageDrawComplete() }
                    // Use the recycler view's own draw callback when it offers one
                    val drawListenerOwner = recyclerView as? RvDrawListenerOwner
                    if (drawListenerOwner != null) {
                        drawListenerOwner.setRvDrawListener { onComplete() }
                    } else {
                        recyclerView.doOnNextLayout { onComplete() }
                    }
                    // Background and sticky footer updates run after the next layout, when the
                    // list holds the new content.
                    screen.recyclerView.doOnNextLayout {
                        screen.recyclerView.setBackgroundColor(screen.getBackgroundColor(screen.pageLayoutConfig))
                        screen.setupDynamicStickyFooter()
                    }
                }
            }
            else -> {
                // If the second value is not a BaseSnippetisedPageResponse or has no layoutConfig,
                // pageLayoutConfig keeps its previous value.
                val pair = result as Pair<*, *>?
                (pair?.second as? BaseSnippetisedPageResponse)?.layoutConfig?.let {
                    screen.pageLayoutConfig = it
                }
            }
        }
    }
}
