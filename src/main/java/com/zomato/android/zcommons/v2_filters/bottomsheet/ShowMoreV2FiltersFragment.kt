/*
 * Shows a "show more" list of filter snippets, driven by a view model that outside code assigns to
 * the public viewModel field. The init model comes from saved state or arguments. onViewCreated
 * builds the adapter, grid and spacing, subscribes to five view-model streams, and then hands the
 * init model to the view model. onDestroyView unsubscribes the same five streams and resets the
 * view model's show-more state. updateItems lets callers push payload updates to matching rows.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.decorations.FilterSectionSpacingProvider
import com.zomato.android.zcommons.v2_filters.view.ZFilterContainerWrapperVR
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersBottomSheetViewModelImpl
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyItemsWithPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer

open class ShowMoreV2FiltersFragment : BaseFragment() {

    /**
     * Must be set before onViewCreated runs. Otherwise the list gets no adapter and no observers.
     */
    var viewModel: V2FiltersBottomSheetViewModelImpl? = null
    var initModel: ShowMoreV2FiltersInitModel? = null

    var recyclerView: RecyclerView? = null
    /**
     * Created in onViewCreated. ShowMoreItemLookup reads it from here, so span lookups return null
     * until it exists.
     */
    var adapter: UniversalAdapter? = null

    companion object {
        /**
         * A fragment that shows [data], handed over under "init_model", the key onCreate reads.
         */
        @JvmStatic
        fun newInstance(data: ShowMoreV2FiltersInitModel): ShowMoreV2FiltersFragment =
            ShowMoreV2FiltersFragment().apply {
                arguments = Bundle().apply { putSerializable("init_model", data) }
            }
    }

    /**
     * Saved state wins over arguments when it holds the init model; otherwise the original
     * arguments are read.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or a value of another type leaves initModel null, and that null is later
        // passed on to setShowMorePageInitialData.
        this.initModel = (savedInstanceState?.getSerializable("init_model") ?: arguments?.getSerializable("init_model")) as? ShowMoreV2FiltersInitModel
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_fragment_show_more_v2_filters, container, false)
    }
    final override fun onDestroyView() {
        super.onDestroyView()
        // The observers are removed before resetShowMore so that values published during the reset
        // do not reach a view that is being destroyed.
        viewModel?.showMoreV2FiltersListLD?.removeObservers(viewLifecycleOwner)
        viewModel?.showMoreUniversalListUpdateEvent?.removeObservers(viewLifecycleOwner)
        viewModel?.baseTabSectionUnSelectedLD?.removeObservers(viewLifecycleOwner)
        viewModel?.baseTabSectionSelectedLD?.removeObservers(viewLifecycleOwner)
        viewModel?.updateShowMoreItemEvent?.removeObservers(viewLifecycleOwner)
        viewModel?.resetShowMore()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.recyclerView)
        // Without a view model only the layout is shown: no adapter, layout manager, animation,
        // background or observers.
        if (viewModel == null) return
        adapter = UniversalAdapter(
            SnippetRendererFactory.buildAllRenderers(
                viewModel!!,
                listOf(
                    EmptySnippetVR(),
                    TabSnippetViewRenderer(viewModel),
                    ZFilterContainerWrapperVR()
                )
            )
        )
        // The span of each row is looked up through this fragment's adapter, which is assigned
        // just above.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            view.context,
            spanItemProvider = ShowMoreItemLookup(this)
        )
        adapter?.let { universalAdapter ->
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    FilterSectionSpacingProvider(
                        adapter = universalAdapter
                    )
                )
            )
        }
        recyclerView?.adapter = adapter
        val showRecyclerView = true
        if (showRecyclerView) {
            recyclerView?.visibility = View.VISIBLE
        } else {
            recyclerView?.visibility = View.INVISIBLE
        }
        // Rows slide in from the bottom when laid out, with the animation stretched to 450 ms.
        recyclerView?.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_slide_from_bottom
        ).apply {
            animation.duration = 450
        }
        val bgData = initModel?.bgColor
        // The colour comes from initModel's bgColor. The secondary background token is used when
        // there is no context or the data yields no colour.
        recyclerView?.setBackgroundColor(
            context?.let {
                ViewUtils2.getColorFromData(
                    it,
                    bgData
                )
            } ?: ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_BACKGROUND_SECONDARY
            )
        )
        // Each emission replaces the whole list and returns to the top.
        viewModel?.showMoreV2FiltersListLD?.observe(viewLifecycleOwner, Observer { data ->
            adapter?.apply {
                setItems(data as List<UniversalRvData>)
                notifyDataSetChanged()
            }
            recyclerView?.scrollToPosition(0)
        })
        // The event applies its own change to the adapter. If it carries a selected tab position,
        // the list scrolls there instead of to the top.
        viewModel?.showMoreUniversalListUpdateEvent?.observe(viewLifecycleOwner, Observer {
            adapter?.let { universalAdapter -> it?.updateAdapter(universalAdapter) }
            it?.selectedTabItemPosition?.let { supportingPosition ->
                recyclerView?.scrollToPosition(supportingPosition)
            }
        })
        // Selecting or deselecting a tab section both scroll back to the first row.
        viewModel?.baseTabSectionUnSelectedLD?.observe(viewLifecycleOwner, Observer {
            recyclerView?.scrollToPosition(0)
        })
        viewModel?.baseTabSectionSelectedLD?.observe(viewLifecycleOwner, Observer {
            recyclerView?.scrollToPosition(0)
        })
        viewModel?.updateShowMoreItemEvent?.observe(viewLifecycleOwner, Observer {
            adapter?.notifyDataSetChanged()
        })
        // This runs after the observers are attached, so whatever the view model publishes in
        // response reaches this screen.
        viewModel?.setShowMorePageInitialData(initModel)
    }

    /**
     * Notifies the list rows (and the nested items of horizontal rows) that the view model says
     * the update [item] applies to.
     */
    fun updateItems(item: Any) {
        // Returns silently when no view model is set. The predicate runs with each candidate as
        // receiver.
        val viewModel = viewModel ?: return
        adapter?.notifyItemsWithPayload(item) { viewModel.shouldUpdateItem(this, item) }
    }
}
