/*
 * Renders one pager page made of two ZViewPagerType6Item views inflated from
 * item_viewpager_combined_type6; setData passes item1 and item2 of the combined data to them.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPagerItemView

class ZViewPagerType6CombinedItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ZBaseViewPagerItemView<ViewPagerSnippetType6CombinedItemData>(context, attrs, defStyleAttr) {

    override fun setData(data: ViewPagerSnippetType6CombinedItemData?) {
        // A null page keeps its previous contents, but a null half is still passed on, since the
        // last page of an odd-length list has no second item.
        if (data == null) {
            return
        }
        item1.setData(data.item1)
        item2.setData(data.item2)
    }

    private val item1: ZViewPagerType6Item
    private val item2: ZViewPagerType6Item

    init {
        inflate(context, R.layout.item_viewpager_combined_type6, this)
        item1 = findViewById(R.id.item1)
        item2 = findViewById(R.id.item2)
    }

}
