/*
 * Shows a horizontally scrolling row of quick pills and passes taps on them to a PillInteraction.
 * The adapter's QuickPillsRenderer receives this view as its QuickPillView.QuickPillInteraction,
 * so pill clicks and long clicks come back here. From here they are forwarded to the listener set
 * by setInteraction, and until that call they are dropped. getPillsDataForJumboLog reads the
 * adapter's current items to list the pill labels.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.renderers.QuickPillsRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class QuickPillsSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defstyleRes: Int = 0
) :
    LinearLayout(ctx, attrs, defStyleAttr, defstyleRes),
    QuickPillView.QuickPillInteraction {

    /**
     * Declared before the init block, so it already exists when init attaches it to the
     * RecyclerView; the renderer is given this view to receive pill callbacks.
     */
    val adapter = UniversalAdapter(arrayListOf(QuickPillsRenderer(this)))

    /**
     * Null until setInteraction is called; callbacks that arrive earlier do nothing.
     */
    private var interaction : PillInteraction? = null
    val recyclerView: RecyclerView
    val visibleCount = 3

    fun setInteraction(interaction: PillInteraction) {
        this.interaction = interaction
    }

    init {
        inflate(ctx, R.layout.quick_pills_snippet, this)
        // Must come after inflate, because the RecyclerView only exists once the layout has been
        // added to this view.
        recyclerView = findViewById(R.id.recyclerView)
        orientation = VERTICAL
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.setBackgroundColor(ChatUiKit.getColor(context, R.color.sushi_white))
    }

    override fun onPillClick(data: QuickPillsItemData) {
        interaction?.onPillClicked(data)
    }

    /**
     * A long click is reported as a view, through onPillViewed rather than onPillClicked.
     */
    override fun onPillLongClick(data: QuickPillsItemData) {
        interaction?.onPillViewed(data)
    }

    /**
     * Collects the button text of each QuickPillsItemData item in adapter order, skipping other
     * item types and pills with no text; returns an empty list when the adapter has no items.
     */
    fun getPillsDataForJumboLog(): MutableList<String> {
        val pillData = mutableListOf<String>()
        adapter.items.forEach {
            (it as? QuickPillsItemData)?.buttonData?.text?.let { text -> pillData.add(text) }
        }
        return pillData
    }

    interface PillInteraction {
        fun onPillClicked(data: QuickPillsItemData)
        fun onPillViewed(data: QuickPillsItemData)
    }
}
