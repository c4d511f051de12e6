/*
 * Shows OOSTabSnippetData as a row of tabs, each a new OOSTabItem with a title, an optional image
 * and a quantity. setData stores the data and rebuilds all tabs. TabLayout callbacks then switch
 * item states. When a different index is chosen, they notify the listener and write that index
 * back into the stored data object.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.TabLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabItem
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.calvizo.calvizoCommonsKit.utils.extensions.copyList
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setTextData

class OOSTabSnippetViewHolder @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: OOSTabChangeListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), TabLayout.OnTabSelectedListener,
    DataBindable<OOSTabSnippetData> {

    /**
     * attachToParent is true, so the tab layout is a child of this view from construction.
     */
    val binding = TabLayoutBinding.inflate(LayoutInflater.from(ctx), this, true)
    /**
     * Read and mutated by onTabSelected. Null until the first non-null setData, so selections
     * before then only change item state.
     */
    var snippetData: OOSTabSnippetData? = null

    init {
        binding.tabLayout.addOnTabSelectedListener(this)
        val p = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            // Replaces the MATCH_PARENT height just set, so the tab strip has a fixed height from
            // size_70.
            height = ResourceUtils.getDimensionPixelOffset(R.dimen.size_70)
            setMargins(0, 0, 0, 0)
        }
        binding.tabLayout.layoutParams = p
    }

    interface OOSTabChangeListener {
        fun onTabSelected(
            newPosition: Int,
            oldPosition: Int,
            data: OOSTabSnippetData
        )
    }

    /**
     * A null tab maps to NO_POSITION and returns before any state change.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (val position = tab?.position ?: RecyclerView.NO_POSITION) {
            RecyclerView.NO_POSITION -> return
            else -> {
                (tab?.customView as OOSTabItem).setState(OOSTabState.SELECTED)
                snippetData?.let {
                    val lastSelectedPosition = it.selectedPosition
                    // Example: selectedPosition 0 and the user taps tab 2. The listener gets (2,
                    // 0, data) and selectedPosition becomes 2. During rebinding, the tab added as
                    // selected matches the stored index, so the listener is not called.
                    if (lastSelectedPosition != position) {
                        // The listener runs before the update, so data.selectedPosition still
                        // holds the old index during the callback.
                        listener?.onTabSelected(position, lastSelectedPosition, it)
                        it.selectedPosition = position
                    }
                }
            }
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as OOSTabItem).setState(OOSTabState.NORMAL)
    }

    /**
     * Tapping the current tab again does nothing, so the listener is never told about a repeat
     * selection.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun setData(data: OOSTabSnippetData?) {
        // Null data returns early and keeps the previous tabs and snippetData.
        if (data == null) {
            return
        }
        this.snippetData = data
        binding.apply {
            // Tabs are rebuilt from scratch on every bind. Each OOSTabItem is new, so a missing
            // image leaves no picture from earlier data.
            tabLayout.removeAllTabs()
            snippetData?.tabsData?.copyList()?.forEachIndexed { index, item ->
                val isSelected = index == snippetData?.selectedPosition
                val tabItem = tabLayout.newTab().setCustomView(OOSTabItem(context))
                tabItem.customView?.apply {
                    // findViewById results are null-safe, so a layout without these ids leaves
                    // that part of the tab blank.
                    findViewById<ZTextView>(R.id.title)?.setTextData(item.title)
                }
                item.imageUrl?.let { imageUrl ->
                    tabItem.customView?.apply {
                        (findViewById<ZRoundedImageView>(R.id.product_image))?.setImageData(
                            ZImageData.fromImageData(ImageData(imageUrl))
                        )
                    }
                }
                tabItem.customView?.apply {
                    (findViewById<ZTextView>(R.id.quantity))?.setTextData(item.quantity)
                }
                // Adding with isSelected true selects the tab, which goes through onTabSelected
                // and marks that item SELECTED.
                tabLayout.addTab(tabItem, index, isSelected)
            }
            // Margins are reset to the qd_margin_0 dimension after every bind.
            tabLayout.setMarginsFromDimens(
                R.dimen.qd_margin_0,
                R.dimen.qd_margin_0,
                R.dimen.qd_margin_0,
                R.dimen.qd_margin_0
            )
        }
    }
}
