/*
 * Takes untyped values and routes them into the FAQ fragment, and the kind fixed at construction
 * decides how each value is cast and used. Kind 0 is a toolbar model for the listener, 1 is a load
 * status that rebuilds the adapter on success, 2 is a background colour, 3 is overlay data, 4 is
 * the list items, and any other kind is the snippet list. Kinds 4 and 1 meet in the view model:
 * the rebuild reads the items that kind 4 stored, so those must be set before the success status
 * arrives. A null value does nothing except in kind 3, where it is still passed to the overlay.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.android.zcommons.faq.models.GenericFaqSnippetData
import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

class GenericFaqObserver(val fragment: GenericFaqFragment, val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                (it as ZGenericFaqToolbarModel?)?.let { model ->
                    fragment.faqListener?.setToolbarModel(model)
                }
            }
            1 -> {
                // Only SUCCESS acts; any other status, or null, leaves the adapter as it is.
                if ((it as Resource.Status?) == Resource.Status.SUCCESS) {
                    fragment.getViewModel().let { viewModel ->
                        if (viewModel.cachedItems.isEmpty()) {
                            fragment.getAdapter().clear()
                            viewModel.items?.toList()?.let { items ->
                                HelperAdapter.appendAll(fragment.getAdapter(), items)
                            }
                            return
                        }
                        // Items up to the last tab snippet, followed by the items after it
                        val lastTabIndex = viewModel.items?.indexOfLast { item -> item is BaseTabSnippet } ?: -1
                        // Stored on the view model before use; it stays -1 when there are no items
                        // or no tab snippet, and the filter below reads it back.
                        viewModel.selectedIndex = lastTabIndex
                        val result: MutableList<UniversalRvData> = arrayListOf()
                        if (lastTabIndex != -1 && lastTabIndex >= 0) {
                            for (i in 0..lastTabIndex) {
                                //add all till selected
                                val item =
                                    viewModel.items?.getListItemOrNull(i)
                                item?.let { data ->
                                    result.add(data)
                                }
                            }
                        }
                        // Example: with five items and the last tab at index 2, the loop copies
                        // indices 0 to 2 and this filter adds 3 and 4. With no tab, index -1 lets
                        // every item through, so the order always matches items.
                        viewModel.items?.withIndex()?.filter { indexed ->
                            indexed.index > viewModel.selectedIndex
                        }?.let { filtered ->
                            val mapped = filtered.map { indexed ->
                                indexed.value
                            }
                            result.addAll(mapped)
                        }
                        // Clearing first makes the append replace the whole list instead of adding
                        // after the old rows.
                        fragment.getAdapter().clear()
                        HelperAdapter.appendAll(fragment.getAdapter(), result.toList())
                    }
                }
            }
            // Nothing changes when the fragment has no context or no background view.
            2 -> {
                (it as ColorData?)?.let { colorData ->
                    fragment.context?.let { context ->
                        ViewUtils2.getColorFromData(context, colorData)
                    }?.let { color ->
                        fragment.backgroundView?.setBackgroundColor(color.toInt())
                    }
                }
            }
            3 -> {
                val data = it as NitroOverlayData?
                val overlay: BaseNitroOverlay<NitroOverlayData>? = fragment.overlay
                if (overlay != null) {
                    // The span count is written onto the passed data itself before it is shown
                    // with 450 ms fades; with no overlay, the data is dropped.
                    data?.spanCount = 5
                    overlay.setItemAnimated(
                        data,
                        AnimatorUtil.ViewAnimations.fadeIn(overlay, 450L),
                        AnimatorUtil.ViewAnimations.fadeOut(overlay, 450L)
                    )
                }
            }
            4 -> {
                (it as List<UniversalRvData>?)?.let { list ->
                    fragment.getViewModel().items = list
                }
            }
            else -> {
                (it as List<GenericFaqSnippetData?>?)?.let { list ->
                    fragment.getViewModel().snippetList = list.toMutableList()
                }
            }
        }
    }
}
