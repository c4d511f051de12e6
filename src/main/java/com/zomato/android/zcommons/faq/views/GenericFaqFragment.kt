/*
 * Shows a FAQ page as a list under a full-size overlay, inside a frame built in code. newInstance
 * stores the FAQ type, plan type, extra params and commons-kit tag in the arguments, and onCreate
 * copies them into the view model, whose factory builds its repository with the tag. onViewCreated
 * connects each view-model stream to a GenericFaqObserver with its own index and only then starts
 * the fetch. The view model, adapter, overlay and background view are reachable from outside, and
 * the observers are handed the fragment itself. onDestroyView drops every view reference.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.faq.helpers.ToolbarModelReceiver
import com.zomato.android.zcommons.faq.repo.FaqRepository
import com.zomato.android.zcommons.faq.viewmodels.GenericFaqViewModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR

/**
 * The list of a generic FAQ page: a recycler of FAQ snippets under a nitro overlay, on a background
 * that takes the page colour. The page is fetched by [GenericFaqViewModel] for the FAQ type and
 * params given to [newInstance]; [GenericFaqObserver] applies each stream to the views.
 */
class GenericFaqFragment : BaseCommonsKitFragment() {

    /**
     * Bundle keys shared by newInstance and onCreate; the tag key holds the commonsKitTag passed
     * to newInstance.
     */
    companion object {
        const val KEY_FAQ_TYPE = "faq_type"
        const val KEY_FAQ_PARAMS = "faq_params"
        const val KEY_DEEPLINK_FAQ_PARAMS = "deeplink_faq_params"
        const val KEY_COMMONS_TAG = "KeyCommonsTag"

        /**
         * [faqParams] is the plan type of a subscription FAQ; [deeplinkFaqParams] are sent with the
         * request as extra params.
         */
        @JvmStatic
        fun newInstance(
            faqType: String?,
            faqParams: String?,
            deeplinkFaqParams: HashMap<String, String>?,
            commonsKitTag: String?
        ): GenericFaqFragment = GenericFaqFragment().apply {
            // Null inputs are stored as null, so a null map makes the safe cast in onCreate give a
            // null extraParams.
            arguments = Bundle().apply {
                putString(KEY_FAQ_TYPE, faqType)
                putString(KEY_FAQ_PARAMS, faqParams)
                putSerializable(KEY_DEEPLINK_FAQ_PARAMS, deeplinkFaqParams)
                putString(KEY_COMMONS_TAG, commonsKitTag)
            }
        }
    }

    /**
     * The commons-kit tag the page's requests and snippet interactions run under.
     */
    @JvmField
    var source: String? = null

    /**
     * The host that shows the page toolbar; set from the host activity when it is one.
     */
    var faqListener: ToolbarModelReceiver? = null

    /**
     * The root frame, set in onCreateView and cleared in onDestroyView, so it is null whenever the
     * fragment has no view.
     */
    var backgroundView: View? = null

    /**
     * Added to the frame after the list, so it draws over it; it has the same lifetime as
     * backgroundView.
     */
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    /**
     * Held only so onDestroyView can detach the adapter from it.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Lazy so the factory runs after onCreate has set source; before that it falls back to
     * commonsKitTag. ViewModelProvider scopes the model to this fragment and uses the factory only
     * the first time.
     */
    private val faqViewModel: GenericFaqViewModel by lazy {
        ViewModelProvider(
            this,
            GenericFaqViewModel.ViewModelFactory(FaqRepository(source ?: commonsKitTag))
        )[GenericFaqViewModel::class.java]
    }

    /**
     * Built once for the fragment's life and reused when the view is recreated; requireActivity
     * needs the fragment attached, which holds when onCreateView first reads it.
     */
    private val faqAdapter: UniversalAdapter by lazy {
        // One interaction object is shared by both snippet renderers, so their clicks run under
        // the same tag as the requests.
        val interactionProvider = object : BaseCommonsSnippetInteraction(source ?: commonsKitTag, requireActivity()) {}
        UniversalAdapter(
            arrayListOf(
                ZTextVR(),
                V2ImageTextSnippetType60VR(interactionProvider),
                AccordionSnippetType5VR(interactionProvider),
                SnippetSeparatorVR(),
                ZTextViewItemVR(),
                EmptySnippetVR()
            )
        )
    }

    fun getViewModel(): GenericFaqViewModel = faqViewModel

    fun getAdapter(): UniversalAdapter = faqAdapter

    /**
     * Reading this creates the view model if nothing has touched it yet.
     */
    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter = faqViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null rather than throwing when the host does not show the toolbar.
        faqListener = context as? ToolbarModelReceiver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before faqViewModel is first read on the next line, so the repository is built with
        // this tag.
        source = commonsKitTag
        faqViewModel.faqType = arguments?.getString(KEY_FAQ_TYPE)
        faqViewModel.planType = arguments?.getString(KEY_FAQ_PARAMS)
        // A missing entry or a value of another type gives null extraParams rather than an
        // exception.
        @Suppress("UNCHECKED_CAST")
        faqViewModel.extraParams = arguments?.getSerializable(KEY_DEEPLINK_FAQ_PARAMS) as? HashMap<String, String>
    }

    /**
     * The views are built in code: the background frame holds the list and, above it, the overlay.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val list = RecyclerView(context).apply {
            // Span sizes of each row come from GenericFaqSpanLookup, which is given the fragment.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context = context,
                spanItemProvider = GenericFaqSpanLookup(this@GenericFaqFragment)
            )
            adapter = faqAdapter
        }
        val nitroOverlay = BaseNitroOverlay<NitroOverlayData>(context)
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(nitroOverlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        recyclerView = list
        overlay = nitroOverlay
        backgroundView = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties delivery to the current view; each value gets a
        // new observer built from the fragment and an index that picks its handling.
        faqViewModel.toolbarModelLiveData.observe(viewLifecycleOwner) { GenericFaqObserver(this, 0).invoke(it) }
        faqViewModel.bgColorLiveData.observe(viewLifecycleOwner) { GenericFaqObserver(this, 2).invoke(it) }
        faqViewModel.overlayData.observe(viewLifecycleOwner) { GenericFaqObserver(this, 3).invoke(it) }
        faqViewModel.rvItemsLiveData.observe(viewLifecycleOwner) { GenericFaqObserver(this, 4).invoke(it) }
        faqViewModel.snippetsLiveData.observe(viewLifecycleOwner) { GenericFaqObserver(this, 5).invoke(it) }
        // Observed after the items and snippets, so a successful load lists the items just built.
        faqViewModel.resourceStatusLiveData.observe(viewLifecycleOwner) { GenericFaqObserver(this, 1).invoke(it) }
        // Runs on every view creation, after all observers are in place, so each result has a view
        // to land on.
        faqViewModel.fetchFaqData()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to let go of the destroyed list.
        recyclerView?.adapter = null
        recyclerView = null
        overlay = null
        backgroundView = null
        super.onDestroyView()
    }
}
