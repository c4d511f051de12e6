/*
 * Renders a server-driven listing screen: the view model fetches a listing, and each
 * GoToActionData in its success actions becomes a toolbar header, a banner and a footer built as
 * standalone views, plus a flattened list of snippets in a grid RecyclerView. onCreate builds the
 * repository and view model and subscribes to its LiveData. onViewCreated runs afterwards: it
 * binds the views, hands the fragment arguments to the view model and starts the startup flow.
 * Clicks on snippets and buttons funnel into i2, which, for API-call actions, searches the stored
 * GoToActionData with buildComponentIdMap for the ids leading to the clicked snippet and opens a
 * new ChatGenericListingActivity carrying them as a payload. buildComponentIdMap and i2 share the
 * hasMatch flag, and i2 resets it after reading it.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatGenericListingActivity
import com.zomato.chatsdk.activities.helpers.ChatCornerRadiusProvider
import com.zomato.chatsdk.activities.helpers.PageSideSpacingProvider
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.BlankCanvasData
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.chatcorekit.network.service.ChatGenericListingService
import com.zomato.chatsdk.chatuikit.R as ChatUiR
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.SnippetRvBuilder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.chatsdk.repositories.ChatGenericListingRepo
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.utils.helpers.performDeeplinkAction
import com.zomato.chatsdk.viewmodels.ChatGenericListingVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.recycler.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType4V2
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextV2Type9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ZV2ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type9
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType37
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckboxSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.MultiSelectDropdownCheckboxRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import java.lang.ref.WeakReference

/**
 * Implements the listener interfaces of the renderers and standalone snippets it creates, so each
 * can pass this fragment as its listener; among snippet clicks, only the type79 snippet click, the
 * type37 right button and generic action items lead anywhere, all through i2.
 */
class ChatGenericListingFragment :
    BaseFragment(),
    RetryableScreen,
     ZV2ImageTextSnippetType79.V2ImageTextSnippetType79Interaction,
    ZSnippetHeaderType4V2.HeaderType4Interaction,
    ActionItemClickListener,
    ImageTextV2Type9Interaction,
    V2ImageTextInteraction,
    ZMultiSelectDropdownCheckboxSnippet.SelectionCallback,
    ZCheckboxSnippet.InteractionListener,
    ChatHeaderViewHolder.HeaderInteractionListener{

    /**
     * Created in onCreate through a factory that wraps the repository and scoped to this fragment;
     * it also holds the session id, request source and current GoToActionData that i2 reads later.
     */
    lateinit var chatGenericListingVM: ChatGenericListingVM

    lateinit var chatGenericListingRepo: ChatGenericListingRepo

    var recyclerView: ZTouchInterceptRecyclerView? = null

    var bannerContainer: LinearLayout? = null

    var footerContainer: LinearLayout? = null

    var appBarLayout: AppBarLayout? = null

    var toolbar: Toolbar? = null

    /**
     * Retry attempts for RetryableScreen; raised by incrementRetryCount, read by getRetryCount and
     * never reset in this class.
     */
    var retryCounter = 0

    var noContentView : ChatSDKNoContentView? = null

    var headerViewHolder: ChatHeaderViewHolder? = null

    /**
     * Null until onViewCreated binds the app bar.
     */
    override fun getAppbar(): AppBarLayout?
        = this.appBarLayout

    var adapter: UniversalAdapter? = null

    /**
     * Read from the arguments and copied to the view model only when present, so a missing
     * argument leaves the view model's own value in place.
     */
    var payloadArgs: HashMap<String, String>? = null


    /**
     * Set by renderGoToAction when the matching part of a GoToActionData is present, and cleared
     * by resetToLoading.
     */
    var hasHeader: Boolean = false
    var hasBanner: Boolean = false
    var hasFooter: Boolean = false

    /**
     * Tracks whether the last render produced any list rows; unlike the three flags above,
     * resetToLoading leaves it unchanged.
     */
    var hasItems: Boolean = false

    /**
     * Puts the screen in its pre-content state: only the no-content view stays visible, every
     * content section is hidden, the section flags are cleared and the loader follows showLoader.
     */
    fun resetToLoading(showLoader: Boolean) {
        noContentView?.visibility = View.VISIBLE
        appBarLayout?.visibility = View.GONE
        toolbar?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        bannerContainer?.visibility = View.GONE
        footerContainer?.visibility = View.GONE
        hasHeader = false
        hasBanner = false
        hasFooter = false
        this.setLoaderVisibility(showLoader)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_chat_generic_listing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.chat_generic_rv)
        bannerContainer = view.findViewById(R.id.banner_snippet)
        footerContainer = view.findViewById(R.id.footer)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        toolbar = view.findViewById(R.id.appbar_layout_tool_bar)
        noContentView = view.findViewById(R.id.ncv)

        // These keys are the same ones i2 writes when it opens a new ChatGenericListingActivity.
        // i2 fills a LinkedHashMap, which is a HashMap subclass, so this cast succeeds on that
        // payload; any other type yields null.
        payloadArgs = arguments?.getSerializable("genericListingPayloadVars") as? HashMap<String, String>
        val actionItemData = arguments?.getSerializable("genericListingActionItemData") as? ActionItemData
        payloadArgs?.let { chatGenericListingVM.payloadArgs = it }
        chatGenericListingVM.actionItem = actionItemData

        // Each renderer built with this fragment routes its snippet's callbacks to the interface
        // methods further down.
        val rendererList = arrayListOf(
            V2ImageTextSnippetType79VR(this),
            ZSnippetHeaderType4V2ViewRenderer(interactionListener = this),
            EmptySnippetVR(),
            ZSeparatorWithTextVR(),
            ZButtonItemVR(this),
            ImageTextViewRendererV2Type9(interaction = this),
            V2ImageTextViewRendererType37(this),
            MultiSelectDropdownCheckboxRenderer(this),
            ZCheckboxSnippetRenderer(this)
        )

        adapter = UniversalAdapter(rendererList)
        recyclerView?.apply {
            // Twelve-span grid whose span lookups go through a UniversalRvDataProvider built on
            // this fragment.
            layoutManager = ChatGenericListingLayoutManager(
                context,
                12,
                UniversalRvDataProvider(this@ChatGenericListingFragment)).apply {
                // When the RecyclerView is detached from its window, its child views are recycled
                // instead of staying attached to the layout manager.
                setRecycleChildrenOnDetach(true)
            }

            adapter = this@ChatGenericListingFragment.adapter
            // The corner radius provider holds the context only through a weak reference, together
            // with the adapter, so the decoration does not keep the context alive.
            addItemDecoration(
                SnippetHelper(
                    ChatCornerRadiusProvider(WeakReference(context), this@ChatGenericListingFragment.adapter)
                )
            )
            // Side spacing is the base spacing dimension, with the adapter passed to the provider.
            addItemDecoration(
                SpacingItemDecoration(
                    PageSideSpacingProvider(
                        ChatUiKit.getDimensionOffset(ChatUiR.dimen.sushi_spacing_base),
                        this@ChatGenericListingFragment.adapter
                    )
                )
            )
        }

        noContentView?.setInteraction(ChatRetryClickListener(this))

        // Starts with the content hidden and no loader; each content section appears only when
        // renderGoToAction makes it visible.
        resetToLoading(false)
        // The view model fields are filled from the arguments first, so they already hold this
        // screen's values when the startup flow begins.
        chatGenericListingVM.initiateStartupFlow()
    }

    /**
     * Draws one GoToActionData. It stores the action and its journey and page ids on the view
     * model for later payloads, paints the background, fills the header, banner and footer, then
     * flattens the items into list rows. With a null argument the stored values are cleared, the
     * secondary background colour is used and the list is hidden.
     */
    fun renderGoToAction(goToAction: GoToActionData?) {
        chatGenericListingVM.goToAction = goToAction
        // journeyId and pageId become the journey_id and page_id entries that i2 sends when an
        // API-call action is clicked.
        chatGenericListingVM.sessionId = goToAction?.journeyId
        chatGenericListingVM.requestSource = goToAction?.pageId
        val bgColor = goToAction?.bgColor

        context?.let { ctx ->
            val bgColorInt = ctx.getColorFromData(bgColor).takeIf { it != null }
                ?: getColorFromToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY)

            view?.setBackgroundColor(bgColorInt)
        }

        // The header has no container; passing null makes addSnippetViews render it into the
        // toolbar.
        goToAction?.headerData?.let {
            hasHeader = true
            addSnippetViews(null, it)
        }

        goToAction?.banner?.let {
            hasBanner = true
            addSnippetViews(bannerContainer, it)
        }

        goToAction?.footer?.let {
            hasFooter = true
            addSnippetViews(footerContainer, it)
        }

        val items = goToAction?.items
        val rvItems = ArrayList<UniversalRvData>()
        // Each item is expanded into its own rows first and then appended, so row order follows
        // item order.
        items?.forEach { item ->
            val processedItems = ArrayList<UniversalRvData>()

            // A blank canvas wraps several child items. Each child is built with its parent, its
            // position and the last index, so the builder knows where it sits in the group; for
            // three children the calls get indices 0, 1 and 2, each with last index 2.
            if(item.snippetData is BlankCanvasData) {
                val blankCanvasSnippet = item.snippetData as BlankCanvasData
                blankCanvasSnippet.items?.forEachIndexed {
                        index, blankCanvasItem ->
                    if(blankCanvasItem.snippetData is SnippetItemListResponse<*>)
                        SnippetRvBuilder.addSnippetList(item, blankCanvasItem, processedItems, index, blankCanvasSnippet.items?.lastIndex?:0)
                    else
                        SnippetRvBuilder.addSingleSnippet(item, blankCanvasItem, processedItems, index, blankCanvasSnippet.items?.lastIndex?:0)
                }
            } else {
                // A plain item is built as a group of one: no parent, index 0 and last index 0.
                if(item.snippetData is SnippetItemListResponse<*>)
                    SnippetRvBuilder.addSnippetList(null, item, processedItems, 0, 0)
                else
                    SnippetRvBuilder.addSingleSnippet(null, item, processedItems, 0, 0)
            }
            rvItems.addAll(processedItems)
        }
        // With no rows the list is hidden and the adapter is not touched, so it keeps whatever
        // rows it held before.
        if (rvItems.isNotEmpty()) {
            hasItems = true
            recyclerView?.visibility = View.VISIBLE
            adapter?.replaceItems(rvItems)
        } else {
            hasItems = false
            recyclerView?.visibility = View.GONE
        }
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        // The type79 click passes no CTA id, so the id path stops at the snippet, and a null
        // container means the items section is searched.
        i2(null, data?.clickAction, data?.id, null, null)
    }

    /**
     * Builds standalone snippet views for one section. With a container, the views are added to
     * it; with null, only a ChatHeaderData appears, in the toolbar. A null snippetData returns
     * before the container is cleared, so its earlier views stay.
     */
    fun addSnippetViews(container: LinearLayout?, data: ChatSnippetResponseData) {
        val snippetResponseData = data.snippetData ?: return
        // Clearing first makes a repeated render replace the section instead of stacking views.
        container?.removeAllViews()

        // A list response adds one view per item, in list order.
        if (snippetResponseData is SnippetItemListResponse<*>) {
            snippetResponseData.itemList?.forEach { baseSnippetData ->
                when (baseSnippetData) {
                    is V2ImageTextSnippetDataType37 -> {
                        activity?.let { ctx ->
                            val v2ImageTextListener=  SliderCardCallbacks(target = this, data = container ?: return@let)
                            val v2ImageTextView = ZV2ImageTextSnippetType37(ctx ,interactionInit = v2ImageTextListener)
                            container?.addView(v2ImageTextView)
                            val type37Data = baseSnippetData
                            // Spacing and corner radii come from the section's config, not from
                            // the item: the top radius sets both top corners and the bottom radius
                            // sets both bottom corners.
                            type37Data.spacingConfigData = data.spacingConfig
                            type37Data.snippetCornerRadiusData = (
                                SnippetCornerRadiusData(
                                    topLeftRadius = data.snippetConfig?.topRadius,
                                    topRightRadius = data.snippetConfig?.topRadius,
                                    bottomLeftRadius = data.snippetConfig?.bottomradius,
                                    bottomRightRadius = data.snippetConfig?.bottomradius
                                ))
                            v2ImageTextView.setData(type37Data)
                            container?.visibility = View.VISIBLE
                        }
                    }
                    is V2ImageTextSnippetDataType9 -> {
                        activity?.let { ctx ->
                            val v2ImageTextType9Interaction = ImageTextType9ClickListener()
                            val type9View = ZV2ImageTextSnippetType9(ctx, interaction = v2ImageTextType9Interaction)
                            container?.addView(type9View)
                            val type9Data = baseSnippetData
                            // The item's border colour becomes the stroke of its gradient; without
                            // gradient data the border colour is not applied.
                            type9Data.gradientColorData?.strokeColor = (
                                ZColorData.fromColorData(
                                    type9Data.borderColor
                                )
                            )
                            type9Data.spacingConfigData = data.spacingConfig
                            type9Data.snippetCornerRadiusData = (
                                SnippetCornerRadiusData(
                                    topLeftRadius = data.snippetConfig?.topRadius,
                                    topRightRadius = data.snippetConfig?.topRadius,
                                    bottomLeftRadius = data.snippetConfig?.bottomradius,
                                    bottomRightRadius = data.snippetConfig?.bottomradius
                                ))
                            type9View.setData(type9Data)
                            container?.visibility = View.VISIBLE
                        }
                    }
                    else  -> {
                        // Without a container the header bar is hidden instead
                        if (container != null) {
                            // Visibility is written item by item, so in a mixed list the last item
                            // decides whether the section shows.
                            container.visibility = View.GONE
                        } else {
                            appBarLayout?.visibility = View.GONE
                            toolbar?.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            when (snippetResponseData) {
                is ChatHeaderData -> {
                    appBarLayout?.visibility = View.VISIBLE
                    toolbar?.visibility = View.VISIBLE
                    // The header layout is inflated into the toolbar only once and the holder is
                    // reused, so later headers rebind instead of adding layouts. With attachToRoot
                    // true, inflate returns the toolbar itself, and that is the view the holder
                    // wraps.
                    if (headerViewHolder == null) {
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.layout_header_type1, toolbar, true)
                        headerViewHolder = ChatHeaderViewHolder(view, this)
                    }
                    headerViewHolder?.bind(ChatUiDataMapper.buildChatHeaderType1Data(snippetResponseData))

                }

                is TextSnippetType3Data -> {
                    // This view also needs an activity; with a null container it is built but
                    // never attached.
                    activity?.let { ctx ->
                        val interaction = TextSnippetType3ClickListener()
                        val textView = TextSnippetType3(ctx, interaction = interaction)
                        container?.addView(textView)
                        textView.setData(snippetResponseData)
                        container?.visibility = View.VISIBLE
                    }
                }

                else -> {
                    // Any other type hides the section, or hides the app bar and toolbar when
                    // rendering the header.
                    if (container != null) {
                        container.visibility = View.GONE
                    } else {
                        appBarLayout?.visibility = View.GONE
                        toolbar?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Set by buildComponentIdMap when it finds the clicked snippet; i2 reads it right after each
     * call and resets it, so every search starts from false.
     */
    var hasMatch : Boolean = false

    /**
     * Returns the chain of ids from a top-level response element down to the clicked snippet and,
     * when ctaId is given, down to its button, keyed component_id_1 onward. For a blank canvas the
     * chain is element, child item, snippet, CTA; otherwise it is element, snippet, CTA. Only a
     * full match returns the map; a partial chain is replaced by an empty map.
     */
    fun buildComponentIdMap(
        data: ChatSnippetResponseData?,
        snippetId: String?,
        ctaId: String?
    ): LinkedHashMap<String, String> {

        val componentIdMap = LinkedHashMap<String, String>()
        componentIdMap.clear()

        (data?.snippetData as? BlankCanvasData)?.let { blankCanvasData ->

            componentIdMap["component_id_1"] = data?.id.orEmpty()

            // Example: blank canvas B has children c1 and c2, and snippet s is inside the list of
            // c2, with ctaId null. c1 is written as component_id_2, then overwritten by c2; the
            // match on s sets component_id_3, and the result is {1: B, 2: c2, 3: s}.
            blankCanvasData.items?.forEach { blankCanvasItem ->
                when (val snippetData = blankCanvasItem.snippetData) {
                    is SnippetItemListResponse<*> -> {

                        componentIdMap["component_id_2"] = blankCanvasItem.id.orEmpty()
                        snippetData.itemList?.forEachIndexed { _, item ->
                            val snippetData = item as? IdProvider
                            // A CTA can match only a type37 item's right button; with a ctaId and
                            // any other item type or a different button id, the search moves on.
                            if (snippetId != null && snippetData?.id == snippetId) {
                                componentIdMap["component_id_3"] = snippetId.orEmpty()
                                if (ctaId == null) {
                                    hasMatch = true
                                    return componentIdMap
                                }
                                if (item is V2ImageTextSnippetDataType37) {
                                    if (item.rightButton?.identificationData?.id == ctaId) {
                                        componentIdMap["component_id_4"] = ctaId
                                        hasMatch = true
                                        return componentIdMap
                                    }
                                }
                            }
                        }
                    }
                    else -> {

                        componentIdMap["component_id_2"] = blankCanvasItem.id.orEmpty()
                        val snippetData = snippetData as? IdProvider
                        if (snippetId != null && snippetData?.id == snippetId) {
                            componentIdMap["component_id_3"] = snippetId.orEmpty()
                            if (ctaId == null) {
                                hasMatch = true
                                return componentIdMap
                            }
                            // A single snippet matches a CTA only through the button of an
                            // ActionSnippetType2Data.
                            if (snippetData is ActionSnippetType2Data) {
                                if (snippetData.buttonData?.identificationData?.id == ctaId) {
                                    componentIdMap["component_id_4"] = ctaId
                                    hasMatch = true
                                    return componentIdMap
                                }
                            }
                        }
                    }
                }
                if (hasMatch) return componentIdMap
            }
        } ?: run {
            // Reached when data is not a blank canvas, including null data or snippetData. Each
            // level moves up one key, so the snippet id lands in component_id_2 and the CTA in
            // component_id_3.
            when (val snippetData = data?.snippetData) {
                is SnippetItemListResponse<*> -> {

                    componentIdMap["component_id_1"] = data?.id.orEmpty()

                    snippetData.itemList?.forEachIndexed { _, item ->
                        val snippetData = item as? IdProvider
                        if (snippetId != null && snippetData?.id == snippetId) {
                            componentIdMap["component_id_2"] = snippetId.orEmpty()
                            if (ctaId == null) {
                                hasMatch = true
                                return componentIdMap
                            }
                            if (item is V2ImageTextSnippetDataType37) {
                                if (item.rightButton?.identificationData?.id == ctaId) {
                                    componentIdMap["component_id_3"] = ctaId
                                    hasMatch = true
                                    return componentIdMap
                                }
                            }
                        }
                    }
                }

                else -> {

                    componentIdMap["component_id_1"] = data?.id.orEmpty()
                    val snippetData = snippetData as? IdProvider
                    if (snippetId != null && snippetData?.id == snippetId) {
                        componentIdMap["component_id_2"] = snippetId.orEmpty()
                        if (ctaId == null) {
                            hasMatch = true
                            // return@run only leaves this block; the hasMatch check below then
                            // returns the map.
                            return@run
                        }
                        if (snippetData is ActionSnippetType2Data) {
                            if (snippetData.buttonData?.identificationData?.id == ctaId) {
                                componentIdMap["component_id_3"] = ctaId
                                hasMatch = true
                            }
                        }
                    }
                }
            }
        }

        // A missed search, including a CTA id that matches no button, returns a fresh empty map
        // even if some keys were written.
        if (hasMatch) return componentIdMap

        return  LinkedHashMap<String, String>()

    }

    /**
     * Handles a click. For an API-call action it builds a payload of journey_id, page_id and the
     * component ids of the clicked snippet, then opens a new ChatGenericListingActivity with that
     * payload and the action; other action types open nothing here. Any sub-actions then run
     * through ChatActionHandler.
     */
    fun i2(
        container: LinearLayout?,
        action: ActionItemData?,
        snippetId: String?,
        ctaId: String?,
        subActions: List<ActionItemData>?
    ) {
        val actionData = action?.actionData

        if (actionData is ApiCallActionData) {
            val payloadMap = LinkedHashMap<String, String>()
            // Empty ids are left out rather than sent as empty strings.
            val journeyId = chatGenericListingVM.sessionId?.takeIf { it.isNotEmpty() }
            journeyId?.let { payloadMap["journey_id"] = it }

            val pageId = chatGenericListingVM.requestSource?.takeIf { it.isNotEmpty() }
            pageId?.let { payloadMap["page_id"] = it }

            val goToAction = chatGenericListingVM.goToAction
            // The container picks which part of the stored GoToActionData is searched. Callers in
            // this class pass null, and once onViewCreated has bound both containers, null equals
            // neither of them, so the items are searched.
            val componentMap: Map<String, String> =
                goToAction?.let { action ->
                    if (container == bannerContainer) {
                        action.banner?.let { banner ->
                            val map = buildComponentIdMap(banner, snippetId, ctaId)
                            if (hasMatch) {
                                hasMatch = false
                                map
                            } else null
                        } ?: mutableMapOf()
                    } else if (container == footerContainer) {
                        action.footer?.let { footer ->
                            val map = buildComponentIdMap(footer, snippetId, ctaId)
                            if (hasMatch) {
                                hasMatch = false
                                map
                            } else null
                        } ?: mutableMapOf()
                    } else {
                        // Items are searched in order and the first match wins, with return@let
                        // skipping the rest; if no item matches, the result is an empty map.
                        action.items?.forEach { item ->
                            val map = buildComponentIdMap(item, snippetId, ctaId)
                            if(hasMatch){
                                hasMatch = false
                                return@let map
                            }
                        }
                        mutableMapOf()
                    }
                } ?: mutableMapOf()

            // Only non-empty ids are copied; a chain from a non-blank-canvas element never has
            // component_id_4, so that key stays absent.
            componentMap["component_id_1"]
                ?.takeIf { it.isNotEmpty() }
                ?.let { payloadMap["component_id_1"] = it }

            componentMap["component_id_2"]
                ?.takeIf { it.isNotEmpty() }
                ?.let { payloadMap["component_id_2"] = it }

            componentMap["component_id_3"]
                ?.takeIf { it.isNotEmpty() }
                ?.let { payloadMap["component_id_3"] = it }

            componentMap["component_id_4"]
                ?.takeIf { it.isNotEmpty() }
                ?.let { payloadMap["component_id_4"] = it }

            // The payload and the action go under the same keys that onViewCreated reads, so the
            // new screen starts with them.
            activity?.let { ctx ->
                val intent = Intent(ctx, ChatGenericListingActivity::class.java).apply {
                    putExtra("genericListingPayloadVars", payloadMap)
                    putExtra("genericListingActionItemData", action)
                }
                ctx.startActivity(intent)
            }
        }

        // Each sub-action runs only while this fragment is added and its activity is neither
        // finishing nor destroyed; otherwise it is skipped.
        subActions?.forEach { subAction ->
            val fragment = if (this.isAdded) this else null
            fragment?.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ChatActionHandler.handleChatAction(activity, subAction, activity)
                }
            }
        }
    }

    override fun incrementRetryCount() {
        retryCounter++
    }

    override fun setProgressLoaderVisibility(show: Boolean) {
        setLoaderVisibility(show)
    }

    override fun getRetryCount(): Int {
        return retryCounter
    }

    override fun setRetryLayoutData(retryLayoutData: ChatSDKNoContentViewData) {
        noContentView?.setData(retryLayoutData)
    }

    override fun getRetryyLayout(): ChatSDKNoContentView? {
        return noContentView
    }

    override fun setRetryLayoutProgressBarVisibility(show: Boolean) {
        noContentView?.setProgressBarVisibility(show)
    }

    override fun getProgressBarVisibility(): Boolean {
        return noContentView?.getProgressBarVisibility() ?: false
    }

    override fun setRetryStage(showRetryButton: Boolean, shouldMove: Boolean) {
        RetryableScreen.RetryScreenHelper.showRetryState(this, showRetryButton, shouldMove)
    }

    override fun toggleAndLogRetryScreenVisibility(toShow: Boolean, shouldIncrementCount: Boolean) {
        RetryableScreen.RetryScreenHelper.toggleRetryScreen(this, toShow, shouldIncrementCount)
    }

    override fun getScreenId(): String {
        return "ChatGenericListingFragment"
    }

    override fun showWebviewAsFallback() {
        // Only marks the view model as initialised; no web view is shown here.
        chatGenericListingVM.isInitialized = true
    }

    override fun getScreenName(): String {
        return ChatGenericListingFragment::class.java.simpleName
    }


    /**
     * Runs before onViewCreated, so the repository, view model and observers exist by the time the
     * startup flow starts there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val service = RetrofitHelper.createRetrofitService(ChatGenericListingService::class.java, "CHAT")
        chatGenericListingRepo = ChatGenericListingRepo(service)

        activity?.let {
            if (!it.isFinishing && !it.isDestroyed)
                // The factory hands the repository built above to the view model, which is scoped
                // to this fragment and is created only while the activity is alive.
                chatGenericListingVM = ViewModelProvider(
                    this,
                    ChatGenericListingVM.ViewModelFactory(chatGenericListingRepo)
                )[ChatGenericListingVM::class.java]
        }

        chatGenericListingVM.apply {
            // Observed with an empty handler; its current value is read back when the
            // window-loaded event fires.
            listingLiveData?.observe(this@ChatGenericListingFragment) {

            }
            listingResponseLiveData?.observe(this@ChatGenericListingFragment) {
                handleListingResponse(it?.data)
            }
            windowLoadedLiveData?.observe(this@ChatGenericListingFragment) {
                    // Renders the latest listing value again, which re-runs renderGoToAction and
                    // replaces the content of the banner, footer and list.
                    handleListingResponse(listingLiveData.value?.data)
            }
            errorCodeLiveData?.observe(this@ChatGenericListingFragment) {
                initiateRetryFlow(it)
            }

        }
    }

    override fun onRightIconClicked(data: Any?, viewRef: WeakReference<View>?) {
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {

    }

    override fun onBackIconClicked() {
        activity?.onBackPressed()
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {

    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        itemData: ActionItemData?
    ) {
        // Passes the right button's own id as ctaId, so buildComponentIdMap can match it against
        // the type37 right button and add the CTA level.
        i2(null, itemData, data?.id, data?.rightButton?.identificationData?.id, null)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isSwipe: Boolean) {
        // The action's snippet identifier and interaction id serve as snippet and CTA ids; a CTA
        // matches only if the snippet is an ActionSnippetType2Data or type37 item whose button id
        // equals interactionId.
        i2(null, actionItemData, actionItemData.snippetIdentifier, actionItemData.interactionId, null)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79TimerTick(id: String, millis: Long, text: String?) {
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onSuffixButtonClicked(data: TextData?) {
    }

    override fun onAction(data: ZCheckboxSnippetData) {}

    /**
     * Shares headerViewHolder with the ChatHeaderData branch of addSnippetViews, so whichever runs
     * first inflates the header and the other only rebinds it.
     */
    override fun updateHeader(headerData: ChatHeaderData) {
        if (appBarLayout?.visibility != View.VISIBLE) {
            appBarLayout?.visibility = View.VISIBLE
        }
        if (toolbar?.visibility != View.VISIBLE) {
            toolbar?.visibility = View.VISIBLE
        }
        if (headerViewHolder == null) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_header_type1, toolbar, true)
            headerViewHolder = ChatHeaderViewHolder(view, this)
        }
        headerViewHolder?.bind(ChatUiDataMapper.buildChatHeaderType1Data(headerData))
    }


    /**
     * Runs every success action in list order: GoToActionData renders the screen, deeplinks go to
     * performDeeplinkAction, and any other action goes to ChatActionHandler only while the
     * fragment is added and its activity alive. With several GoToActionData entries, each later
     * one re-renders the sections it fills.
     */
    fun handleListingResponse(responseData: ChatGenericListingResponseData?) {
        responseData?.successActionList?.forEach { actionItem ->
            when (val actionContent  = actionItem.actionData) {
                is GoToActionData -> {
                    renderGoToAction(actionContent)
                }
                is DeeplinkActionContent -> {
                   performDeeplinkAction(actionContent)
                }
                else -> {
                    val fragment = if (this.isAdded) this else null
                    fragment?.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            ChatActionHandler.handleChatAction(activity, actionItem, activity)
                        }
                    }
                }
            }
        }
    }

    companion object ChatGenericListingCompanion  {

    }
}
