/*
 * Shows a server-driven listing page. It reads the endpoint, query, post-back params, post body,
 * header and background from its arguments, builds a repository and view model, and renders the
 * view model's items through a universal adapter with many snippet renderers. Data arrives through
 * the view model's live data streams, each observed with the view lifecycle, while toolbar,
 * snippet and pull-to-refresh clicks go back out through handleClickAction or the click action
 * handler. onViewCreated depends on its order: arguments, header, repository and view model,
 * observers, adapter, decorations, then the first refresh. The download receiver lives from
 * onResume to onPause, and the reset-event subscription and scroll listener live from
 * onViewCreated to onDestroyView.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.CallbackForwarder
import com.zomato.android.zcommons.genericformbottomsheet.DispatchingClickListener
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.utils.ClickActionHandler
import com.zomato.android.zcommons.genericlisting.utils.PullToRefreshHolder
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1Data
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshInteraction
import com.zomato.android.zcommons.genericlisting.utils.GenericListingSpacingProvider
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel2
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.RightToggleActionsToolbarData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.DownloadManagerBroadcastReceiver
import com.zomato.android.zcommons.utils.ResetEventKey
import com.zomato.commons.common.NullableUnhandledContentObserver
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.molecules.toolbar.ToolbarActionListener
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetViewRendererType14
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextViewRendererType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextViewRendererType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextViewRendererType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.ZV4ImageTextViewRendererType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12VR
import com.zomato.ui.lib.utils.ActionClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType35
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type13
import com.zomato.ui.lib.utils.rv.viewrenderer.PullToRefreshSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType11VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSectionHeaderType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType14VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZtextSnippetType15VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType56Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextType34Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType13Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2TextSnippetType83VR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import okhttp3.Request
import kotlin.jvm.internal.FunctionAdapter

class GenericListingFragment : BaseCommonsKitFragment(), ApiCallCallback, DownloadManagerBroadcastReceiver.Callback2, ListRenderer, ActionClickListener,
    PullToRefreshInteraction {
    /**
     * These view references stay null until onViewCreated looks them up, so anything that runs
     * earlier sees null.
     */
    var recyclerView: RecyclerView? = null
    var ptrViewContainer: FrameLayout? = null
    var bgColor: ColorData? = null
    var bottomButton: ZButton? = null
    var bottomButton2: ZButton? = null
    var bottomButton2Container: LinearLayout? = null
    var headerData: HeaderData? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * This relative path is the default and is replaced only when a GENERIC_URL argument is
     * present.
     */
    var genericUrl: String = "v2/generic-listing-page"
    var postBackParams: String? = null
    var postBody: String? = null
    var queryParams: String? = null
    /**
     * Assigned near the end of onViewCreated; until then onThresholdReached returns at its first
     * line.
     */
    var pullToRefreshHelper: PullToRefreshHolder? = null

    /**
     * The pull snippet shows its post-refresh look while the pull sits at the threshold and its
     * pre-refresh look otherwise.
     */
    override fun onThresholdReached(flag: Boolean) {
        val data = pullToRefreshHelper?.pullToRefresh?.data as? PullToRefreshSnippetType1Data ?: return
        // This guard skips a rebind when the state is unchanged, so a run of identical threshold
        // callbacks changes the row once rather than on every call.
        if (data.pullToRefreshTriggered == flag) return
        data.pullToRefreshTriggered = flag
        // indexOf yields -1 when the snippet is not in the adapter's list, and then nothing is
        // notified; otherwise only that one row is rebound.
        val position = adapter?.items?.indexOf(data) ?: -1
        if (position >= 0) {
            adapter?.notifyItemChanged(position)
        }
    }

    /** A completed pull runs the pull snippet's success actions. */
    override fun onRefreshTriggered(activity: FragmentActivity, data: UniversalRvData, adapter: UniversalAdapter) {
        (data as? PullToRefreshSnippetType1Data)?.successActionList?.forEach {
            // Actions run in list order with the same flow type the toolbar uses and no third
            // argument.
            handleClickAction(it, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
        }
    }
    /**
     * Holds the animation logic that getViewFraction and renderItems forward to unchanged.
     */
    val animController: CommonsBaseAnimControllerImpl = CommonsBaseAnimControllerImpl()
    /**
     * Built at most once per view: onDestroyView clears it, and scrollDistance goes back to 0
     * whenever a new listener is made.
     */
    var scrollListener: GenericListingScrollListener? = null
    var scrollDistance: Int = 0
    var adapter: UniversalAdapter? = null
    var interactionProvider: ClickActionHandler? = null
    /**
     * Holds the fragment-scoped GenericListingViewModel2 from onViewCreated; it is null before
     * that, so getCommonsKitTagReceiver returns null that early.
     */
    var viewModel: GenericListingViewModel? = null
    var frameLayout: FrameLayout? = null

    companion object {
        const val defaultIndex: Int = 0
    }

    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? {
        return viewModel
    }

    fun setupHeader(
        data: HeaderData?,
    ) {
        if (data != null) {
            // The first non-null value wins. For example, a header without bgColor, with no sort
            // value, and with BG_COLOR_DATA given ends up with the argument color.
            val bg = data.bgColor ?: viewModel?.sortLiveData?.value ?: bgColor
            (activity as? ZToolBarActivity)?.apply {

                // A non-empty toggle list gives a toolbar with toggle actions; otherwise a toolbar
                // with a title and a single string action is built.
                if (!CommonUtils.isNullOrEmpty(data.rightToggleActions)) {
                    data.rightToggleActions?.forEach {
                        // Every toggle gets the dimen_16 end margin, replacing any layout config
                        // it arrived with.
                        it.layoutConfigData = LayoutConfigData(
                            marginEnd = com.zomato.ui.atomiclib.R.dimen.dimen_16
                        )
                    }
                    setupActionBarWithRightToggleActions(
                        RightToggleActionsToolbarData(data.leftIcon, data.rightToggleActions),
                        object : ToolbarActionListener {
                            override fun onToggleClick(data1: ToggleButtonData?, isSelected: String?, view: View?) {

                                var shouldPerformFeedback = true

                                // Collection and bookmark toggle types switch off haptic feedback;
                                // any other type, including a null type, keeps it.
                                when (data1?.toggleType) {

                                    "collection" -> {
                                        CommonsEventSender.getCommunicator()
                                        shouldPerformFeedback = false

                                        val clickAction = data1?.clickAction

                                        // A manage_collection action returns here, so neither
                                        // haptic feedback nor handleClickAction runs for it.
                                        if (clickAction?.actionType == "manage_collection") {
                                            return
                                        }
                                    }

                                    "bookmark", "dish_bookmark" -> {
                                        CommonsEventSender.getCommunicator()
                                        shouldPerformFeedback = false
                                    }
                                }

                                // haptic feedback only for toggle types not handled above
                                if (shouldPerformFeedback) {
                                    view?.performHapticFeedback(
                                        HapticFeedbackConstants.VIRTUAL_KEY,
                                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                                    )
                                }
                                // Runs for every toggle except a manage_collection collection
                                // toggle; a toggle without a click action does nothing.
                                data1?.clickAction?.let {
                                    handleClickAction(
                                        it,
                                        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                                }

                            }

                            // Icon clicks always give haptic feedback first, then run the icon's
                            // click action if it has one.
                            override fun onIconClick(data: IconData, view: View?) {
                                view?.performHapticFeedback(
                                    HapticFeedbackConstants.VIRTUAL_KEY,
                                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                                )
                                data.clickAction?.let {
                                    handleClickAction(
                                        it, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                                }
                            }
                        },bg)
                } else {
                    // The title and the first button's label fall back to empty text;
                    // getSafeItem(0, ...) gives null for an empty list. The alignment flag is true
                    // unless alignment equals "center" ignoring case, e.g. "CENTER" gives false
                    // and null gives true.
                    setUpNewActionBarWithStringAction(data.title?.text
                        .orEmpty(),
                        data.buttonList?.let { CommonUtils.getSafeItem(0, it) }?.text.orEmpty(),
                        DispatchingClickListener(1, this@GenericListingFragment, data),
                        data.title?.alignment?.equals("center", true) != true,
                        0,
                        CreditsStripClickDispatcher(this@GenericListingFragment, 27),
                        bg)
                }
            }
            // The status bar takes the same color. It is left unchanged when there is no context
            // or the color does not resolve, and the whole method does nothing when data is null.
            context?.let {
                ViewUtils2.resolveColor(it, bg)?.let { bgColor ->
                    activity?.window?.statusBarColor = bgColor
                }
            }
        }
    }

    override fun onShare(data: Intent?) {
        // The intent is started only while the fragment is attached and its activity is neither
        // finishing nor destroyed; otherwise the share is dropped without notice.
        val isValidStateForActionPerforming = isAdded && activity != null && !activity!!.isFinishing && !activity!!.isDestroyed
        if (isValidStateForActionPerforming) {
            activity?.startActivity(data)
        }
    }

    /**
     * Lazy and created once, so onPause unregisters the very object that onResume registered.
     */
    val receiver: DownloadManagerBroadcastReceiver by lazy { DownloadManagerBroadcastReceiver(this) }

    /**
     * The api call lifecycle callbacks take no action in this fragment.
     */
    override fun onSuccess(response: ApiCallActionResponse?) {
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
    }

    override fun onStarted() {
    }

    override fun onFinished() {
    }

    /**
     * A single instance lets onDestroyView unsubscribe the same observer that onViewCreated
     * subscribed; any reset event reloads the page through refresh.
     */
    val eventObserver: ValueObserver<Event> by lazy { ValueObserver<Event> { viewModel?.refresh() } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_id_proof, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the subscribe at the end of onViewCreated, so reset events stop reaching
        // the fragment once its view is gone.
        EventBus.unsubscribe(ResetEventKey, eventObserver)
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        // Clearing the field makes the next onViewCreated build a fresh listener and reset
        // scrollDistance to 0.
        scrollListener = null
    }

    override fun onPause() {
        super.onPause()
        // This matches the registration in onResume; the receiver is registered only while the
        // fragment is resumed.
        context?.unregisterReceiver(receiver)
        recyclerView?.let { GenericListingActionHandler(this, 8).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        // Listens for the download manager's completion broadcast. The flag states explicitly that
        // the receiver is exported, which newer Android versions require for receivers registered
        // at runtime.
        context?.let { it.registerReceiver(receiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), android.content.Context.RECEIVER_EXPORTED) }
        recyclerView?.let { GenericListingActionHandler(this, 7).invoke(it) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButton = view.findViewById(R.id.bottom_button)
        overlay = view.findViewById(R.id.overlay)
        recyclerView = view.findViewById(R.id.recycler_view)
        frameLayout = view.findViewById(R.id.frame_layout)
        ptrViewContainer = view.findViewById(R.id.fl_ptr_view)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        bottomButton2Container = view.findViewById(R.id.bottom_button2_container)
        // With no arguments, every value read here stays null or keeps its default.
        headerData = arguments?.getSerializable("HEADER_DATA") as HeaderData?
        arguments?.getString("GENERIC_URL")?.let { genericUrl = it }
        arguments?.getString("GENERIC_QUERY_PARAMS")?.let { queryParams = it }
        // Unlike the URL and query, these two are overwritten on every view creation and become
        // null when the argument is absent.
        postBackParams = arguments?.getString("GENERIC_POST_BACK_PARAMS")
        postBody = arguments?.getString("GENERIC_POST_BODY")
        bgColor = arguments?.getSerializable("BG_COLOR_DATA") as ColorData?
        isV18 = arguments?.getSerializable("IS_V18") as? Boolean
        // On a first creation viewModel is still null here, so the header color skips the sort
        // value and falls back to the bgColor read just above.
        setupHeader(headerData)
        // The primary background token is used when there is no bgColor, no context, or a color
        // that does not resolve.
        bgColor?.let {
            context?.let { ctx ->
                ViewUtils2.resolveColor(ctx, it)?.let { it1 -> frameLayout?.setBackgroundColor(it1) }
            } ?: frameLayout?.setBackgroundColor(ViewUtils2.resolveColorToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
        } ?: frameLayout?.setBackgroundColor(ViewUtils2.resolveColorToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))

        // The repository is built from the argument values: post-back params become pageId and the
        // post body becomes jsonBody, with a retrofit service keyed by the commons kit tag.
        val repository = GenericListingRepositoryImpl(
            commonsKitTag = commonsKitTag,
            path = genericUrl,
            query = queryParams,
            pageId = postBackParams,
            jsonBody = postBody,
            genericListingApi = RetrofitHelper.createRetrofitService(GenericListingApi::class.java,
            TagRegistry.getTagString(commonsKitTag)))
        val factory = GenericListingViewModel2.GenericListingViewModelFactory(commonsKitTag, repository)
        // Scoped to the fragment, so the factory is used only when no instance exists yet; on a
        // rebuilt view the existing view model and its repository are kept.
        viewModel = ViewModelProvider(this, factory).get(
            GenericListingViewModel2::class.java
        )

        // observe live data
        viewModel?.blockerItemsLiveData?.observeWithOwner(viewLifecycleOwner, GenericListingObserver2(this, 4))
        // Every observer is tied to viewLifecycleOwner, so it is dropped with the view and added
        // again on the next onViewCreated without piling up.
        viewModel?.footerLiveData?.observeWithOwner(viewLifecycleOwner, GenericListingObserver())
        viewModel?.titleLiveData?.observeWithOwner(viewLifecycleOwner, CallbackForwarder(GenericListingActionHandler(this, 5), 22))
        viewModel?.overlayLiveData?.observeWithOwner(viewLifecycleOwner, GenericListingObserver2(this, 0))
        viewModel?.rvLiveData?.observeWithOwner(viewLifecycleOwner, GenericListingObserver2(this, 1))
        viewModel?.sortLiveData?.observeWithOwner(viewLifecycleOwner, CallbackForwarder(GenericListingActionHandler(this, 6), 23))
        viewModel?.pullToRefreshLiveData?.observeWithOwner(viewLifecycleOwner, GenericListingObserver2(this, 2))
        viewModel?.bottomButtonLiveData?.observeWithOwner(viewLifecycleOwner, GenericListingObserver2(this, 3))
        viewModel?.bottomButtonContainerLiveData?.observeWithOwner(viewLifecycleOwner, GenericListingObserver2(this, 6))
        viewModel?.openPageEvent?.observeWithOwner(viewLifecycleOwner, GenericListingObserver2(this, 7))
        viewModel?.nativeAlertDialogEventLiveData?.observeWithOwner(viewLifecycleOwner, NullableUnhandledContentObserver(GenericListingActionHandler(this, 10)))
        viewModel?.bgColorLiveData?.observeWithOwner(viewLifecycleOwner, NullableUnhandledContentObserver(GenericListingActionHandler(this, 11)))
        viewModel?.refreshEvent?.observeWithOwner(viewLifecycleOwner, NullableUnhandledContentObserver( GenericListingActionHandler(this, 12)))
        viewModel?.toastEvent?.observeWithOwner(viewLifecycleOwner, NullableUnhandledContentObserver(GenericListingActionHandler(this, 13)))
        viewModel?.actionLiveData?.observeWithOwner(viewLifecycleOwner, GenericListingObserver2(this, 8))
        viewModel?.currentPageLiveData?.observeWithOwner(viewLifecycleOwner, CallbackForwarder(GenericListingActionHandler(this, 0), 19))
        viewModel?.headerLiveData?.observeWithOwner(viewLifecycleOwner, CallbackForwarder(GenericListingActionHandler(this, 1), 20))
        viewModel?.rvListLiveData?.observeWithOwner(viewLifecycleOwner, CallbackForwarder(GenericListingActionHandler(this, 2), 21))
        // These two use plain observe with a FunctionObserver wrapper but are still bound to the
        // view lifecycle.
        viewModel?.pollingLiveData?.observe(viewLifecycleOwner, FunctionObserver(callback = GenericListingActionHandler(this, 3)))
        viewModel?.snackBarEvent?.observe(viewLifecycleOwner, FunctionObserver(callback = GenericListingActionHandler(this, 4)))


        // interactionProvider has to be assigned before any renderer is added, because every
        // renderer below force-unwraps it. The cast assumes the factory always yields
        // GenericListingViewModel2.
        adapter = UniversalAdapter(ArrayList<BaseRenderer<*, *>>().apply {
            interactionProvider = ClickActionHandler(activity, viewModel as GenericListingViewModel2)
            add(ImageTextSnippetType10ViewRenderer(interactionProvider!!))
            add(ImageTextViewRendererType13(interactionProvider!!))
            add(ImageTextViewRendererType40(interactionProvider!!))
            add(ImageTextViewRendererType35(interactionProvider!!))
            add(ZTextSnippetType14VR())
            add(ErrorType1Renderer())
            add(TitleVR(interactionProvider!!))
            add(TextSnippetType9VR(interactionProvider!!))
            add(PullToRefreshSnippetType1VR())
            // Besides the click handler, this renderer also takes the fragment itself.
            add(VideoSnippetType7VR(interactionProvider!!, this@GenericListingFragment))
            add(CounterSnippetType1VR(interactionProvider!!))
            add(V2ImageTextType56Renderer(interactionProvider!!))
            add(TextSnippetType13Renderer(interactionProvider!!))
            add(V2ImageTextSnippetType79VR(interactionProvider!!))
            add(ZtextSnippetType15VR(interactionProvider!!))
            add(ZSnippetHeaderType4V2ViewRenderer(interactionListener = interactionProvider!!))
            add(ImageTextViewRendererV2Type13(interactionProvider!!))
            add(V3ImageTextViewRendererType32(interactionProvider!!))
            add(GenericSeparatorVR())
            add(TextSnippetType11VR(interactionProvider!!))
            add(EmptySnippetVR())
            add(V3ImageTextViewRendererType73(interactionProvider!!))
            add(V3ImageTextViewRendererType75())
            add(VideoSnippetType4Renderer(interactionProvider!!))
            add(TextSnippetType3VR())
            add(MultiLineTextSnippetType12VR())
            add(ZTextViewItemVR(interactionProvider!!))
            add(ZTextVR())
            add(ZSectionHeaderType5VR())
            add(TextSnippetType5ViewRenderer(interactionProvider!!))
            add(CheckBoxSnippetType4ViewRenderer(interactionProvider!!))
            add(V2TextSnippetType83VR(interactionProvider!!))
            add(V3ImageTextType34Renderer(interactionProvider!!))
            add(HorizontalListVR(this))
            add(ImageTextViewRendererType8(interactionProvider!!))
            add(V3ImageTextViewRendererType54(interactionProvider!!))
            add(AccordionSnippetViewRendererType14())
            add(ZV4ImageTextViewRendererType3(actionListener = interactionProvider!!))
            add(AccordionSnippetType5VR())
            add(ImageTextViewRendererType12(interactionProvider!!))
        })
        // When isV18 is true, the left, top and right padding use base spacing; otherwise they use
        // femto spacing. The bottom padding is size100 in both cases.
        recyclerView?.setPadding(
            if (isV18 == true) baseSpacing else femtoSpacing,
            if (isV18 == true) baseSpacing else femtoSpacing,
            if (isV18 == true) baseSpacing else femtoSpacing,
            size100
        )
        if (adapter != null && recyclerView != null) {
            // This spacing decoration reads the adapter's items through
            // GenericListingSpacingProvider, using base spacing, and is added only when both
            // adapter and view exist.
            recyclerView?.addItemDecoration(SpacingItemDecoration(GenericListingSpacingProvider(ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_base), adapter!!)))
        }
        // Span sizes come from UniversalItemProvider; recycleChildrenOnDetach sends the children
        // back to the pool when the RecyclerView is detached.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context, spanItemProvider = UniversalItemProvider(this)).apply {
            recycleChildrenOnDetach = true
        }
        // RecyclerView sums the offsets of every decoration and draws them in the order they were
        // added, so this order sets how spacing, borders and snippet helpers stack.
        recyclerView?.addItemDecoration(SpacingItemDecoration(SpacingConfigProvider(this)))
        recyclerView?.addItemDecoration(BorderItemDecoration(GenericListingBorderProvider(this)))
        recyclerView?.addItemDecoration(SnippetHelper(GenericListingSnippetDataProvider(this)))
        recyclerView?.adapter = adapter
        // The adapter is attached and every observer registered before the first load starts, so
        // its results have a place to render.
        viewModel?.refresh()
        EventBus.subscribe(ResetEventKey, eventObserver)

        // Pull to Refresh Configuration
        pullToRefreshHelper = PullToRefreshHolder(this)

        // The null check keeps one listener per view; onDestroyView nulls it so the next view gets
        // a new one.
        if(scrollListener == null) {
            scrollDistance = 0
            scrollListener = GenericListingScrollListener(this)
        }

        // Added on each view creation and removed in onDestroyView, so the listener is never
        // attached twice.
        scrollListener?.let { recyclerView?.addOnScrollListener(it) }
    }


    override fun getViewFraction(child: View): Float {
        return animController.getViewFraction(child)
    }

    override suspend fun renderItems(rv: RecyclerView, adapter: UniversalAdapter, noSnackData: View?, columnTwo: (Any?) -> Any?, transformDataToRemoveLast: (Any?) -> Any?, transformDataToList: (Any?) -> Any?, transformDataToListUri: ((Any?) -> Any?)?) {
        return animController.renderItems(rv, adapter, noSnackData, columnTwo, transformDataToRemoveLast, transformDataToList, transformDataToListUri)
    }

    /**
     * Does nothing until onViewCreated assigns interactionProvider.
     */
    override fun onActionClicked(actionItemData: ActionItemData?) {
        interactionProvider?.handleAction(actionItemData)

    }

    /**
     * Wraps a lambda as a LiveData observer that forwards each value, including null, to callback.
     */
    class FunctionObserver<T>(val callback: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

        override fun onChanged(value: T?) {
            callback(value)
        }

        override fun equals(other: Any?): Boolean {
            // Two wrappers are equal when both are function adapters around the same callback, so
            // LiveData, which compares observers by equality, treats them as one observer.
            val isSame = other is Observer<*> &&  other is FunctionAdapter  && functionDelegate == other.functionDelegate
            return isSame
        }
        override fun getFunctionDelegate(): kotlin.Function<*> = callback
        override fun hashCode(): Int = functionDelegate.hashCode()
    }

    var isV18: Boolean? = null
    /**
     * These dimensions are read when the fragment object is constructed, before any view exists.
     */
    val baseSpacing = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_base)
    val femtoSpacing = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_femto)
    val size100 = ResourceUtils.getDimensionPixelSize2(R.dimen.size_100)
    val size190 = ResourceUtils.getDimensionPixelSize2(R.dimen.size_190)

}
