/*
 * Binds an InfoRailType14Data item to a card: a background image and colour, a top title, an
 * optional bottom row, and a nested vertical list of snippets. The construction step inflates the
 * layout and looks up each child view. It also builds a UniversalAdapter from the supplied
 * renderers and attaches a spacing decoration that reads that same adapter. setData stores the
 * item in infoRailData before binding anything. Both click handlers read that field, so a click
 * always reports the most recently bound item and does nothing while it is null.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data

/**
 * The listener is captured by the click lambdas set up during construction, so it cannot be
 * swapped afterwards; the renderer list decides whether a nested adapter exists at all.
 */
class ZInfoRailType14 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: OnInfoRailClickListener? = null,
    val list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<InfoRailType14Data> {

    private val image: ZRoundedImageView
    private val topTitle: StaticTextView
    private val bottomTitle: StaticTextView
    private val bottomTag: ZTag
    private val bottomIcon: StaticIconView
    private val recyclerView: ZTouchInterceptRecyclerView
    /**
     * Declared nullable, and setData only touches it through let, so a missing separator view is
     * simply skipped.
     */
    private val bottomSeparator: ZSeparator?
    private val bottomContainer: LinearLayout
    private val dummyView: View
    private val adapter: UniversalAdapter?

    var infoRailData: InfoRailType14Data? = null
        /**
         * Written only by setData, including when the item is null, which is how the click
         * callbacks get disabled.
         */
        private set

    companion object {
        const val defaultValue = 0
    }

    init {
        View.inflate(context, R.layout.layout_info_rail_type_14, this)
        image = findViewById(R.id.image)
        topTitle = findViewById(R.id.top_title)
        bottomTitle = findViewById(R.id.bottom_title)
        bottomTag = findViewById(R.id.bottom_tag)
        bottomIcon = findViewById(R.id.bottom_icon)
        recyclerView = findViewById(R.id.recycler_view)
        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomContainer = findViewById(R.id.bottom_container)
        dummyView = findViewById(R.id.dummy_view)
        // With no renderer list the adapter stays null, the recycler gets no adapter, and setData
        // will always hide it.
        adapter = list?.let { UniversalAdapter(it) }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // The decoration is given this same adapter so it looks up each position against whatever
        // items were last passed to replaceItems.
        val spacingconfiguration = ZInfoRailType14Spacingconfiguration(adapter, recyclerView.context)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(spacingconfiguration)
        )
        setOnClickListener {
            infoRailData?.let {
                listener?.onZInfoRailType14Clicked(it)
            }
        }

        // The first lambda hands ViewUtils2 the currently bound data; the click action forwards to
        // the listener only when that data is non-null.
        ViewUtils2.setClickListeners(bottomContainer, {
            infoRailData
        }) {
            infoRailData?.let {
                listener?.onZInfoRailType14BottomContainerClicked(it)
            }
        }
        // Only the end side gets padding (dimen_16 truncated to whole pixels); the start side is
        // forced to 0.
        ViewUtils2.setViewPadding(
            start = 0,
            end = context.resources.getDimension(R.dimen.dimen_16).toInt(),
            view = this
        )
    }


    override fun setData(item: InfoRailType14Data?) {
        // Stored before the null check, so binding null clears the click data but leaves the views
        // showing the previous item's content.
        infoRailData = item
        if (item == null) return

        // Falls back to sushi_white when resolveColor yields no colour for bgColor.
        setBackgroundColor(ViewUtils2.resolveColor(context, item.bgColor) ?: context.resources.getColor(R.color.sushi_white))
        StaticViewBinder.bindTextData(
            topTitle,
            textData = ZTextData.create(
                23,
                item.topTitle,
                resId = R.color.sushi_grey_900,
                alignment = item.topTitle?.alignment ?: "center"
            )
        )
        StaticViewBinder.bindTextData(
            bottomTitle,
            textData = ZTextData.create(
                23,
                item.bottomContainer?.titleData,
                resId = R.color.sushi_grey_900
            )
        )

        ViewUtils2.loadImage(image, item.bgImage, null)

        ZTag.bindIfTextPresent(bottomTag, item.bottomContainer?.tag)
        bottomTag.setBackgroundColorOrGradient(item.bottomContainer?.tag)
        StaticViewBinder.bindZIconData(bottomIcon, ZIconData.create(item.bottomContainer?.icon))

        // The tag, icon and title inside it are still bound with null data above; hiding the
        // container is what removes them from view.
        bottomContainer.visibility = if (item.bottomContainer != null) View.VISIBLE else View.GONE
        bottomSeparator?.let { ViewUtils2.setSeparator(it, item.bottomContainer?.separator) }

        // Without an adapter the list cannot be shown, so it is hidden again below
        val isAdapterUpdated = item.snippets?.let {
            recyclerView.visibility = View.VISIBLE
            adapter?.replaceItems(it)
            adapter != null
        } ?: false

        // Reached when snippets is null or there is no adapter; clearing stops a recycled view
        // from keeping the last item's rows. A non-null empty list counts as updated, so the
        // recycler stays visible but empty.
        if (isAdapterUpdated.not()) {
            adapter?.clear()
            recyclerView.visibility = View.GONE
        }


        // The dummy view appears only when the first snippet is a V2ImageTextSnippetType79Data and
        // bgImage is set; for example, a first snippet of any other type, or no snippets at all,
        // hides it.
        val data = getListItemOrNull(0, item.snippets)
        if (data is V2ImageTextSnippetType79Data) {
            dummyView.visibility = if (item.bgImage != null) View.VISIBLE else View.GONE
        } else {
            dummyView.visibility = View.GONE
        }
    }

    /**
     * Both callbacks are invoked from this class only with non-null data, even though the
     * parameters are nullable.
     */
    interface OnInfoRailClickListener {
        fun onZInfoRailType14Clicked(data: InfoRailType14Data?)
        fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?)
    }
}
