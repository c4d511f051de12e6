/*
 * Renders a strip of tabs in which each tab is an inflated custom view with a title, a subtitle,
 * an optional tag and hidden placeholder text, drawn on a rounded background whose fill, border
 * and text colors follow the tab's selection state. setData goes to setupTabs, which styles the
 * strip from the tab config, removes every tab and rebuilds them in order through bindTabItem; the
 * overridden addTab then pads each tab's parent view and sets its margins. Selection changes reach
 * updateTabState, which writes isSelected back into the item and rebinds its view through
 * bindTabItemView. updateTabsWithData rebuilds only when the item count differs from the tab
 * count, and otherwise restyles the existing tabs in place, adding or clearing a shimmer overlay.
 * currentData is the shared state: addTab, updateTabState and bindTabItemView all read items and
 * config from it, so it has to be assigned before any tab is added.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.atomiclib.utils.AccessibilityUtils

/**
 * Registers itself as its own tab selection listener in init, and receives TabSnippetType6Data
 * through DataBindable.setData.
 */
class ZTabSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.style.Widget_ZSubTabLayoutStyle,
) : BaseTabSnippetLayout(context, attrs, defStyle), TabLayout.OnTabSelectedListener,
    DataBindable<TabSnippetType6Data> {

    override var interaction: TabSnippetListener? = null
    /**
     * Applied as the start margin of the first tab only.
     */
    override var marginStart: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    /**
     * Applied as the end margin of every tab, so it is also the gap between neighbouring tabs.
     */
    override var marginEnd: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    /**
     * Fallback start and end padding for a tab's parent view when its item's layoutConfigData has
     * no marginStart or marginEnd.
     */
    val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    /**
     * Top and bottom padding of every tab's parent view; it has no per-item override.
     */
    val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    /**
     * Mutable because bindTabItemView replaces it with tabConfig.cornerRadius when that is set.
     * The new value stays for later binds and is also the radius the shimmer rounding in
     * updateTabsWithData uses.
     */
    private var cornerRadius =
        ViewUtils.resolveDimenPixels(R.dimen.sushi_spacing_loose, context).toFloat()
    /**
     * Fallback fill and border color for a selected tab when the config color does not resolve;
     * inactiveColorRes below does the same for unselected tabs.
     */
    private val activeColorRes = R.color.sushi_black
    private val inactiveColorRes = R.color.sushi_grey_200

    init {
        // Selection callbacks from the base layout depend on this registration being made before
        // any tabs exist.
        addOnTabSelectedListener(this)

        initChildViews()
        // Clears the indicator drawable, so selection is shown only through each tab's restyled
        // background and text.
        setSelectedTabIndicator(null)
    }

    private fun setupTabs(data: TabSnippetType6Data?) {

        // Assigned first because bindTabItem, addTab and bindTabItemView all read currentData
        // while the tabs below are created.
        currentData = data
        setBackgroundColor(
            ViewUtils.resolveColor(context, data?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
        )

        // Only the exact string "center" centers the tabs. Any other value, including a missing
        // config or null data, fills.
        tabGravity = if (data?.tabConfig?.alignment == "center") {
            TabLayout.GRAVITY_CENTER
        } else {
            TabLayout.GRAVITY_FILL
        }

        if (data?.tabConfig?.shouldNotShowTabRippleColor == true) {
            tabRippleColor = null
        } else {
            setTabRippleColorResource(android.R.color.transparent)
        }

        // Every call replaces the tabs rather than appending to them; with null data or null items
        // the strip is left empty.
        removeAllTabs()

        // Only TabMode.FIXED gives fixed mode. This overrides the scrollable default set in
        // initChildViews.
        tabMode = when (data?.tabConfig?.tabMode) {
            TabMode.FIXED -> TabLayout.MODE_FIXED
            else -> TabLayout.MODE_SCROLLABLE
        }

        setSelectedTabIndicatorColor(
            ViewUtils.resolveColor(context, data?.tabConfig?.indicatorColor)
                ?: ContextCompat.getColor(context, R.color.sushi_black),
        )

        data?.items?.forEachIndexed { index, baseTabItemData ->
            bindTabItem(index, baseTabItemData, data.tabConfig)

            if (!baseTabItemData.isTracked) {
                // Dispatch only happens when the bridge delegate is set; only then is the item
                // marked as tracked, so without a delegate it is tried again later.
                if (UiLibBridge.delegate != null) {
                    baseTabItemData.isTracked = true
                    AnalyticsTrackingProvider().dispatchTrackingData(baseTabItemData)
                }
            }
        }

        // Half of ViewUtils.floatToInt(offset) goes on each of top and bottom. Integer division
        // drops the remainder, so a converted value of 9 gives 4 and 4. With no offset, both sides
        // use the femto spacing.
        val paddingTop = (currentData as? TabSnippetType6Data)
            ?.offset
            ?.let { ViewUtils.floatToInt(it).div(2) }
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

        val paddingBottom = (currentData as? TabSnippetType6Data)
            ?.offset
            ?.let { ViewUtils.floatToInt(it).div(2) }
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

        // Horizontal padding is always femto on both sides; only the vertical padding depends on
        // the data.
        setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            paddingTop,
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            paddingBottom,
        )
    }

    /**
     * Inflates a new view for each tab with no parent, which is why layoutParams are set by hand
     * and the inflate lint check is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun bindTabItem(index: Int, item: BaseTabSnippetItem?, config: TabConfig?) {
        // Full width only when isFullWidth is exactly true; null config or null flag wraps
        // content.
        val width =
            if (config?.isFullWidth == true) {
                LayoutParams.MATCH_PARENT
            } else {
                LayoutParams.WRAP_CONTENT
            }
        val tabSnippetType6View =
            LayoutInflater.from(context).inflate(
                R.layout.layout_tab_snippet_type_6,
                null,
                false,
            ).apply {
                layoutParams = FrameLayout.LayoutParams(
                    width,
                    LayoutParams.WRAP_CONTENT,
                )
                AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, this)
                // Only TabSnippetItemDataType6 items carry layoutConfigData. Each side it leaves
                // unset falls back to its own dimen resource: extra spacing at start and end,
                // macro spacing at top and bottom.
                val layoutConfigData = (item as? TabSnippetItemDataType6)?.layoutConfigData
                ViewUtils.setViewPadding(
                    this,
                    layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_extra,
                    layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_macro,
                    layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_extra,
                    layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_macro,
                )
            }

        // A null item still gets a tab, but its view stays unbound.
        item?.let {
            bindTabItemView(tabSnippetType6View, it as? TabSnippetItemDataType6)
        }

        // Add the custom view directly to the tab
        val tab = newTab().apply {
            customView = tabSnippetType6View
            // Sets the tab's own view clickable, which updateTabsWithData later switches off
            // during shimmer and back on afterwards.
            this@apply.view.isClickable = true
        }

        // Goes through the overridden addTab below; the tab starts selected only when
        // item.isSelected is true.
        addTab(tab, index, item?.isSelected ?: false)
    }

    override fun addTab(tab: Tab, index: Int, setSelected: Boolean) {
        // Runs first so the tab's custom view is placed inside its parent view before that parent
        // is looked up below. If the parent is not a LinearLayout, or its params are not
        // LinearLayout params, no padding or margins are applied.
        super.addTab(tab, index, setSelected)

        // Looks the item up in currentData by the tab's index, so the index has to match the
        // item's position in currentData.items, as it does when setupTabs passes forEachIndexed
        // indices.
        val layoutConfigData =
            (currentData?.items?.let { getListItemOrNull(index, it) } as? TabSnippetItemDataType6)?.layoutConfigData

        (tab.customView?.parent as? LinearLayout)?.let { tabItemView ->
            (tabItemView.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                val paddingStart =
                    layoutConfigData?.marginStart?.let { ViewUtils.resolveDimenPixels(it, context) }
                        ?: horizontalPadding
                // layoutConfigData's margin values are resolved to pixels and used as padding of
                // the parent tab view, not as margins.
                val paddingEnd =
                    layoutConfigData?.marginEnd?.let { ViewUtils.resolveDimenPixels(it, context) }
                        ?: horizontalPadding
                tabItemView.setPadding(
                    paddingStart,
                    verticalPadding,
                    paddingEnd,
                    verticalPadding,
                )

                // Example: with three tabs, tab 0 gets marginStart and marginEnd while tabs 1 and
                // 2 get only marginEnd. The strip therefore starts with marginStart and every tab
                // is followed by marginEnd.
                if (index == 0) {
                    layoutParams.marginStart = marginStart
                    layoutParams.marginEnd = marginEnd
                } else {
                    layoutParams.marginEnd = marginEnd
                }
            }
        }
    }

    /**
     * Called from init. Its scrollable mode is replaced in setupTabs by the mode from the data.
     */
    override fun initChildViews() {
        isTabIndicatorFullWidth = false
        tabMode = MODE_SCROLLABLE
        clipToPadding = true
    }

    /**
     * Writes the new state into the data item itself, so later rebinds and updateTabsWithData see
     * the same selection.
     */
    override fun updateTabState(tab: Tab?, isSelected: Boolean) {
        val index = tab?.position ?: -1
        // A null tab maps to -1 and exits here; a missing custom view or an index with no item in
        // currentData also ends the call.
        if (index == -1) return
        val customView = tab?.customView ?: return
        val item = currentData?.items?.let { getListItemOrNull(index, it) } ?: return
        item.isSelected = isSelected
        bindTabItemView(customView, item as? TabSnippetItemDataType6)
    }

    /**
     * Returns at once for null items, which includes any item that is not a
     * TabSnippetItemDataType6 at the call sites.
     */
    fun bindTabItemView(tabView: View, item: TabSnippetItemDataType6?) {
        item ?: return
        val isItemSelected = item.isSelected == true
        val tabConfig = currentData?.tabConfig
        // May be null when the config color does not resolve; setRoundedBackground then falls back
        // to activeColorRes or inactiveColorRes.
        val borderColor = ViewUtils.resolveColor(
            context,
            if (isItemSelected) tabConfig?.selectedBorderColor else tabConfig?.unselectedBorderColor,
        )

        // A selected tab fills with activePrimaryColor and an unselected one with
        // activeSecondaryColor.
        val fillColor = ViewUtils.resolveColor(
            context,
            if (isItemSelected) tabConfig?.activePrimaryColor else tabConfig?.activeSecondaryColor,
        )

        // Defaults are white text when selected and black when unselected, which contrast with the
        // black and grey fallback fills.
        val selectedTextColor = if (isItemSelected) {
            ViewUtils.resolveColor(
                context,
                tabConfig?.selectedTextColor,
            ) ?: ContextCompat.getColor(context, R.color.sushi_white)
        } else {
            ViewUtils.resolveColor(
                context,
                tabConfig?.unselectedTextColor,
            ) ?: ContextCompat.getColor(context, R.color.sushi_black)
        }

        val selectedSubtitleTextColor = if (isItemSelected) {
            ViewUtils.resolveColor(
                context,
                tabConfig?.selectedSubtitleTextColor,
            ) ?: ContextCompat.getColor(context, R.color.sushi_white)
        } else {
            ViewUtils.resolveColor(
                context,
                tabConfig?.unselectedSubtitleTextColor,
            ) ?: ContextCompat.getColor(context, R.color.sushi_black)
        }

        val titleView = tabView.findViewById<ZTextView>(R.id.title)
        val subtitleView = tabView.findViewById<ZTextView>(R.id.subtitle)
        val dummyTitleView = tabView.findViewById<ZTextView>(R.id.dummy_title)
        val dummySubtitleView = tabView.findViewById<ZTextView>(R.id.dummy_subtitle)
        val tagView = tabView.findViewById<ZTag>(R.id.tag)
        // The same selection-dependent icon is used as the title's prefix icon and as the start
        // icon of both title and subtitle.
        val iconTextData =
            if (isItemSelected) item.selectedIconData else item.unSelectedIconData

        titleView?.apply {
            ViewUtils.bindZTextData(
                this,
                ZTextData.create(
                    24,
                    item.titleData?.apply {
                        // This mutates item.titleData in place, so the stored title keeps
                        // whichever icon was applied last.
                        this.prefixIcon = iconTextData
                    },
                    iconStartString = iconTextData?.code.nullToEmpty(),
                    iconStartSize = if (iconTextData?.fontSize != null) {
                        resources.getDimensionPixelSize(
                            ZTextView.getTextSizeDimen(ViewUtils.getIconFontSize(iconTextData)),
                        )
                    } else {
                        resources.getDimension(R.dimen.dimen_14).toInt()
                    },
                ),
            )
        }
        // Set after binding, so the selection color replaces any color that came with the text
        // data.
        titleView?.setTextColor(selectedTextColor)

        item.tag?.let {
            tagView?.setZTagDataWithVisibility(
                ZTagData.create(it, textSizeKey = 24),
            )
        } ?: run {
            // A null tag hides the tag view, so a tag removed by a rebind does not stay visible.
            tagView?.visibility = View.GONE
        }

        subtitleView?.apply {
            ViewUtils.bindZTextData(
                this,
                ZTextData.create(
                    24,
                    item.subtitleData,
                    iconStartString = iconTextData?.code.nullToEmpty(),
                    iconStartSize = if (iconTextData?.fontSize != null) {
                        resources.getDimensionPixelSize(
                            ZTextView.getTextSizeDimen(ViewUtils.getIconFontSize(iconTextData)),
                        )
                    } else {
                        resources.getDimension(R.dimen.dimen_14).toInt()
                    },
                ),
            )
        }
        subtitleView?.setTextColor(selectedSubtitleTextColor)

        // INVISIBLE still takes part in layout, so non-empty dummy text reserves room in the tab
        // without showing. Empty or null text gives GONE and reserves nothing.
        dummyTitleView.visibility =
            if (item.dummyTitleData?.text?.isNotEmpty() == true) {
                ViewUtils.setTextData(dummyTitleView, item.dummyTitleData)
                View.INVISIBLE
            } else {
                View.GONE
            }

        dummySubtitleView.visibility =
            if (item.dummySubtitleData?.text?.isNotEmpty() == true) {
                ViewUtils.setTextData(dummySubtitleView, item.dummySubtitleData)
                View.INVISIBLE
            } else {
                View.GONE
            }

        // Keeps the previous radius when the config has none. The stored field is updated, so
        // later binds reuse this value.
        cornerRadius = tabConfig?.cornerRadius?.let {
            ViewUtils.integerToFloat(it)
        } ?: cornerRadius

        // The border stroke is always pico spacing wide.
        ViewUtils.setRoundedBackground(
            tabView,
            fillColor ?: run {
                ContextCompat.getColor(
                    context,
                    if (isItemSelected) activeColorRes else inactiveColorRes,
                )
            },
            cornerRadius,
            borderColor ?: run {
                ContextCompat.getColor(
                    context,
                    if (isItemSelected) activeColorRes else inactiveColorRes,
                )
            },
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
        )
    }

    override fun setData(data: TabSnippetType6Data?) {
        setupTabs(data)
    }

    /**
     * Restyles tabs in place when possible and falls back to a full rebuild.
     */
    fun updateTabsWithData(data: TabSnippetType6Data?) {
        // Rebuilds when items are null or when the item count differs from the current tab count.
        // For example, three tabs with four new items go through setData; three tabs with three
        // items are updated in place.
        if (data?.items == null || data.items?.size != tabCount) {
            setData(data)
        } else {
            data.items?.forEachIndexed { index, item ->
                updateSelectedIndex(index, item)
                val tab = getTabAt(index)
                // While shimmering, the tab cannot be clicked and is rounded with cornerRadius.
                // The overlay is cleared before the new shimmer is added, so repeated updates do
                // not stack shimmers.
                if (item.startShimmer == true) {
                    tab?.view?.isClickable = false
                    ViewUtils.setCornerRadius(0, cornerRadius, tab?.customView)
                    tab?.customView?.also { view ->
                        val viewRect = Rect()
                        view.getDrawingRect(viewRect)
                        val shimmer = ImageUtils.createShimmerDrawable(
                            ViewUtils.getColorToken(
                                view.context,
                                ColorToken.COLOR_SURFACE_INSET_INTENSE,
                            ),
                            ViewUtils.getColorToken(
                                view.context,
                                ColorToken.COLOR_SURFACE_PRIMARY,
                            ),
                        )
                        // Sized to the view's current drawing rect, so a view that has not been
                        // laid out yet gets empty bounds.
                        shimmer.bounds = viewRect
                        view.overlay.clear()
                        view.overlay.add(shimmer)
                        shimmer.startShimmer()
                    }
                } else {
                    // Reverses the shimmer state: clickable again, corner radius 0 and the overlay
                    // cleared.
                    tab?.view?.isClickable = true
                    ViewUtils.setCornerRadius(0, 0f, tab?.customView)
                    tab?.customView?.overlay?.clear()
                }
                // Rebinds with the new item. Until currentData is replaced below, bindTabItemView
                // still reads tabConfig from the previous data.
                tab?.customView?.also {
                    bindTabItemView(it, item)
                }
            }
            // Assigned only after the loop, then the current tab is re-selected against the new
            // items.
            currentData = data
            selectCurrentTab()
        }
    }
}
