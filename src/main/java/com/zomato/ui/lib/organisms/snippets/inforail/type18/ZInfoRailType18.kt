/*
 * Builds a horizontal info rail that shows a title, a right button and a horizontally scrolling
 * grid of snippets inside a rounded, bordered card. The layout is inflated and the list is
 * configured once in init; setData then binds the title, the button, the list items and the
 * background from ZInfoRailType18Data. Snippets can only appear if renderers were passed to the
 * constructor, because they are the only way the adapter is created. Taps on the card and taps on
 * the right button go to the optional Listener through InfoRailType18ClickListener, with the
 * values 0 and 1.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider

class ZInfoRailType18 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = INITIAL_VALUE,
    listener: Listener? = null,
    list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<ZInfoRailType18Data> {

    /**
     * Public copy of the constructor's renderer list, the same list the adapter is built from.
     */
    val list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = list
    /**
     * Fallback in pixels used when data has no cornerRadius; a radius given in data is converted
     * from dp instead.
     */
    private val defaultCornerRadius = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat()
    private val defaultStrokeWidth = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context).toInt()

    private val titleView: StaticTextView?
    private val rightButton: ZButton?
    private val recyclerView: ZTouchInterceptRecyclerView?

    val adapter: UniversalAdapter?

    var data: ZInfoRailType18Data? = null
        /**
         * Only setData assigns this, so it keeps the last non-null data that was bound.
         */
        private set

    init {
        View.inflate(context, R.layout.layout_info_rail_type_18, this)

        titleView = findViewById(R.id.title)
        rightButton = findViewById(R.id.right_button)
        recyclerView = findViewById(R.id.recycler_view)

        // With no renderers the adapter stays null. Then adapter?.replaceItems yields null in
        // setupRvItems, so the list is always hidden.
        adapter = if(list != null) {
            UniversalAdapter(list)
        } else {
            null
        }

        recyclerView?.run{
            // The span provider holds a reference to this view so the grid can ask the rail for
            // span settings.
            val itemProvider = ZInfoRailType18ItemProvider(this@ZInfoRailType18)
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@ZInfoRailType18.context,
                orientation = RecyclerView.HORIZONTAL,
                spanItemProvider = itemProvider
            ).apply {
                // When the list is detached, its children go back to the recycled view pool.
                recycleChildrenOnDetach = true
            }
        }
        recyclerView?.adapter = adapter

        // The spacing config gets the same adapter, which may be null.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                ZInfoRailType18SpacingConfiguration(adapter, context)
            )
        )

        // A tap on the whole card passes INITIAL_VALUE (0); a tap on the right button passes 1.
        setOnClickListener(InfoRailType18ClickListener(listener, this, INITIAL_VALUE))

        rightButton?.let {
            // The button is wired through a value provider built from this view and 28, not
            // through a plain click listener.
            ViewUtils2.setOnClickListenerWithValueProvider(
                it,
                ZV2ImageTextSnippetType65ValueProvider(this, 28),
                InfoRailType18ClickListener(listener, this, 1)
            )
        }

        // Clips the card to a dimen_16 outline. This is separate from the radius that
        // setupBackground draws from data.
        ViewUtils2.clipToRoundedOutline(0, resources.getDimension(R.dimen.dimen_16), this)
    }

    private fun setupBackground(data: ZInfoRailType18Data?) {
        // Colors fall back to theme tokens when data is null or the color data cannot be resolved.
        val color = ViewUtils2.getColorFromData(context, data?.bgColor) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val cornerRadius = data?.cornerRadius?.run {
            ViewUtils2.dpToPxFloat(this)
        } ?: defaultCornerRadius
        val borderColor = ViewUtils2.getColorFromData(context, data?.borderColor) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)
        val strokeWidth = data?.strokeWidth?.run {
            ViewUtils2.dpToPxInt(this)
        } ?: defaultStrokeWidth

        ViewUtils2.setRoundedRectBackground(this, color, cornerRadius, borderColor, strokeWidth)
    }

    private fun setupRightButton(data: ZInfoRailType18Data?) {
        rightButton?.updateVisibility(data?.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
    }

    private fun setupRvItems(data: ZInfoRailType18Data?) {
        // Clears the current child views before new items are bound.
        recyclerView?.removeAllViews()

        // Null when there are no snippets or no adapter to show them.
        val updated = data?.snippets.takeIf { !it.isNullOrEmpty() }?.let {
            recyclerView?.visibility = View.VISIBLE
            adapter?.replaceItems(it)
        }

        // For example, snippets = emptyList() makes takeIf return null, so the list is hidden and
        // the adapter keeps its old items.
        if (updated == null) {
            recyclerView?.visibility = View.GONE
        }
    }

    private fun setupTitle(data: ZInfoRailType18Data?) {
        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.create(
                type = 33,
                text = data?.title,
                textColorAttr = R.attr.color_text_default
            )
        )

        // Update the compounds drawable padding in dynamic.
        titleView?.compoundDrawablePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context).toInt()
    }

    /**
     * Binds title, then button, then list, then background; each step reads only the given data.
     */
    override fun setData(data: ZInfoRailType18Data?) {
        // A null argument is ignored, so the existing binding and the data property stay
        // unchanged.
        if (data == null) {
            return
        }

        this.data = data

        setupTitle(data)
        setupRightButton(data)
        setupRvItems(data)
        setupBackground(data)
    }

    interface Listener {
        fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?)
        fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
