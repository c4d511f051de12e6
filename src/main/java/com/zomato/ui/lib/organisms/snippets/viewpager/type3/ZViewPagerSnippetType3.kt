package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager

class ZViewPagerSnippetType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : ZBaseViewPager<ViewPagerSnippetType3ItemData>(ctx, attrs, defAttr) {
    private var interaction: ViewPagerSnippetType3Interaction? = null

    override fun getAdapter(data: List<ViewPagerSnippetType3ItemData>): BaseViewPagerAdapter {
        // The adapter receives the interaction held at this moment. A later setInteraction call
        // does not reach an adapter that has already been built, so set the interaction first, as
        // the renderer does.
        return ViewPagerSnippetType3Adapter(data, interaction)
    }

    override fun onItemViewAttached(view: View) {

    }

    /**
     * Call this before data is bound, so that new adapters pick up this interaction instead of
     * null.
     */
    fun setInteraction(interactionImpl: ViewPagerSnippetType3Interaction) {
        interaction = interactionImpl
    }

    interface ViewPagerSnippetType3Interaction
}
