/*
 * A tabbed accordion: setData turns each entry of itemsList into a type-7 tab, and selecting a tab
 * fills a scrollable container with that tab's cards and an optional footer. snippetData is stored
 * first, because the tab listener reads it on every click to find the tab at the clicked position.
 * A card with a background image is shown as a plain rounded image, and any other card as an
 * AccordionSnippetType12ItemView; clicks on either pass the item's click action to
 * tabInteractionListener. After the container is filled, the height of the scroll area is capped
 * once layout has measured the children.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12.AccordionSnippetDataType12Tab
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetItemDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7

/**
 * When tabInteractionListener is null, item clicks still get a listener, but it calls nothing.
 */
class ZAccordionSnippetType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val tabInteractionListener: AccordionSnippetType12ItemClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType12> {

    /**
     * Last bound data; the tab listener reads it on each tab click.
     */
    private var snippetData: AccordionSnippetDataType12? = null

    /**
     * Only tab clicks have an effect; the tooltip, unselect and scroll callbacks are empty.
     */
    private val tabSnippetInteraction: TabSnippetListener =
        object : TabSnippetListener {
            override fun showTooltip(
                tooltipData: TooltipActionData,
                selectedItemPosition: Int,
                tooltip: View?
            ) {
            }

            override fun onTabSnippetItemClicked(
                baseTabSnippetData: BaseTabSnippet,
                item: BaseTabSnippetItem?,
                selectedItemPosition: Int?
            ) {
                // Takes the tab entry at the clicked index in itemsList, with a null position read
                // as the first tab; the chain stops without change if itemsList is null or no
                // entry is returned.
                snippetData?.itemsList
                    ?.let { getListItemOrNull(selectedItemPosition ?: 0, it) }
                    ?.let {
                        setupItemsForTab(it)
                    }
            }

            override fun onTabSnippetItemUnSelected(
                baseTabSnippetData: BaseTabSnippet,
                item: BaseTabSnippetItem?
            ) {
            }

            override fun onTabLayoutScrolled(dx: Int) {
            }
        }

    private val tabs: ZTabSnippetType7
    private val itemsContainer: LinearLayout
    private val scrollView: NestedScrollView

    init {
        val cornerRadius = getDimen(R.dimen.dimen_12, context).toFloat()

        View.inflate(context, R.layout.accordion_snippet_type_12, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        tabs = findViewById(R.id.tabs)
        itemsContainer = findViewById(R.id.items_container)
        scrollView = findViewById(R.id.scrollview)

        // Rounded blue background behind the scroll area holding the cards.
        ViewUtils2.setRoundedBackground(
            scrollView,
            ContextCompat.getColor(context, R.color.sushi_blue_100),
            cornerRadius,
        )
    }

    /**
     * Rebuilds the card list for a single tab.
     */
    private fun setupItemsForTab(tab: AccordionSnippetDataType12Tab) {
        val container = itemsContainer

        // Clearing first keeps the previous tab's cards from piling up under the new ones.
        container.removeAllViews()
        tab.snippets?.forEachIndexed { index, item ->
            val itemView: View =
                if (item.bgImageData != null) {
                    // An item with bgImageData is shown only as an image, so its text and
                    // bottom-strip fields are not bound.
                    ZRoundedImageView(context).apply { setImageData(item.bgImageData, 1f) }
                } else {
                    AccordionSnippetType12ItemView(context).apply { setData(item) }
                }

            ViewUtils2.setClickListenerWithData(itemView, item) {
                tabInteractionListener?.onAccordionSnippetType12ItemClicked(item.clickAction)
            }
            container.addView(itemView)

            // The first card has no top margin, and each later card is spaced by size_8.
            if (index > 0) {
                itemView.setMargins(top = R.dimen.size_8)
            }
        }

        tab.footerTitleData?.let {
            val tv =
                ZTextView(context).apply {
                    setTextData(
                        ZTextData.create(12, it, colorRes = R.color.sushi_yellow_800)
                    )
                    // When the footer has no alignment, it is centred.
                    gravity = getGravityFromAlignment(it.alignment ?: "center")
                }
            container.addView(tv)
            // Full width, so that the gravity set above can place the text across the card width.
            tv.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            tv.setMargins(top = R.dimen.size_8)
        }

        // Posted so the children have been measured before updateScrollHeight sums their
        // measuredHeight values.
        container.post {
            updateScrollHeight(this)
        }
    }

    // Limits the scroll area to the height of the first items; fewer items wrap their content.
    fun updateScrollHeight(type: ZAccordionSnippetType12) {
        // For example, with 7 children 100 px high, the height becomes 500 px and the last two
        // scroll; with 5 children or fewer, counting the footer, it stays WRAP_CONTENT.
        val items = MAX_VISIBLE_ITEM_COUNT
        val height = type.scrollView
        val container = type.itemsContainer
        var finalHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        if (container.childCount > items) {
            var totalVisibleHeight = 0
            for (i in 0 until items) {
                totalVisibleHeight += container.getChildAt(i).measuredHeight
            }
            finalHeight = totalVisibleHeight
        }
        ViewUtils2.setHeight(finalHeight, height)
    }

    override fun setData(data: AccordionSnippetDataType12?) {
        // Stored before the null check, so a null bind also clears the data that later tab clicks
        // read, and then returns without touching the views.
        this.snippetData = data

        if (data == null) {
            return
        }

        with(data) {
            if (itemsList?.isNotEmpty() == true) {
                tabs.visibility = View.VISIBLE

                val list = ArrayList<TabSnippetItemDataType7>()
                // Copies each tab's selection state and title, plus its tracking data, into a
                // type-7 tab item.
                snippetData?.itemsList?.forEach {
                    list.add(
                        TabSnippetItemDataType7(
                            isSelected = it.isSelected,
                            titleData = it.titleData,
                        ).apply { this.extractAndSaveBaseTrackingData(it) }
                    )
                }
                // The listener is attached before the tabs are bound, so it is in place for the
                // first-tab call below.
                tabs.interaction = this@ZAccordionSnippetType12.tabSnippetInteraction
                TabSnippetType7Data(
                    items = list,
                    tabConfig = snippetData?.tabConfig,
                ).apply {
                    tabs.setData(this)
                    if (tabs.tabCount > 0) {
                        // Shows the cards of the first tab right after binding.
                        tabSnippetInteraction.onTabSnippetItemClicked(this, list[0], 0)
                        // Splits the available width equally between the tabs
                        val containerWidth = getScreenWidth() - getDimen(R.dimen.dimen_12, context) * 2
                        val totalMargin = tabs.tabCount * 2 * getDimen(R.dimen.sushi_spacing_micro, context)
                        val itemWidth = (containerWidth - totalMargin) / (tabs.tabCount)
                        for (i in 0 until tabs.tabCount) {
                            tabs.getTabAt(i)?.customView?.apply {
                                // Only tabs that have a custom view with layout params are
                                // resized.
                                layoutParams = layoutParams?.apply {
                                    width = itemWidth
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                        }
                    }
                }
            } else {
                // The tabs are hidden and items from an earlier bind are cleared from the container.
                tabs.visibility = View.GONE
                itemsContainer.removeAllViews()
                // With no children left, this resets the scroll area to WRAP_CONTENT.
                updateScrollHeight(this@ZAccordionSnippetType12)
            }
        }
    }

    /**
     * Receives the click action of whichever card the user taps.
     */
    interface AccordionSnippetType12ItemClickListener {
        fun onAccordionSnippetType12ItemClicked(data: ActionItemData?)
    }

    companion object {
        /**
         * The height of this many children becomes the scroll area's height; any children past it
         * scroll.
         */
        private const val MAX_VISIBLE_ITEM_COUNT = 5
    }
}
