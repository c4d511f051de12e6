/*
 * Provides two observer callbacks for SplitPrimaryFragment, picked by [type]: one takes a triple
 * of snippet models and runs the snippet scroll update in a coroutine, the other sets the list's
 * bottom padding from a bottom content model.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import androidx.lifecycle.lifecycleScope
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.models.SplitBottomContentModel
import kotlinx.coroutines.launch

// Observers used by SplitPrimaryFragment; [type] selects which one.
class SplitPrimaryObserver(val fragment: SplitPrimaryFragment, val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val triple = value as Triple<CwBaseSnippetModel, CwBaseSnippetModel, CwBaseSnippetModel>
                // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
                // destroyed; reading viewLifecycleOwner throws if there is no view.
                val job = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.updateSnippetScroll(triple)
                }
                // Only the most recent layout update keeps running.
                fragment.job?.cancel(null)
                fragment.job = job
                Unit
            }
            else -> {
                val model = value as SplitBottomContentModel?
                val recyclerView = fragment.binding.cwRecyclerView
                // Only the bottom padding changes, and a null model resets it to 0.
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    model?.primaryBottomSpacing ?: 0
                )
                Unit
            }
        }
    }
}
