/*
 * Shows a coloured header above a horizontal rail of InfoRailItemView tiles held in a video-aware
 * Container. The adapter and list are set up once in the constructor. The view registers itself as
 * the shared LifecycleForwarder observer and acts as the InfoRailTrackerListener that hands its
 * Container to the tiles, so their players can attach to it. setData styles the header and
 * replaces the rail items. onPause is passed down to the tiles, which release and rebuild their
 * players.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import com.zomato.ui.lib.utils.LifecycleForwarder
import java.lang.ref.WeakReference

class InfoRailView : FrameLayout, InfoRailTrackerListener, DataBindable<InfoRailSnippetDataType1>, LifecycleCallbacks {

    /**
     * Computed once from the micro spacing dimension and used only for the header's rounded
     * corner.
     */
    private val cornerRadius: Float
    private val recyclerView: Container
    private val titleView: ZTextView
    private val adapter: UniversalAdapter
    val interaction: WeakReference<InfoRailInteraction>

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0,
        interaction: WeakReference<InfoRailInteraction>
    ) : super(context, attrs, defStyle, defStyleRes) {
        this.interaction = interaction
        cornerRadius = ViewUtils.getDimenPixelOffset(R.dimen.sushi_spacing_micro, context).toFloat()
        inflate(context, R.layout.layout_info_rail_snippet_type_1, this)
        recyclerView = findViewById(R.id.recyclerView)
        titleView = findViewById(R.id.title)
        // This overwrites a single shared reference, so each new InfoRailView replaces the
        // previous value.
        LifecycleForwarder.observerRef = WeakReference(this)

        val adapter = UniversalAdapter(arrayListOf(InfoRailItemRenderer(interaction, 2, WeakReference(this))));
        recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            cacheManager = CacheManager.DEFAULT
            // Null playables are dropped before VideoUtils.PLAYING_OR_AUTOPLAY picks which players
            // in the rail may play.
            playerSelector = object : PlayerSelector {
                override fun select(container: Container, items: ArrayList<Playable?>): Collection<Playable?> =
                    VideoUtils.PLAYING_OR_AUTOPLAY.filter(container, ArrayList(items.filterNotNull()))
            }
        }
        recyclerView?.addItemDecoration(InfoRailSpacingConfiguration())
        // Each rail gets its own pool, so tile views are not shared between rails.
        adapter.recycledViewPool = RecyclerView.RecycledViewPool()
        recyclerView?.setAdapter(adapter)
        this.adapter = adapter
    }

    override fun getRvContainer(): Container {
        return recyclerView
    }

    override fun setData(data: InfoRailSnippetDataType1?) {
        ViewUtils.setTextData(titleView, ZTextData.Companion.create(32, data?.headerData?.title))
        // A view's context is not null here, so the orange fallback is used only when
        // getColorFromData returns null for the header's bgColor.
        val color = context?.let {
            ViewUtils.getColorFromData(
                it,
                data?.headerData?.bgColor
            )
        } ?: ContextCompat.getColor(context, R.color.sushi_orange_300)

        // Only the first radius pair of the eight values is non-zero, so the header has just one
        // rounded corner.
        ViewUtils.setBackgroundWithCorners(
            titleView,
            color,
            floatArrayOf(
                cornerRadius, cornerRadius,
                0f, 0f,
                0f, 0f,
                0f, 0f
            ),
            color,
            ViewUtils.getDimenPixelOffset(R.dimen.dimen_0, context),
            null,
            null
        )
        // A null list leaves the previous tiles in place.
        data?.railImages?.let { adapter.replaceItems(it) }
    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onPause() {
        // Forward the pause to every item in the rail
        recyclerView?.let { viewGroup ->
            val childCount = viewGroup.childCount
            for (i in 0..childCount) {
                (viewGroup.getChildAt(i) as? LifecycleCallbacks)?.onPause()
            }
        }

    }
}
