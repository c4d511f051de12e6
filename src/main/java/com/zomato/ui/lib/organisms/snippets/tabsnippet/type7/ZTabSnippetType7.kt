/*
 * Renders a fixed-mode tab row from TabSnippetType7Data, where each tab is an inflated custom view
 * showing a title, a tag and an optional Lottie animation. setData clears the tabs, styles the
 * container and the selection indicator from tabConfig, builds one tab per item through
 * bindTabItem, and then calls onTabSelected by hand for the item marked selected. Selection events
 * go through onTabSelected and onTabUnselected into updateTabState, which writes isSelected back
 * onto the item and schedules a delayed rebind of its view. updateItems rebinds the existing tab
 * views in place when the item count matches tabCount, and otherwise falls back to a full setData.
 * Almost every method reads currentData, so it has to be assigned before any tab is built or
 * rebound.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalRvActionRunnable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TooltipHandler
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

class ZTabSnippetType7 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.zomato.sushilib.R.attr.tabStyleWithIndicatorAnimation,
    override var interaction: TabSnippetListener? = null,
    var layoutConfig: LayoutConfigData? = null,
    config: TabConfig? = null,
) : BaseTabSnippetLayout(ctx, attrs, defStyleAttr, interaction, config),
    TabLayout.OnTabSelectedListener,
    TooltipHandler,
    DataBindable<TabSnippetType7Data> {

    /**
     * Width is MATCH_PARENT only when isFullWidth is true. Height is WRAP_CONTENT when wrapHeight
     * is true, otherwise tabHeight converted to pixels, otherwise size_34. If layoutParams is
     * still null, nothing changes.
     */
    private fun setUpParams(config: TabConfig?) {
        layoutParams?.let {
            it.width =
                if (config?.isFullWidth == true) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            it.height =
                if (config?.wrapHeight == true) ViewGroup.LayoutParams.WRAP_CONTENT else config?.tabHeight?.let { tabHeight ->
                    ViewUtils2.getPixelSize(tabHeight)
                } ?: resources.getDimensionPixelOffset(R.dimen.size_34)
            // The params object is assigned back so the view picks up the changed width and
            // height.
            layoutParams = it
        }
    }

    override fun bindTabItem(
        index: Int,
        item: BaseTabSnippetItem?,
        config: TabConfig?,
    ) {
        // The view is inflated with no parent, so its size comes from the tab container and the
        // layout config applied below.
        val tabItemView = LayoutInflater.from(context).inflate(R.layout.layout_tab_snippet_type_7, null, false)
        // This runs once for every tab, so the container's own params are re-applied each time an
        // item is bound.
        setUpParams(config)

        // Apply layout config
        val layoutConfigDef = LayoutConfigData(
            marginStart = R.dimen.sushi_spacing_macro,
            marginEnd = R.dimen.sushi_spacing_macro,
            marginTop = R.dimen.sushi_spacing_macro,
            marginBottom = R.dimen.sushi_spacing_macro,
        )
        // Margins come from the first source that is set: the data's layoutConfigData, then the
        // constructor's layoutConfig, then macro spacing on all four sides.
        ViewUtils2.applyLayoutConfig(
            tabItemView,
            (currentData as? TabSnippetType7Data)?.layoutConfigData ?: layoutConfig ?: layoutConfigDef,
        )

        // An item of any other type becomes null here, and bindItemViews then returns without
        // filling the inflated view.
        val snippetItemData = item as? TabSnippetItemDataType7
        bindItemViews(tabItemView, snippetItemData)
        val tab = newTab().apply {
            customView = tabItemView
            // Each tab gets a freshly generated view id, and that id is the value handed to the
            // tooltip callback below.
            id = View.generateViewId()
        }
        // A null item counts as unselected when it is added.
        val alreadySelected = item?.isSelected ?: false
        addTab(tab, index, alreadySelected)
        // Called after every single tab is added, not once at the end.
        selectCurrentTab()

        // A tooltip is requested only for items that carry tooltipData.
        snippetItemData?.tooltipData?.let {
            interaction?.showTooltip(
                tooltipActionData = it,
                sizeOfTabs = tab.id,
                view = null,
            )
        }
    }

    override fun addTab(
        tab: TabLayout.Tab,
        index: Int,
        selected: Boolean,
    ) {
        // The superclass adds the tab first, so tab.view and the custom view's parent already
        // exist when they are adjusted below.
        super.addTab(tab, index, selected)
        tab.view.apply {
            setPadding(0, size4, 0, size4)
        }
        (tab.customView?.parent as? LinearLayout)?.apply {
            // Setting minimumWidth to 0 and the width to WRAP_CONTENT lets the parent LinearLayout
            // shrink to its content. It keeps its own top and bottom padding, and only start and
            // end become size4.
            minimumWidth = 0
            layoutParams = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                setPadding(size4, paddingTop, size4, paddingBottom)
            }
        }
    }

    override fun initChildViews() {
        // Fixed mode with fill gravity splits the width between the tabs. The stretch gravity
        // makes the indicator drawable span the tab's height, so the rounded drawable set in
        // setData is drawn behind the selected tab.
        tabMode = TabLayout.MODE_FIXED
        tabGravity = TabLayout.GRAVITY_FILL
        addOnTabSelectedListener(this)
        setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH)
        tabIndicatorAnimationMode = TabLayout.INDICATOR_ANIMATION_MODE_LINEAR
    }

    fun bindItemViews(
        tabItemView: View,
        tabItem: TabSnippetItemDataType7?,
    ) {
        // A null item leaves the inflated view untouched.
        tabItem ?: return
        tabItemView.findViewById<ZTextView?>(R.id.title)?.apply {
            ViewUtils2.setTextData(
                this,
                ZTextData.create(22, tabItem.titleData, colorAttr = R.attr.color_text_inverse),
            )
        }
        tabItemView.findViewById<ZTag?>(R.id.tag)?.apply {
            val tagData: TagData? =
                if (tabItem.isSelected == true) {
                    tabItem.selectedTagData
                } else {
                    tabItem.unSelectedTagData
                }
            val colorPos = R.color.sushi_grey_200
            ZTag.bindIfTextPresent(
                this,
                tagData,
                defaultTagColorRes = colorPos,
            )
            // When the tag text has no font, the text view type falls back to 31. When it has no
            // resolvable color, the text falls back to sushi_green_600.
            setTextSize(tagData?.tagText?.font?.let { ViewUtils2.getTextViewType(it) } ?: 31)
            setTextColor(
                ViewUtils2.resolveColor(this.context, tagData?.tagText?.color)
                    ?: ContextCompat.getColor(this.context, R.color.sushi_green_600),
            )
            compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, this.context)
        }
        tabItemView.findViewById<ZLottieAnimationView?>(R.id.left_image)?.apply {
            val animationData = tabItem.imageData?.animationData
            // With no animation the view is hidden; it is shown again when animation data is
            // present.
            animationData ?: run {
                visibility = View.GONE
            }
            if (animationData != null) {
                visibility = View.VISIBLE
                ImageUtils.loadAnimation(this, animationData, R.dimen.size_44, R.dimen.size_20)
            }
            if (animationData != null) {
                ZLottieAnimationView.loadThemedAnimation(this, animationData)
            }
        }
        // Every bind also posts a delayed rebind, so bindItemViews is not the final word on the
        // view's state.
        scheduleItemBinding(tabItemView, tabItem)
    }

    fun scheduleItemBinding(
        tabItemView: View,
        snippetItemData: TabSnippetItemDataType7?,
    ) {
        // The runnable is built with the tab view, the type number 7, the item and this layout. It
        // runs on this view's handler.
        val removeDelayedRunnable = HorizontalRvActionRunnable(
            tabItemView,
            7,
            snippetItemData,
            this,
        )
        // The delay is 0 ms only when removeDelay is true. When currentData is null or removeDelay
        // is false, it is 250 ms.
        postDelayed(
            removeDelayedRunnable,
            if ((currentData as? TabSnippetType7Data)?.removeDelay == true) 0L else 250L,
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Nothing happens for a null tab or missing data, or when TabLayout's selectedTabPosition
     * already equals currentSelectedIdx. In those cases there is no haptic feedback and no
     * listener call.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val selectedTab = tab ?: return
        val snippetData = currentData ?: return
        if (selectedTabPosition == currentSelectedIdx) return
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        updateTabState(selectedTab, true)
        with(snippetData) {
            // childItem is null when the position is outside the items list.
            interaction?.onTabSnippetItemClicked(
                item = this,
                childItem = items?.let { getListItemOrNull(selectedTab.position, it) },
                position = selectedTab.position,
            )
        }
        // Analytics are sent only when UiLibBridge.delegate is set, with the item at the selected
        // position, which may be null.
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(
                snippetData.items?.let { getListItemOrNull(selectedTab.position, it) },
            )
        }
    }

    /**
     * The tab state is updated before the data check. updateTabState does its own currentData
     * check, so with no data both steps become no-ops.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val unSelectedTab = tab ?: return
        updateTabState(unSelectedTab, false)
        val snippetData = currentData ?: return
        interaction?.onTabSnippetItemUnSelected(
            snippet = snippetData,
            item = snippetData.items?.let { getListItemOrNull(unSelectedTab.position, it) },
        )
    }

    override fun updateTabState(
        tab: TabLayout.Tab?,
        state: Boolean,
    ) {
        // Each guard exits quietly: a null tab, a tab already removed (INVALID_POSITION), no
        // custom view, no items, or a position outside the list.
        val tabPosition = tab?.position ?: return
        if (tabPosition == TabLayout.Tab.INVALID_POSITION) return
        val tabView = tab.customView ?: return
        val tabItems = currentData?.items ?: return
        val tabItem = getListItemOrNull(tabPosition, tabItems) ?: return
        // Selection is stored on the shared item object itself, so later rebinds and updateItems
        // read the new state from the data.
        tabItem.isSelected = state
        updateSelectedIndex(tabPosition, tabItem)
        scheduleItemBinding(tabView, tabItem as? TabSnippetItemDataType7)
    }

    /**
     * currentData is assigned before the tabs are removed or built, because bindTabItem and
     * scheduleItemBinding read it. Null data still clears all tabs before returning.
     */
    override fun setData(data: TabSnippetType7Data?) {
        currentData = data
        removeAllTabs()
        data ?: return
        // Resetting to -1 means that, if no item is marked selected, getTabAt(-1) below returns
        // null and onTabSelected exits at once.
        currentSelectedIdx = -1
        // The indicator is made transparent first and is then replaced by the rounded drawable set
        // further down.
        setSelectedTabIndicatorColor(resources.getColor(R.color.color_transparent))

        // Border radius
        (currentData as? TabSnippetType7Data)
            ?.takeIf { !it.isRightRounded }
            ?.apply {
                // This branch runs when isRightRounded is false. Only the first two and last two
                // entries of the radius array get the corner radius, for example size_40 when
                // cornerRadius is null, and the middle four stay 0.
                ViewUtils2.applyRoundedBackground(
                    this@ZTabSnippetType7,
                    ViewUtils2.resolveColorOrNull(context, (currentData as? TabSnippetType7Data)?.tabConfig?.bgColor) ?: resources.getColor(R.color.sushi_grey_100),
                    floatArrayOf(
                        currentData?.tabConfig?.cornerRadius?.let {
                            ViewUtils2.getPixelSize(it).toFloat()
                        } ?: resources.getDimension(R.dimen.size_40),
                        currentData?.tabConfig?.cornerRadius?.let {
                            ViewUtils2.getPixelSize(it).toFloat()
                        } ?: resources.getDimension(R.dimen.size_40),
                        0f,
                        0f,
                        0f,
                        0f,
                        currentData?.tabConfig?.cornerRadius?.let {
                            ViewUtils2.getPixelSize(it).toFloat()
                        } ?: resources.getDimension(R.dimen.size_40),
                        currentData?.tabConfig?.cornerRadius?.let {
                            ViewUtils2.getPixelSize(it).toFloat()
                        } ?: resources.getDimension(R.dimen.size_40),
                    ),
                    ViewUtils2.resolveColorOrNull(context, currentData?.tabConfig?.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
                    currentData?.tabConfig?.borderWidth?.let {
                        ViewUtils2.getPixelSize(it)
                    } ?: resources.getDimensionPixelOffset(R.dimen.dimen_0),
                    null,
                    null,
                )
                // In this branch the container is always forced to full width, whatever
                // isFullWidth says.
                layoutParams = layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                ViewUtils2.applyCornerRadius(
                    0,
                    currentData?.tabConfig?.cornerRadius?.let {
                        ViewUtils2.getPixelSize(it).toFloat()
                    } ?: resources.getDimension(R.dimen.size_40),
                    this@ZTabSnippetType7,
                )
            } ?: run {
            // This runs when isRightRounded is true. It uses one uniform radius on all corners,
            // and the width comes from setUpParams and tabConfig instead.
            clipToOutline = false
            setUpParams(currentData?.tabConfig)

            ViewUtils2.setRoundedBackground(
                this@ZTabSnippetType7,
                ViewUtils2.resolveColorOrNull(context, (currentData as? TabSnippetType7Data)?.tabConfig?.bgColor) ?: resources.getColor(R.color.sushi_grey_100),
                radius = currentData?.tabConfig?.cornerRadius?.let {
                    ViewUtils2.getPixelSize(it).toFloat()
                } ?: resources.getDimension(R.dimen.size_40),
                strokeColor = ViewUtils2.resolveColorOrNull(context, currentData?.tabConfig?.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.color_transparent,
                ),
                strokeWidth = currentData?.tabConfig?.borderWidth?.let {
                    ViewUtils2.getPixelSize(it)
                } ?: resources.getDimensionPixelOffset(R.dimen.dimen_0),
            )
        }
        // The indicator shares the background's corner radius. Its defaults are a sushi_red_500
        // fill and border, with a femto border width.
        setSelectedTabIndicator(ViewUtils2.createRoundedDrawable(
            ViewUtils2.resolveColorOrNull(context, currentData?.tabConfig?.indicatorColor) ?: resources.getColor(R.color.sushi_red_500),
            currentData?.tabConfig?.cornerRadius?.let {
                ViewUtils2.getPixelSize(it).toFloat()
            } ?: resources.getDimension(R.dimen.size_40),
            ViewUtils2.resolveColorOrNull(context, currentData?.tabConfig?.selectedBorderColor) ?: ContextCompat.getColor(
                context,
                R.color.sushi_red_500,
            ),
            currentData?.tabConfig?.selectedBorderWidth?.let {
                ViewUtils2.getPixelSize(it)
            } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
        ))
        // If several items are marked selected, currentSelectedIdx ends at the last one, while
        // each tab is still added with its own isSelected flag.
        data.items?.forEachIndexed { index, item ->
            if (item.isSelected == true) {
                currentSelectedIdx = index
            }
            bindTabItem(
                index,
                item,
                data.tabConfig,
            )
        }

        // handle selection manually
        onTabSelected(getTabAt(currentSelectedIdx))

        // A right-rounded or missing flag uses femto padding with clipping on. Otherwise micro
        // padding is used with clipToPadding off.
        if ((currentData as? TabSnippetType7Data)?.isRightRounded == false) {
            clipToPadding = false
            ViewUtils2.setPaddingDimens(this, R.dimen.sushi_spacing_micro, null, R.dimen.sushi_spacing_micro)
        } else {
            ViewUtils2.setPaddingDimens(this, R.dimen.sushi_spacing_femto, null, R.dimen.sushi_spacing_femto)
            clipToPadding = true
        }
    }

    override fun showTooltip(
        tooltipData: TooltipActionData,
        anchorViewTag: Int,
        rootView: View?,
    ) {}

    /**
     * When this is true, onInterceptTouchEvent claims every event, so the tab child views never
     * receive touches.
     */
    var disableTouch: Boolean = false

    /**
     * This is read in addTab, so a later change affects only tabs added after it.
     */
    var size4: Int = ctx.resources.getDimensionPixelSize(R.dimen.size_3)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (disableTouch) {
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    fun updateItems(data: TabSnippetType7Data?) {
        // For example, with 3 tabs on screen, new data with 3 items is rebound in place, while 4
        // items or null items trigger a full setData rebuild.
        if (data?.items == null || data.items?.size != tabCount) {
            setData(data)
        } else {
            currentData = data
            // The manual counter keeps the tab index in step with the item index.
            var i = 0
            data.items?.forEach {
                updateSelectedIndex(i, it)
                // bindItemViews also schedules another delayed rebind for each tab.
                getTabAt(i)?.customView?.let { tabView ->
                    bindItemViews(tabView, it)
                }
                i++
            }
            // Called once after every item's selected index has been updated.
            selectCurrentTab()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
