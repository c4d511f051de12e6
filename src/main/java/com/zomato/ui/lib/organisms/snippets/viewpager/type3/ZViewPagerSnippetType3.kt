/*
 * A pager snippet view for type-3 data. setData only stores the snippet in the inherited data
 * property. createAdapter turns an item list into a type-3 adapter. setInteraction has to run
 * before the adapter is created, because createAdapter reads the interaction field at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager

class ZViewPagerSnippetType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : ZBaseViewPager(ctx, attrs, defAttr), DataBindable<ViewPagerSnippetType3Data> {
    private var interaction: ViewPagerSnippetType3Interaction? = null

    override fun createAdapter(data: List<*>): BaseViewPagerAdapter {
        // Items of any other type are dropped without notice, so a mixed list gives fewer pages.
        // An empty list gives an adapter with no pages.
        return ViewPagerSnippetType3Adapter(data.filterIsInstance<ViewPagerSnippetType3ItemData>(), interaction)
    }

    /**
     * Leaves each page view unchanged.
     */
    override fun customizeView(view: View) {

    }

    fun setInteraction(interactionImpl: ViewPagerSnippetType3Interaction) {
        interaction = interactionImpl
    }

    /**
     * A null argument is stored as it is.
     */
    override fun setData(t: ViewPagerSnippetType3Data?) {
        data = t
    }

    interface ViewPagerSnippetType3Interaction
}
