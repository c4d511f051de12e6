package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import com.zomato.walletkit.GiftCardListUtils

/**
 * The gift card landing page's header: the header snippet, curated into list items, shown in a
 * horizontal list built with [horizontalViewRenderers] (or the renderers of
 * [genericHeaderInteraction] when none are set).
 */
class GiftCardLandingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** Renderers of the header's list; set before [setHeaderData]. */
    var horizontalViewRenderers: List<Any?>? = null

    /** Interaction of the header's snippets. */
    var genericHeaderInteraction: UILibBaseSnippetInteractionProvider? = null

    /** Runs on the curated header items before they are shown. */
    var curationLambda: ((ArrayList<UniversalRvData>) -> Unit)? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setHeaderData(data: SnippetResponseData) {
        val items = GiftCardListUtils.toRvDataList(listOf(data))
        curationLambda?.invoke(items)
        val renderers = horizontalViewRenderers
            ?: genericHeaderInteraction?.let { SnippetRendererFactory.getSnippetViewRenderers(it) }
            ?: return
        recyclerView.adapter = UniversalAdapter(renderers).also { it.setItems(items) }
    }

    /** Tells the header's bound snippets that they are on screen, as a list does when they attach. */
    fun onAttachToWindow() {
        for (i in 0 until recyclerView.childCount) {
            (recyclerView.getChildAt(i) as? HelperViewRenderer)?.onAttachToWindow()
        }
    }
}
