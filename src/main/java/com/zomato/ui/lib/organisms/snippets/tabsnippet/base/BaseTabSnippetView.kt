/*
 * Hosts a single tab strip inside a vertical LinearLayout and picks the strip's class from the
 * runtime type of the bound BaseTabSnippet, which can be type 3, 4, 5, 6 or 7. setData updates the
 * existing first child in place when its class matches the data; otherwise it clears all children
 * and builds a new strip through addSnippetView. The viewPager and listener fields are read only
 * when a strip is built, so they need to be set before the data that creates the strip is bound.
 * Type 5 strips also resolve a shared subTabConfig, and types 3 and 5 can append a separator view
 * after the strip.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.BottomSeparatorData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import java.io.Serializable

class BaseTabSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<BaseTabSnippet> {

    /**
     * Handed to a strip only when that strip is created, so the in-place update path in setData
     * never connects an existing strip to a newly assigned pager.
     */
    var viewPager: ViewPager? = null
    var listener: TabSnippetListener? = null
    /**
     * Controls the height and config of type 5 strips, and when assigned from outside it takes
     * precedence over the config carried by the data.
     */
    var subTabConfig: TabConfig? = null
    /**
     * Holds the config last copied from data, and setupType5View compares it by identity to tell a
     * data-derived config apart from one assigned from outside.
     */
    private var dataSubTabConfig: TabConfig? = null

    init {
        orientation = VERTICAL
        // This runs only when LinearLayout params are already attached at construction, and
        // otherwise sizing is left to whatever parent adds this view.
        if (layoutParams is LayoutParams) {
            val params = layoutParams as LayoutParams
            params.height = LayoutParams.WRAP_CONTENT
            params.width = LayoutParams.MATCH_PARENT
            layoutParams = params
        }
    }

    /**
     * Width fills the parent and margins are cleared, while height comes from
     * subTabConfig.tabHeight or falls back to the type 5 default dimension.
     */
    private fun setupTabSnippetType5LayoutParams(tabView: ZTabSnippetType5) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.height =
            subTabConfig?.tabHeight ?: context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
        params.setMargins(0, 0, 0, 0)
        tabView.layoutParams = params
    }

    private fun setupType5View(data: TabSnippetType5Data) {
        // A config set on this view wins; the data's config is only used when none was set or
        // the current one came from earlier data.
        if (subTabConfig == null || subTabConfig === dataSubTabConfig) {
            // For example, if X was assigned from outside, X !== dataSubTabConfig, so the data's
            // config is ignored; if X came from earlier data, the new data's config replaces it,
            // even when that config is null.
            subTabConfig = data.subTabConfig
            dataSubTabConfig = subTabConfig
        }
        // When setListenerAfterSetData is true, the strip is built with no interaction and the
        // listener is assigned only after setData returns.
        val tabView = ZTabSnippetType5(
            context = context,
            interaction = if (setListenerAfterSetData) null else listener,
            currentConfig = subTabConfig
        )
        setupTabSnippetType5LayoutParams(tabView)
        // The pager is connected before the data is applied.
        viewPager?.let(tabView::setupWithViewPager)
        tabView.setData(data)
        if (setListenerAfterSetData) {
            tabView.interaction = listener
        }
        addView(tabView)
        addBottomSeparator(data.bottomSeparatorData)
    }

    /**
     * Appended after the strip, so the strip stays at child index 0, which setData and
     * getCurrentlySelectedTabPosition depend on. Height and the equal start and end margins come
     * from data, falling back to the pico spacing and 0.
     */
    fun addBottomSeparator(data: BottomSeparatorData?) {
        val bottomSeparator = View(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.height = data?.height ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        bottomSeparator.layoutParams = params
        val marginHorizontal = data?.marginHorizontal ?: 0
        bottomSeparator.setViewMargins(marginHorizontal, end = marginHorizontal)
        bottomSeparator.setBackgroundResource(R.color.sushi_grey_200)
        addView(bottomSeparator)
    }

    /**
     * Unrecognised subtypes add nothing, which leaves childCount at 0 so the next setData tries to
     * create a view again. Every branch except type 7 resets areChildViewsAlreadyCreated to false;
     * type 7 instead stores its view in tabLayout.
     */
    fun addSnippetView(snippet: BaseTabSnippet) {
        if (snippet is TabSnippetType3Data) {
            val tabSnippetType3 =
                TabSnippetType3(context = context, tabConfig = currentData?.tabConfig)
            tabSnippetType3.setListener(listener)
            tabSnippetType3.setupWithViewPager(viewPager)
            tabSnippetType3.setData(snippet)
            addView(tabSnippetType3)
            // The separator appears only when the flag is exactly true, and null counts as false.
            if (snippet.shouldShowBottomSeparator == true) {
                addBottomSeparator(null)
            }
            snippet?.areChildViewsAlreadyCreated = false
        } else if (snippet is TabSnippetDataType4) {
            val tabSnippetType4 = ZTabSnippetType4(context = context, interaction = listener, tabConfig = currentData?.tabConfig)
            tabSnippetType4.setupWithViewPager(viewPager)
            // Unlike type 3, the type 4 view is attached before its data is set.
            addView(tabSnippetType4)
            tabSnippetType4.setData(snippet)
            snippet?.areChildViewsAlreadyCreated = false
        } else if (snippet is TabSnippetType5Data) {
            setupType5View(snippet)
            snippet?.areChildViewsAlreadyCreated = false
        } else if (snippet is TabSnippetType6Data) {
            val tabView = ZTabSnippetType6(context)
            val isFullWidth = snippet.tabConfig?.isFullWidth == true
            // Full-width type 6 strips get the femto spacing below them, and all others get the
            // nano spacing.
            val bottomMargin = if (isFullWidth) {
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            } else {
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }
            val layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, 0, bottomMargin)
                }
            tabView.layoutParams = layoutParams
            tabView.interaction = listener
            tabView.setupWithViewPager(viewPager)
            tabView.setData(snippet)
            addView(tabView)
            snippet?.areChildViewsAlreadyCreated = false
        } else if (snippet is TabSnippetType7Data) {
            val tabView = ZTabSnippetType7(ctx = context, interaction = listener, config = currentData?.tabConfig)
            val layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, 0, 0)
                }
            tabView.layoutParams = layoutParams
            tabView.setupWithViewPager(viewPager)
            addView(tabView)
            tabView.setData(snippet)
            // Only the type 7 branch records its view in tabLayout.
            tabLayout = tabView
        }
    }

    /**
     * Returns 0 when there are no children or child 0 is not a TabLayout, so a return of 0 can
     * also mean the first tab is selected.
     */
    fun getCurrentlySelectedTabPosition(): Int {
        return (getChildAt(0) as? TabLayout)?.selectedTabPosition ?: 0
    }

    /**
     * Only stores the pager; it takes effect for strips built afterwards.
     */
    fun setupWithViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
    }

    object DefaultListener

    /**
     * Assigned at the start of every setData call, including with null.
     */
    var currentData: BaseTabSnippet? = null

    var tabLayout: BaseTabSnippetLayout? = null

    /**
     * Read only when a type 5 strip is built.
     */
    var setListenerAfterSetData: Boolean = false

    var previousHashCode: Int = 0

    /**
     * Null data removes every child. With no children a strip is built. Otherwise child 0 is
     * checked against the data's type: a matching pair is updated in place and the method returns,
     * and any mismatch or non-TabLayout child forces a full rebuild.
     */
    override fun setData(data: BaseTabSnippet?) {
        currentData = data
        if (data == null) {
            removeAllViews()
            return
        } else {
            if (childCount == 0) {
                removeAllViews()
                addSnippetView(data)
            } else if (childCount > 0) {
                var itemCount = 0
                val v = getChildAt(0)
                if (v != null && v is TabLayout) {
                    var requiredSnippetTypeToBeSet = false
                    // For example, TabSnippetType5Data arriving while child 0 is a
                    // ZTabSnippetType6 matches no pair, so every view is torn down and rebuilt.
                    if (data is TabSnippetType3Data && v is TabSnippetType3
                        || data is TabSnippetDataType4 && v is ZTabSnippetType4
                        || data is TabSnippetType5Data && v is ZTabSnippetType5
                        || data is TabSnippetType6Data && v is ZTabSnippetType6
                        || data is TabSnippetType7Data && v is ZTabSnippetType7
                    ) {
                        requiredSnippetTypeToBeSet = true
                    }
                    if (requiredSnippetTypeToBeSet) {
                        val addedView = getChildAt(0)
                        if (addedView is TabSnippetType3) {
                            val tabView = addedView
                            val dataType3Snippet = if (data is TabSnippetType3Data) {
                                data
                            } else {
                                null
                            }
                            // Fast path: with 3 items and 3 tabs, each tab's custom view is
                            // rebound and the selection is reapplied. With 4 items against 3 tabs,
                            // or null items, the strip's full setData runs instead.
                            if (dataType3Snippet != null && dataType3Snippet.items?.let {
                                    it.size == tabView.tabCount
                                } == true) {
                                dataType3Snippet.items?.forEach { itemData ->
                                    tabView.updateSelectedIndex(
                                        itemCount,
                                        itemData
                                    )
                                    // Tabs without a custom view still get updateSelectedIndex but
                                    // skip rebinding.
                                    val tabItem = tabView.getTabAt(itemCount)
                                    val it = tabItem?.customView
                                    if (it != null) {
                                        tabView.bindItemView(
                                            it, itemData
                                        )
                                    }
                                    itemCount++
                                }
                                // The strip's own currentData is replaced only after every tab has
                                // been rebound.
                                tabView.currentData = dataType3Snippet
                                tabView.selectCurrentTab()
                            } else {
                                tabView.setData(dataType3Snippet)
                            }
                            (data as? TabSnippetType3Data)?.areChildViewsAlreadyCreated = false
                            // Returning here stops the later class checks from running against the
                            // same child.
                            return
                        }
                        if (addedView is ZTabSnippetType4) {
                            val tabView = addedView
                            val dataType4Snippet = if (data is TabSnippetDataType4) {
                                data
                            } else {
                                null
                            }
                            if (dataType4Snippet != null && dataType4Snippet.items?.let {
                                    it.size == tabView.tabCount
                                } == true) {
                                dataType4Snippet.items?.forEach { itemData ->
                                    tabView.updateSelectedIndex(
                                        itemCount,
                                        itemData
                                    )
                                    val tabItem = tabView.getTabAt(itemCount)
                                    // Custom views that are not ConstraintLayouts are skipped
                                    // rather than bound.
                                    val container = tabItem?.customView as? ConstraintLayout
                                    if (container != null) {
                                        tabView.bindItemView(
                                            container,
                                            itemData
                                        )
                                    }
                                    itemCount++
                                }
                                tabView.currentData = dataType4Snippet
                                tabView.selectCurrentTab()
                            } else {
                                tabView.setData(dataType4Snippet)
                            }
                            (data as? TabSnippetDataType4)?.areChildViewsAlreadyCreated = false
                            return
                        }
                        if (addedView is ZTabSnippetType5) {
                            val tabView = addedView
                            val dataType5Snippet = if (data is TabSnippetType5Data) {
                                data
                            } else {
                                null
                            }
                            // Types 5, 6 and 7 hand the whole update to the strip with no
                            // item-count check, and for type 5 the update does not resolve
                            // subTabConfig again or add a separator.
                            tabView.updateTabItems(dataType5Snippet)
                            (data as? TabSnippetType5Data)?.areChildViewsAlreadyCreated = false
                            return
                        }
                        if (addedView is ZTabSnippetType6) {
                            val tabView = addedView
                            val dataType6Snippet = if (data is TabSnippetType6Data) {
                                data
                            } else {
                                null
                            }
                            tabView.updateTabsWithData(dataType6Snippet)
                            (data as? TabSnippetType6Data)?.areChildViewsAlreadyCreated = false
                            return
                        }
                        if (addedView is ZTabSnippetType7) {
                            val tabView = addedView
                            val dataType7Snippet = if (data is TabSnippetType7Data) {
                                data
                            } else {
                                null
                            }
                            tabView.updateItems(dataType7Snippet)
                            (data as? TabSnippetType7Data)?.areChildViewsAlreadyCreated = false
                            return
                        }
                    } else {
                        removeAllViews()
                        addSnippetView(data)
                    }
                } else {
                    removeAllViews()
                    addSnippetView(data)
                }
            }
        }
    }

    /**
     * Data classes compare by their fields; the scroll-state payload is Serializable and the
     * tab-selected payload is not.
     */
    data class PayloadUpdateTabScrollState(val scrollData: RecyclerViewScrollData?) : Serializable
    data class PayloadTabSelected(val position: Int)

}
