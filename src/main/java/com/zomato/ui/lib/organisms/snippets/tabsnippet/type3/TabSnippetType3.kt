/*
 * Renders a strip of tabs where each tab holds an inflated title view, styled by its selection
 * state and by the snippet's tab config. setData styles the strip and passes the data to
 * setupTabs. Tabs come in through bindTabItem, which inflates the title view and hands it to
 * addTab; addTab applies padding and margins from the startMargin and endMargin fields. Selection
 * callbacks go through updateTabState, which flips the item's isSelected flag and rebinds the
 * title with bindItemView. The item list in currentData is the state every path reads, and click
 * and unselect events go to the listener set through setListener.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

/**
 * A custom implementation of a tab layout snippet with different selected and unselected states.
 * This component extends [BaseTabSnippetLayout] to provide a reusable tab layout snippet
 * with support for custom selected and unselected text colors and fonts.
 *
 * @param context The context of the view.
 * @param attrs The attribute set from XML.
 * @param defStyleAttr The default style attribute.
 * @param interaction The listener for tab snippet interactions.
 * @param tabConfig The configuration for tab behavior and appearance.
 */
class TabSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
    interaction: TabSnippetListener? = null,
    tabConfig: TabConfig? = null
) : BaseTabSnippetLayout(context, attrs, defStyleAttr, interaction, tabConfig), DataBindable<TabSnippetType3Data> {

    /**
     * Holds the bound snippet; updateTabState and the selection callbacks read items and tabConfig
     * from it and return early while it is null.
     */
    override var currentData: BaseTabSnippet? = null

    override var interaction: TabSnippetListener? = interaction
    
    /**
     * Kept apart from interaction: only this field, set through setListener, receives the click
     * and unselect callbacks below.
     */
    private var listener: TabSnippetListener? = null
    
    /**
     * Back the marginStart and marginEnd overrides; addTab reads them as each tab is added, so
     * changing them later leaves tabs already added as they were.
     */
    private var startMargin = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    private var endMargin = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * Applied as padding on all four sides of each tab's LinearLayout in addTab.
     */
    private val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    
    /**
     * Binds a tab item to the appropriate view
     * Inflates a layout and adds it as the custom view for the tab
     */
    override fun bindTabItem(i: Int, item: BaseTabSnippetItem?, config: TabConfig?) {
        // Inflated without a parent; it gets one only once it is attached as the tab's customView.
        val view = LayoutInflater.from(context).inflate(R.layout.tab_snippet_type_3_item, null, false)
        // A null item, or one that is not TabSnippetType3ItemData, leaves the title unbound.
        item?.let {
            bindItemView(view, it as? TabSnippetType3ItemData)
        }
        val tabItem = newTab()
        tabItem.customView = view
        // A null item or a null isSelected adds the tab unselected.
        addTab(tabItem, i, item?.isSelected ?: false)
    }

    /**
     * Override addTab to apply padding and margins after the tab is created
     */
    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        
        // Apply margins after the tab is added to the layout
        val tabView = tab.customView?.parent as? LinearLayout
        // If the custom view's parent is not a LinearLayout, the tab keeps its default size,
        // padding and margins.
        tabView?.let { linearLayout ->
            // Disable minimum width constraint
            linearLayout.minimumWidth = 0

            val layoutParams = linearLayout.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.let { params ->
               linearLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                
                // With three tabs, tab 0 gets both startMargin and endMargin while tabs 1 and 2
                // get only endMargin, so the strip opens with startMargin and every tab is
                // followed by endMargin.
                if (position == 0) {
                    // Set margins for the first tab
                    params.marginStart = this@TabSnippetType3.marginStart
                    params.marginEnd = this@TabSnippetType3.marginEnd
                } else {
                    // Set margin for other tabs
                    params.marginEnd = this@TabSnippetType3.marginEnd
                }
            }
        }
    }

    /**
     * Initializes the child views of the tab snippet
     * Sets up the tab layout properties
     */
    override fun initChildViews() {
        // Sets the base strip style; setData later overrides the tab mode, elevation, background
        // and indicator color from the bound data.
        isTabIndicatorFullWidth = false
        tabMode = MODE_SCROLLABLE
        clipToPadding = true
        elevation =
            context.resources.getDimension(R.dimen.sushi_spacing_pico)
        setBackgroundColor(
            ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        )

        // A transparent ripple shows no touch feedback, so selection shows only through the
        // indicator and the title style.
        setTabRippleColorResource(android.R.color.transparent)

        // Uses the constructor's tabConfig, falling back to black when its indicator color is
        // missing or cannot be resolved.
        setSelectedTabIndicatorColor(
            ViewUtils2.getColorOrNull(context, tabConfig?.indicatorColor) ?: ContextCompat.getColor(context,R.color.sushi_black)
        )
    }

    /**
     * Updates the state of a tab when its selection state changes
     * Applies custom styling for selected and unselected states
     */
    override fun updateTabState(tab: TabLayout.Tab?, isSelected: Boolean) {
        // A null tab maps to INVALID_POSITION, so the whole update is skipped.
        val tabPosition = tab?.position ?: TabLayout.Tab.INVALID_POSITION
        if (tabPosition != TabLayout.Tab.INVALID_POSITION) {
            val customView = tab?.customView ?: return
            // Returns when there is no item at this position, such as a tab index past the end of
            // the items list.
            val tabItem = currentData?.items?.let { getListItemOrNull(tabPosition, it) } ?: return
            // The flag is written into the shared item, so later rebinds and updateSelectedIndex
            // see the new state.
            tabItem.isSelected = isSelected
            updateSelectedIndex(tabPosition, tabItem)

            bindItemView(customView, tabItem as? TabSnippetType3ItemData)
        }
    }

    fun bindItemView(
        view: View,
        data: TabSnippetType3ItemData?
    ) {
        if (data == null) return

        // The lookup result stays nullable, so a layout without R.id.title skips all the styling
        // below.
        val titleTextView = view.findViewById<ZTextView>(R.id.title)

        titleTextView?.apply {
            // Sets the text and a base color from the selection flag; the setTextColor call below
            // then replaces that color.
            ViewUtils2.setTextData(
                this,
                ZTextData.create(
                    type = 24,
                    text = data.title,
                    colorResId = if (data.isSelected == true) R.color.sushi_black else R.color.sushi_grey_500
                )
            )
        }

        titleTextView?.let {
            // Selected titles take activePrimaryColor and unselected ones take
            // activeSecondaryColor from currentData's config, falling back to black or grey 500
            // when the color resolves to null.
            it.setTextColor(
                if (data.isSelected == true)
                    context?.let { ctx ->
                        ViewUtils2.resolveColorData(
                            ctx,
                            currentData?.tabConfig?.activePrimaryColor
                        )
                    } ?:
                    ContextCompat.getColor(context,R.color.sushi_black)
                else
                    context?.let { ctx ->
                        ViewUtils2.resolveColorData(
                            ctx,
                            currentData?.tabConfig?.activeSecondaryColor
                        )
                    } ?:
                    ContextCompat.getColor(context,R.color.sushi_grey_500)
            )
        }

        // The font changes only when the config gives one for this state; otherwise the type set
        // above stays.
        if (data.isSelected == true) {
            currentData?.tabConfig?.selectedTextFont?.let {
                titleTextView?.setTextViewType(ViewUtils2.getTextViewType(it))
            }
        } else {
            currentData?.tabConfig?.unselectedTextFont?.let {
                titleTextView?.setTextViewType(ViewUtils2.getTextViewType(it))
            }
        }
    }

    fun getListener(): TabSnippetListener? {
        return listener
    }

    override var marginEnd: Int
        get() = endMargin
        set(marginEnd) {
            endMargin = marginEnd
        }

    override var marginStart: Int
        get() = startMargin
        set(marginStart) {
            startMargin = marginStart
        }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // -1 stands for a missing tab and is passed on to the lookups and to the listener.
        val tabPosition = tab?.position ?: -1

        if (currentData == null) return

        // Tracking only runs when the bridge delegate has been set
        if (UiLibBridge.delegate != null) {
            // Tracks the item at this position, or null when there is none.
            AnalyticsTrackingProvider().trackWithDataProvider(
                currentData?.items?.let { getListItemOrNull(tabPosition, it) }
            )
        }

        // The !! depends on the null check of currentData above.
        listener?.onTabSnippetItemClicked(
            item = currentData!!,
            childItem = currentData?.items?.let { getListItemOrNull(tabPosition, it) },
            position  = tabPosition
        )

        // Runs after the listener call, so the callback sees the item with its old isSelected
        // value.
        updateTabState(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Runs before the null checks, so the title is restyled even when the listener is not
        // called; updateTabState guards its own position and data.
        updateTabState(tab, false)
        val tabPosition = tab?.position ?: return

        if (currentData == null) return

        listener?.onTabSnippetItemUnSelected(
            snippet = currentData!!,
            item = currentData?.items?.let { getListItemOrNull(tabPosition, it) }
        )
    }

    fun setListener(listener: TabSnippetListener?) {
        this.listener = listener
    }

    override fun setData(data: TabSnippetType3Data?) {
        // The background is the resolved bgColor, or none when bgColor is missing or cannot be
        // resolved.
        context?.let {
            ViewUtils2.resolveColorData(it, data?.bgColor)?.let {
                setBackgroundColor(it)
            } ?: setBackground(null)

        } ?: setBackground(null)

        // Takes the indicator color from the data's config, replacing the one initChildViews set
        // from the constructor config.
        setSelectedTabIndicatorColor(
            ViewUtils2.getColorOrNull(context, data?.tabConfig?.indicatorColor)
                ?: ContextCompat.getColor(context,R.color.sushi_black))

        setupTabs(data)

        // A null config or a null mode falls back to scrollable.
        tabMode = when(data?.tabConfig?.tabMode) {
            TabMode.FIXED -> MODE_FIXED
            TabMode.SCROLLABLE -> MODE_SCROLLABLE
            else -> MODE_SCROLLABLE
        }

        // Reads currentData, not the data argument, so this uses whatever currentData holds after
        // setupTabs. A bottom separator or hidden elevation removes the gap below the strip;
        // otherwise a nano-sized bottom margin stays.
        val dynamicMargin = if(
                (currentData as? TabSnippetType3Data)?.shouldShowBottomSeparator == true
                || (currentData as? TabSnippetType3Data)?.hideElevation == true
            ) {
            0
        } else {
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        }

        // Existing params are reused so parent-specific params are kept; the FrameLayout default
        // applies only when the view has no params yet.
        val lParam = layoutParams ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Height is the config's tabHeight in pixels when set, otherwise the type 3 height
        // dimension.
        lParam.height = currentData?.tabConfig?.tabHeight ?:
            context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)

        lParam.width = if (currentData?.tabConfig?.isFullWidth == true) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT

        (lParam as? ViewGroup.MarginLayoutParams)?.bottomMargin = dynamicMargin

        // Assigning layoutParams again applies the new size and bottom margin.
        layoutParams = lParam

        // Follows the margin rule above: hideElevation removes both the shadow and the bottom gap.
        if ((currentData as? TabSnippetType3Data)?.hideElevation == true) {
            elevation = 0f
        } else {
            elevation = context.resources.getDimension(R.dimen.sushi_spacing_pico)
        }
    }
}
