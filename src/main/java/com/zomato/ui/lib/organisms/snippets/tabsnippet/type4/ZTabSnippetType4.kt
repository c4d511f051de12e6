/*
 * A Material TabLayout in which each tab is an inflated custom view with a title, subtitle and top
 * image. The selected tab gets a rounded, stroked background, and unselected tabs get none.
 * setData clears the tabs and rebuilds one per item through bindTabItem, which sizes the strip
 * from the config before adding the tab. It then dispatches tracking for untracked items and
 * applies the strip's margins and rounded background. A selection goes from onTabSelected to the
 * listener and to updateTabState, which flips the item's isSelected flag and rebinds that tab's
 * view. Colours, radius and border width come from TabConfig when they resolve, and otherwise from
 * fields read once at construction.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.intDpToPxInt
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

/**
 * defStyle defaults to the theme's tabStyle attribute, and interaction overrides the base listener
 * property.
 */
class ZTabSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.tabStyle,
    override var interaction: TabSnippetListener? = null,
    tabConfig: TabConfig? = null
) : BaseTabSnippetLayout(context, attrs, defStyle, interaction, tabConfig),
    TabLayout.OnTabSelectedListener,
    DataBindable<TabSnippetDataType4> {

    /**
     * Last fallback for the strip background in setData, used when neither data.bgColor nor
     * activeSecondaryColor resolves.
     */
    private val primaryBackgroundColor = ViewUtils2.getColorForToken(
        context,
        ColorToken.COLOR_BACKGROUND_PRIMARY
    )

    /**
     * Fallback stroke colour for the whole strip when unselectedBorderColor is absent from the
     * config.
     */
    private val unselectedBorderColor =
        ContextCompat.getColor(context, R.color.sushi_white)

    /**
     * Fallback fill for the selected tab's background and for the indicator set in initChildViews.
     */
    private val activePrimaryColor =
        ContextCompat.getColor(context, R.color.sushi_black)

    /**
     * Fallback stroke colour for the selected tab, used when the config has no
     * selectedBorderColor.
     */
    private val selectedBorderColor =
        ContextCompat.getColor(context, R.color.sushi_black)

    /**
     * Border width in pixels, used when neither the data nor the config gives a border width.
     */
    private val defaultBorderWidth =
        context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)

    /**
     * Corner radius in pixels as a float, used whenever the config has no cornerRadius.
     */
    private val defaultCornerRadius =
        context.resources.getDimension(R.dimen.size_8)

    /**
     * Runs once for every tab bound, so it resets the strip's own mode and size each time. There
     * are three cases: centred and not full width, left-aligned, and the default full-width fixed
     * mode. With isFullWidth null and alignment "center", null != true holds, so the first branch
     * runs.
     */
    private fun setUpParams(view: View) {
        if (tabConfig?.isFullWidth != true && tabConfig?.alignment == "center") {
            tabMode = MODE_SCROLLABLE
            // The cast yields null unless the parent gives LinearLayout params, and then the
            // centre gravity is not applied.
            val childLayoutParam = layoutParams as? LinearLayout.LayoutParams
            childLayoutParam?.apply {
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.width= LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                layoutParams = childLayoutParam
            }
            val heightParams = layoutParams
            // indicatorHeight is in dp, so 40 becomes 40dp in pixels. When it is absent, the strip
            // falls back to size_48.
            heightParams.height = tabConfig?.indicatorHeight?.intDpToPxInt() ?:
            ViewUtils2.resolveDimenPixelOffset(R.dimen.size_48, context)
            layoutParams = heightParams
        } else {
            // This branch reads the alignment from currentData, while the centre check above reads
            // it from tabConfig.
            if ((currentData as? TabSnippetDataType4)?.alignment == "left") {
                tabMode = MODE_SCROLLABLE
                layoutParams?.let {
                    it.height = LayoutParams.WRAP_CONTENT
                    it.width = LayoutParams.WRAP_CONTENT
                    layoutParams = it
                }
                setUpPaddingBetweenText(view)
            } else {
                layoutParams?.let {
                    it.height = LayoutParams.WRAP_CONTENT
                    it.width = LayoutParams.MATCH_PARENT
                    layoutParams = it
                }
                tabMode = MODE_FIXED
            }
        }
    }

    /**
     * Replaces the wrap-content height just set with size_37. It also gives the tab's container
     * base spacing on the left and right and keeps its top and bottom padding.
     */
    private fun setUpPaddingBetweenText(view: View) {
        val params = layoutParams
        params.height = ViewUtils2.resolveDimenPixelOffset(R.dimen.size_37, context)
        layoutParams = params
        val container = view.findViewById<LinearLayout>(R.id.container)
        val paddingLeft: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val paddingRight: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        container.setPadding(paddingLeft, container.paddingTop, paddingRight, container.paddingBottom)
    }

    /**
     * The item is inflated without a parent, so its root gets no layout params from the XML.
     */
    override fun bindTabItem(position: Int, tabItem: BaseTabSnippetItem?, tabConfig: TabConfig?) {
        val view = LayoutInflater.from(context).inflate(R.layout.tab_snippet_item_type_4, null, false).apply {
            setUpParams(this)
            // This check uses the tabConfig argument, while setUpParams reads the layout's own
            // tabConfig property.
            if((tabConfig?.isFullWidth != true) && tabConfig?.alignment == "center") {
                setUpTabHeightAndPadding(this)
            }
        }

        bindItemView(view, tabItem as? TabSnippetItemDataType4)
        val tab = newTab()
        tab.customView = view
        // The tab is added selected only when its item says so; a null flag counts as unselected.
        addTab(tab, position, tabItem?.isSelected ?: false)
        selectCurrentTab()
    }

    /**
     * In the centred layout, gives the container the same height as the strip. It also centres the
     * content horizontally and sets sushi_spacing_extra padding at the sides and size_7 at the top
     * and bottom.
     */
    private fun setUpTabHeightAndPadding(view: View) {
        val container = view.findViewById<LinearLayout>(R.id.container)
        container.apply {
            val lp = layoutParams
            lp.height = tabConfig?.indicatorHeight?.intDpToPxInt() ?:
                    ViewUtils2.resolveDimenPixelOffset(R.dimen.size_48, context)
            layoutParams = lp
            ViewUtils2.setViewGravity(this, Gravity.CENTER_HORIZONTAL)
            val sidePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            val ttb = resources.getDimensionPixelOffset(R.dimen.size_7)
            setPadding(sidePadding, ttb, sidePadding, ttb)
        }
    }

    /**
     * After the base add, removes the padding of the tab view that wraps the custom view. It also
     * turns off clipping on the first child and on the tab at this position, so the custom view
     * and its stroked background are not cut by their parents' padding or bounds.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        (tab.customView?.parent as? ViewGroup)?.setPadding(0,0,0,0)
        (getChildAt(0) as? ViewGroup)?.let {
            it.clipToPadding = false
            it.clipChildren = false

            (it.getChildAt(position) as? ViewGroup)?.let {
                it.clipToPadding = false
                it.clipChildren = false
            }
        }
    }

    /**
     * Called by the base layout to set up the strip: fixed mode, fill gravity, this class as its
     * own selection listener, and a stretched indicator.
     */
    override fun initChildViews() {
        tabMode = MODE_FIXED
        ViewUtils2.applyNoClipping(this)
        tabGravity = GRAVITY_FILL
        addOnTabSelectedListener(this)
        setSelectedTabIndicatorGravity(INDICATOR_GRAVITY_STRETCH)


        val ctx = context
        setSelectedTabIndicatorColor(ViewUtils2.resolveColor(ctx, tabConfig?.activePrimaryColor) ?:
                                                        activePrimaryColor)

        setSelectedTabIndicator(ViewUtils2.createBackgroundDrawable(
            ViewUtils2.resolveColor(ctx, tabConfig?.activePrimaryColor)?: activePrimaryColor,
            tabConfig?.cornerRadius?.intDpToPxInt()?.toFloat()?: defaultCornerRadius,
            ViewUtils2.resolveColor(ctx, tabConfig?.selectedBorderColor)?: selectedBorderColor,
            tabConfig?.border?.width?.dpToPxInt()?: defaultBorderWidth,
            null,
            null
        ))

        // Leaves the built-in indicator transparent with no drawable, and the ripple transparent.
        // Selection is shown by each tab's own text colour and background.
        setSelectedTabIndicatorColor(ContextCompat.getColor(ctx, R.color.color_transparent))
        setSelectedTabIndicator(null)
        setTabRippleColorResource(android.R.color.transparent)
    }

    /**
     * Fills one tab view from its item and reads currentData's config for colours. A null item
     * returns at once and leaves the view as it was. The icon, text colours, subtitle colour and
     * background all depend on isSelected, so updateTabState rebinds after flipping that flag.
     */
    fun bindItemView(view: View, tabItem: TabSnippetItemDataType4?) {
        if(tabItem == null) return

        val currentTabSnippetData = currentData as? TabSnippetDataType4
        val tvTitle = view.findViewById<ZTextView>(R.id.title)
        val iconData = if(tabItem.isSelected == true) tabItem.selectedIconData else tabItem.unSelectedIconData
        tvTitle?.let {
            val iconFontSize = when {
                // An icon font size from the item is mapped through the text-size dimension table;
                // without one, dimen_14 is used.
                iconData?.fontSize != null -> resources.getDimensionPixelSize(
                    ZTextView.textSizeDimenFor(ViewUtils2.getFontSizeAttr(iconData))
                )
                else -> resources.getDimension(R.dimen.dimen_14).toInt()
            }
            ViewUtils2.hideTextData(
                it,
                ZTextData.create(
                    24,
                    tabItem.titleData,
                    iconStartString = iconData?.code.nullToEmpty(),
                    iconStartSize = iconFontSize
                )
            )
        }

        // Selected text uses selectedTextColor or white, and unselected text uses
        // unselectedTextColor or grey 500.
        val finalColor = when{
            tabItem.isSelected == true -> ViewUtils2.resolveColor(context, currentData?.tabConfig?.selectedTextColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            else -> ViewUtils2.resolveColor(context, currentData?.tabConfig?.unselectedTextColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
        }
        tvTitle?.setTextColor(finalColor)
        // Without a letter spacing in the title data, 0.1 is used.
        tvTitle.letterSpacing = tabItem.titleData?.letterSpacing ?: 0.1f

        val tvSubtitle = view.findViewById<ZTextView>(R.id.subtitle)
        ViewUtils2.hideTextData(
            tvSubtitle,
            ZTextData.create(
                21,
                tabItem.subtitleData,
                colorResId = if (tabItem.isSelected == true) R.color.sushi_grey_300
                else R.color.sushi_grey_400
            )
        )
        ViewUtils2.loadImageOrHide(view.findViewById<ZRoundedImageView>(R.id.tab_top_image), tabItem.topImage, null)

        if(tabItem.isSelected == true) {
            val borderColor = ViewUtils2.resolveColor(context, currentData?.tabConfig?.selectedBorderColor)
                ?: selectedBorderColor
            val activeBackgroundColor = ViewUtils2.resolveColor(context, currentData?.tabConfig?.activePrimaryColor)
                ?: activePrimaryColor
            // The width is taken from currentData's border first, then from the config property's
            // border, then from the default.
            val borderSize = (currentTabSnippetData?.border?.width ?: tabConfig?.border?.width)?.dpToPxInt() ?: defaultBorderWidth
            val cornerRadius = currentData?.tabConfig?.cornerRadius?.intDpToPxInt()?.toFloat() ?: defaultCornerRadius
            val borderConfig = tabItem.border
            // The array holds eight values, an x and y radius per corner, in the order top-left,
            // top-right, bottom-right, bottom-left. A left-side border rounds only the left
            // corners; right is checked only when left is not set. With a radius of 8, the left
            // case gives 8dp px on top-left and bottom-left and 0 elsewhere.
            val radii: FloatArray = when {
                borderConfig?.config?.left == true -> floatArrayOf(
                    cornerRadius, cornerRadius,   // top-left
                    0f, 0f,             // top-right
                    0f, 0f, // bottom-right
                    cornerRadius,cornerRadius             // bottom-left
                )
                borderConfig?.config?.right == true -> floatArrayOf(
                    0f, 0f,             // top-left
                    cornerRadius, cornerRadius, // top-right
                    cornerRadius,cornerRadius,                 // bottom-right
                    0f, 0f                  // bottom-left
                )
                else -> floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                            cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            }
            ViewUtils2.applyStrokedCornerBackground(
                view,
                activeBackgroundColor,
                radii,
                borderColor,
                borderSize,
                null,
                null
            )
        } else view.background = null
    }

    override fun onTabReselected(tab: Tab?) {}

    /**
     * The listener fires only when the new position differs from the recorded index. So a
     * selection made while setData adds the item already recorded as selected does not reach it,
     * nor does reselecting the recorded tab.
     */
    override fun onTabSelected(tab: Tab?) {
        if(currentData == null || tab == null) return
        if (selectedTabPosition != currentSelectedIdx) {
            interaction?.onTabSnippetItemClicked(
                currentData ?: return,
                getListItemOrNull(tab.position, currentData?.items),
                tab.position
            )
            updateTabState(tab, true)
        }
    }

    /**
     * Does nothing for a null tab, a tab without a custom view, or a position with no item.
     * Otherwise it stores the flag on the item model, updates the recorded index and redraws that
     * tab's view.
     */
    override fun updateTabState(tab: Tab?, isSelected: Boolean) {
        val pos = tab?.position ?: NO_POSITION
        if(pos == NO_POSITION) return

        val customView = tab?.customView ?: return
        val baseItem = getListItemOrNull(pos, currentData?.items) ?: return
        baseItem.isSelected = isSelected
        updateSelectedIndex(pos, baseItem)
        bindItemView(customView, baseItem as? TabSnippetItemDataType4)
    }

    /**
     * currentData is assigned before the tabs are rebuilt, because bindItemView and setUpParams
     * read it while each tab is bound. Null data leaves no tabs and keeps the previous margins and
     * background.
     */
    override fun setData(data: TabSnippetDataType4?) {
        currentData = data
        removeAllTabs()
        data ?: return
        // This is set before bindTabItem, so adding the selected tab matches the index in
        // onTabSelected. If several items are selected, the last one's index is kept.
        currentSelectedIdx = -1
        data.items?.forEachIndexed { index, item ->
            if(item.isSelected == true) currentSelectedIdx = index
            bindTabItem(index, item, data.tabConfig)
            // The item is marked before dispatch, so each item object is tracked at most once,
            // even when setData runs again. Tracking is sent, and the item marked, only when a
            // UiLibBridge delegate exists.
            if(!item.isTracked){
                val delegate = UiLibBridge.delegate
                if (delegate != null) {
                    item.isTracked = true
                    AnalyticsTrackingProvider().dispatchTrackingData(
                        item
                    )
                }
            }
        }
        // Horizontal margins from the offset padding
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // offsetPadding in dp sets both the left and right margins; for example, 12 gives 12dp
            // each side. Without it, sushi_spacing_base is used, and the top and bottom margins
            // are kept.
            it.setMargins(data.offsetPadding?.intDpToPxInt()?:
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), it.topMargin,
                data.offsetPadding?.intDpToPxInt()?:resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                it.bottomMargin)
            layoutParams = it
        }
        // The data's bgColor comes first, then the config's activeSecondaryColor, then the theme's
        // primary background.
        val bgColor = ViewUtils2.resolveColor(context, data.bgColor)?:
        ViewUtils2.resolveColor(context, data.tabConfig?.activeSecondaryColor)?: primaryBackgroundColor
        val cornerRadius = data.tabConfig?.cornerRadius?.intDpToPxInt()?.toFloat() ?: defaultCornerRadius
        val unselectedBorder = ViewUtils2.resolveColor(context, data.tabConfig?.unselectedBorderColor)
                ?: unselectedBorderColor
        // The data's border width is preferred over the config property's, and both are in dp.
        val borderWidth = (data.border?.width ?: tabConfig?.border?.width)?.dpToPxInt() ?: defaultBorderWidth
        ViewUtils2.applyRoundedBackgroundDefault(this, bgColor, cornerRadius, unselectedBorder, borderWidth)
    }

    private companion object {
        /**
         * Stands for a tab with no position; updateTabState stops when it sees it.
         */
        const val NO_POSITION = -1
    }
}
