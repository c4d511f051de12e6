/*
 * Reacts to values published for a generic listing screen and applies each one to the
 * GenericListingFragment it holds. One observer class serves several streams: the eventId fixed at
 * construction picks the branch in onChanged, and the incoming value is cast to the type that
 * branch expects. Depending on the branch, it updates the overlay, the list items and layout
 * manager, the header or bottom buttons, or it forwards actions, refreshes and page launches to
 * the fragment, its view model or GenericListingActivity.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewActionHandler
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredGridRvLayoutManager
import com.zomato.ui.lib.snippets.SnippetResponseData

class GenericListingObserver2(val fragment: GenericListingFragment, val eventId: Int): ValueObserver<Any?> {

    /**
     * The cast in each branch only matches when the observer was registered with the eventId for
     * that stream; a value of another type makes the `as` cast throw.
     */
    override fun onChanged(value: Any?) {
        // The property is copied into a local once, and all branches below read it.
        val fragment = fragment
        when (eventId) {
            0 -> {
                // This branch needs a non-null NitroOverlayData, because the cast is to a
                // non-nullable type.
                val item = value as NitroOverlayData
                fragment.overlay?.setItem(item)
                // The item is given to the overlay first, and horizontalOffset then decides
                // visibility. Values 1 and 2 run the same code: show the overlay and paint its
                // background. Any other value hides it.
                when (item.horizontalOffset) {
                    1 -> {
                        fragment.overlay?.let {
                            it.visibility = View.VISIBLE
                            val context: Context? = it.context
                            // fragment.bgColor is used when the context exists and resolves it;
                            // otherwise the COLOR_BACKGROUND_PRIMARY token colour is the fallback.
                            it.setBackgroundColor(
                                (if (context != null) ViewUtils2.getColorFromData(context, fragment.bgColor) else null)
                                    ?: ViewUtils2.getColorFromToken(it.context, ColorToken.COLOR_BACKGROUND_PRIMARY))
                        }
                    }
                    2 -> {
                        fragment.overlay?.let {
                            it.visibility = View.VISIBLE
                            val context: Context? = it.context
                            it.setBackgroundColor(
                                (if (context != null) ViewUtils2.getColorFromData(context, fragment.bgColor) else null)
                                    ?: ViewUtils2.getColorFromToken(it.context, ColorToken.COLOR_BACKGROUND_PRIMARY))
                        }
                    }
                    else -> {
                        fragment.overlay?.visibility = View.GONE
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as List<UniversalRvData>?
                if (fragment.viewModel?.useStaggered == true) {
                    // The span count is the largest sectionCount across all results, and a result
                    // without one counts as 1. For example, counts 2, missing and 3 give 3. An
                    // empty or null results list also gives 1.
                    val maxSectionCount = fragment.viewModel?.results?.maxOfOrNull { it.layoutData?.sectionCount ?: 1 } ?: 1
                    // Only results whose layoutType is "staggered_horizontal" feed the span
                    // lookup.
                    val filteredSnippets: List<SnippetResponseData>? =
                        fragment.viewModel?.results?.filter { it.layoutData?.layoutType == "staggered_horizontal" }

                    val allSections: ArrayList<SectionsData> = arrayListOf()
                    // Each section is stamped with its own snippet's sectionCount (default 1)
                    // before it joins allSections. A section therefore knows its snippet's count,
                    // which can be lower than maxSectionCount.
                    filteredSnippets?.forEach { snippet ->
                        snippet.layoutData?.sectionsData?.let { sections ->
                            sections.forEach { section -> section.totalSectionCount = snippet.layoutData?.sectionCount ?: 1 }
                            allSections.addAll(sections)
                        }
                    }

                    val gridLayoutManager = StaggeredGridRvLayoutManager(StaggeredGridRvLayoutManager.Orientation.VERTICAL, maxSectionCount)
                    gridLayoutManager.usePredictiveAnimations = true
                    gridLayoutManager.useAutoMeasure = ViewUtils2.shouldUseAutoMeasure()
                    // The lookup receives the fragment, the flattened sections and
                    // maxSectionCount, so it works from the same span total as the manager.
                    gridLayoutManager.spanSizeLookup = StaggeredGridRvLayoutManager.SpanSizeLookup(ViewActionHandler(fragment, allSections, maxSectionCount, 8))
                    gridLayoutManager.requestLayout()
                    // The list is forced to MATCH_PARENT height before the new layout manager is
                    // attached.
                    fragment.recyclerView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    fragment.recyclerView?.layoutManager = gridLayoutManager
                    fragment.recyclerView?.let {
                        ViewUtils2.setViewPadding(
                            it,
                            fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                            null,
                            fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                        )
                    }
                    // This second pass keeps the current left, top and right padding and sets only
                    // the bottom padding to fragment.size190.
                    fragment.recyclerView?.let { rv ->
                        rv.setPadding(
                            rv.paddingLeft,
                            fragment.recyclerView?.paddingTop ?: 0,
                            fragment.recyclerView?.paddingRight ?: 0,
                            fragment.size190
                        )
                    }
                }
                // This runs whether or not the staggered path ran. A null list becomes an empty
                // one, so null clears the adapter.
                fragment.adapter?.replaceItems(data ?: ArrayList<UniversalRvData>())
            }
            2 -> {
                val headerData = value as HeaderData?

                fragment.setupHeader(headerData)
            }
            3 -> {
                val item = value as ButtonData?
                item?.let {
                    // The incoming ButtonData is changed in place to type "solid" before it is
                    // shown.
                    it.type = "solid"
                }
                // The button is disabled only when isActionDisabled is exactly 1. A null item
                // leaves it enabled, because null is not equal to 1.
                fragment.bottomButton?.isEnabled = item?.isActionDisabled != 1
                fragment.bottomButton?.updateVisibility(item, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                // A click listener is attached only for non-null data. The 0 passed here sets this
                // listener apart from the bottomButton2 listener, which gets 1.
                item?.let { buttonData ->
                    fragment.bottomButton?.setOnClickListener(ButtonClickListener(fragment, buttonData, 0))
                }
            }
            4 -> {
                val data = value as List<BlockerItemData?>?
                data?.let {
                    // Blockers are handled in list order. Each one runs only while the fragment is
                    // added and its activity is neither finishing nor destroyed. blockerData that
                    // is not an ActionItemData is passed on as null.
                    it.forEach { item ->
                        item?.blockerData?.let { itemToHandle ->
                            (if (fragment.isAdded) fragment else null)?.let { fragment ->
                                fragment.activity?.let { activity ->
                                    if (!activity.isFinishing && !activity.isDestroyed) activity else null
                                }?.let {
                                    fragment.handleClickAction(
                                        itemToHandle as? ActionItemData,
                                        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The Event payload is only cast and never read. Any value arriving on this stream
            // triggers viewModel.refresh().
            5 -> {
                // Refresh event
                val event = value as Event?
                fragment.viewModel?.refresh()
            }
            6 -> {
                val data = value as BottomButtonContainer?
                val buttonData = data?.buttonData
                // The second bottom button is shown only when both the container and its
                // buttonData are present. Otherwise only its container is hidden, and bottomButton
                // is left untouched.
                if (data != null && buttonData != null) {
                    fragment.bottomButton2?.updateVisibility(buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)

                    // The container colour comes from data.bgColor, or from the view model's
                    // sortLiveData value when that is null. If no colour resolves, the background
                    // is left as it was.
                    fragment.context?.let { context ->
                        ViewUtils2.getColorFromData(context, data.bgColor ?: fragment.viewModel?.sortLiveData?.value)?.let { bgColor ->
                            fragment.bottomButton2Container?.setBackgroundColor(bgColor)
                        }
                    }

                    fragment.bottomButton2?.let { btn ->
                        ViewUtils2.setButtonData(btn, buttonData, ButtonClickListener(fragment, buttonData, 1))
                    }
                    // Showing bottomButton2 hides bottomButton, so the two are never both shown by
                    // this branch.
                    fragment.bottomButton?.visibility = View.GONE
                    fragment.bottomButton2Container?.visibility = View.VISIBLE
                } else {
                    fragment.bottomButton2Container?.visibility = View.GONE
                }
            }
            7 -> {
                // A null action still opens GenericListingActivity, with null url, params, header,
                // body and isV18. The fifth argument is always null here.
                val item = value as OpenGenericListingPageAction?
                GenericListingActivity.start(
                    fragment.activity,
                    item?.apiCallActionData?.url,
                    item?.apiCallActionData?.postParams,
                    item?.headerData,
                    item?.apiCallActionData?.postBody,
                    null,
                    fragment.commonsKitTag,
                    item?.isV18
                )
            }
            else -> {
                // Any eventId outside 0 to 7 falls through to this branch, which treats the value
                // as an action for the view model. The result of shouldHandleAction is discarded.
                val action = value as ActionItemData?
                fragment.viewModel?.shouldHandleAction(action)
            }
        }
    }
}
