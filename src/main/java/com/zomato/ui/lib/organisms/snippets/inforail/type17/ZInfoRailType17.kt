/*
 * Shows child snippets in a RecyclerView whose flexbox layout wraps them across rows, up to a
 * maximum number of rows. setData stores the rail data and gives its mutable snippets list to the
 * adapter. Later, removeItem, driven by the renderer's payloads, deletes the same index from both
 * the adapter and that stored list, so the two must stay aligned. When the data asks not to
 * back-fill, removal first trims everything past the rows currently laid out.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type17

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.FlexboxRVLayoutManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R

class ZInfoRailType17 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ZInfoRail17Data> {
    /**
     * Although lazy, it is first built in init; a null renderer list gives an adapter with no
     * renderers.
     */
    private val adapter by lazy { UniversalAdapter(list ?: emptyList<Any?>()) }
    private val recyclerView: ZTouchInterceptRecyclerView
    private val layoutManager: FlexboxRVLayoutManager
    private var railData: ZInfoRail17Data? = null

    init {
        // Every item gets the same base spacing, since the lambda ignores its position argument.
        val configurationProvider = BaseSpacingConfigurationProvider({ _: Int ->
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        })
        val spacingItemDecoration = SpacingItemDecoration(configurationProvider)
        View.inflate(context, R.layout.layout_info_rail_type_17,this)
        recyclerView = findViewById(R.id.recyclerView)
        layoutManager = FlexboxRVLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(spacingItemDecoration)
    }

    fun removeItem(payload: RemoveItemPayload) {
        try {
            // Drops the snippets beyond the rendered rows so they don't move up into the freed slot
            if (railData?.shouldNotBackFillItemsOnRemoval == true) {
                // Counts the items placed in the laid-out flex lines; for example, 3 rows of 4
                // items gives 12.
                val renderedItems = layoutManager.flexLines.sumOf { it.itemCount }
                if (renderedItems < adapter.itemCount && (railData?.snippets?.size ?: 0) > 0) {
                    // subList is a view of the stored list, so clearing it deletes those entries
                    // from railData.snippets too; for example, with 12 rendered and 15 snippets,
                    // entries 12 to 14 go.
                    val snippetsLeftTobeAdded = railData?.snippets?.subList(renderedItems, railData?.snippets?.size ?: 0)
                    if (snippetsLeftTobeAdded != null) {
                        // Drops the same tail from the adapter so it matches the trimmed stored
                        // list.
                        adapter.removeRange(renderedItems, adapter.itemCount - renderedItems)
                        snippetsLeftTobeAdded.clear()
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            // A failed trim is only logged; the removal below still runs.
            AtomicLibInit.logException(ex)
        }
        // The same index is removed from the adapter and from the stored list, keeping later
        // index-based removals in step.
        adapter.removeItem(payload.index)
        railData?.snippets?.removeAt(payload.index)
        // Items have shifted position, so the spacing decorations are computed again.
        recyclerView.invalidateItemDecorations()
    }

    override fun setData(data: ZInfoRail17Data?) {
        railData = data
        // With null data, railData becomes null, so later removals change only the adapter, which
        // keeps its previous items.
        if (data == null) return
        // Without maxRows, the rail shows at most three rows.
        layoutManager.maxFlexLines = data.maxRows ?: 3
        adapter.setItems(data.snippets)
    }

    interface Interaction {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
