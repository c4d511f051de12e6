/*
 * Packs many small callbacks into one function object: the integer branchId picks which body
 * invoke runs, and the two stored arguments carry what that body needs, cast back to their real
 * types inside the branch. A caller builds an instance with a branch number and its arguments and
 * hands it to any API that takes a one-argument function; that API later calls invoke with its own
 * value as p1. The branches cover action dispatch, error tracking, cart DAO calls, cart preview
 * text, gallery and media view binding, search traces, filter sheets, story loading and chat
 * alert, attachment and option handling. A branch's casts must match what its caller stored, or
 * invoke throws ClassCastException.
 */
package com.daldelia.quickdelivery.base.action

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorEventSupplier
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DecompressActionData
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.calvizoCommonsKit.base.preferences.constants.NumericPatternHolder
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.animation.common.DelayedCallbackRunnable
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaViewVideoVM
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.calvizo.calvizoCommonsKit.utils.extensions.setupVideoContainer
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.performance.PerformanceManagers
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.config.helper.ScreenNameHelper
import com.daldelia.quickdelivery.databinding.ViewStubLayoutBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV3
import com.daldelia.quickdelivery.service.database.cart.CartOperation
import com.daldelia.quickdelivery.service.database.cart.CartDaoImpl
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview.CartPreviewPageTransformer
import com.daldelia.quickdelivery.ui.screens.fullscreenMedia.fragment.FullScreenMediaFragment
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpImageAdapter
import com.daldelia.quickdelivery.ui.screens.pdpGallery.GalleryVideoBinder
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.daldelia.quickdelivery.ui.screens.search.views.SearchListingFragment
import com.daldelia.quickdelivery.ui.snippets.data.GridContainerData
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheetViewModel
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderVM
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.zStories.ZStoriesRepository
import com.zomato.android.zcommons.zStories.ZStoryTypePiggybackData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import timber.log.Timber

/**
 * Implements (Any?) -> Any? so an instance can be passed wherever such a lambda is expected. All
 * three fields are read-only, so an instance can be invoked repeatedly and always sees the same
 * captured arguments. Any branchId outside 0 to 28 falls into the final branch, which treats p1 as
 * a ChatMainWindowFragment.
 */
class ActionBranchCallback(
    @JvmField val branchId: Int,
    @JvmField val primaryArg: Any?,
    @JvmField val secondaryArg: Any?
) : (Any?) -> Any? {

    /**
     * p1 is the value supplied at call time, while primaryArg and secondaryArg were fixed at
     * construction. Most branches end in Unit. Branches 5 and 6 return the coroutine start result,
     * branch 19 returns what handleResourceUpdate returns, and branch 26 returns what
     * processSessionFeedback returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branchId) {
            // Branch 0: p1 is a list of actions, and primaryArg is a weak reference to a Context.
            // If the Context has already been collected, the branch does nothing. Otherwise every
            // action is stamped with the actionIdentifier of the item in secondaryArg, and the
            // whole list is handled in one ActionManager call.
            0 -> {
                val list = p1 as List<ActionItemData>
                val contextWR = primaryArg as WeakReference<Context>
                val context = contextWR.get()
                if (context != null) {
                    val item = secondaryArg as ActionItemData
                    // map is used only for its side effect. The resulting list of Unit is
                    // discarded, while the items themselves are changed in place, so the caller's
                    // list also sees the new identifiers.
                    list.map { it.actionIdentifier = item.actionIdentifier }
                    ActionManager.handleActions(context, list)
                }
                Unit
            }
            // Branch 1: error handler for decompressing an action. p1 is the Throwable, which is
            // logged through Timber and then sent as a Jumbo error event together with the
            // compressed item's type, a page key and the item's map form.
            1 -> {
                val throwable = p1 as Throwable
                Timber.d(throwable)
                val compressedItemData = primaryArg as DecompressActionData.CompressedItemData
                val type = compressedItemData.type
                val context = secondaryArg as Context?
                var pageKey: String? = null
                if (context != null) {
                    val activity = context as? FragmentActivity
                    // pageKey stays null when there is no Context. It becomes the empty string
                    // when the Context is not a FragmentActivity or when the screen name helper
                    // returns null.
                    pageKey = (if (activity != null) ScreenNameHelper.getActivityScreenName(activity) else null) ?: ""
                }
                CalvizoAnalytics.getJumbo().trackEvent(ErrorEventSupplier(type, throwable, pageKey, compressedItemData.toMap()))
                Unit
            }
            // Branch 2: failure path for fetching a default payment instrument, and p1 is not
            // read. Setting the shared BooleanRef lets the code that created it see the response
            // as empty. The partner's payment state is then set to
            // DEFAULT_INSTRUMENT_FETCH_FAILED.
            2 -> {
                val isEmptyResponseRef = primaryArg as Ref.BooleanRef
                isEmptyResponseRef.element = true
                val partnerId = secondaryArg as String
                PaymentFlowDispatcher.setPaymentActionState(partnerId, PaymentActionState.DEFAULT_INSTRUMENT_FETCH_FAILED)
                Unit
            }
            // Branch 3, built by the two-argument constructor: p1 is a success flag, and nothing
            // happens when it is true. When it is false, the failureAction of the
            // ApiCallActionData in secondaryArg is passed to the callback in primaryArg. A null
            // callback skips the call, and an action whose data is not ApiCallActionData passes
            // null as the failure action.
            3 -> {
                if (!(p1 as Boolean)) {
                    val actionItemData = secondaryArg as ActionItemData
                    val failureActionItemData: ActionItemData? =
                        (actionItemData.actionData as? ApiCallActionData)?.failureAction
                    (primaryArg as ((ActionItemData?, Any?, Any?) -> Unit)?)?.invoke(failureActionItemData, null, null)
                }
                Unit
            }
            // Branch 4: subscriber update for the crystal page. Actions are collected in a fixed
            // order: the update's own actions, then the map's common_actions entry, then the entry
            // keyed by the update's operationType. Missing entries add nothing, and duplicates are
            // kept. The page dispatches the combined list before its snippet is updated with the
            // updater data.
            4 -> {
                val data = p1 as SubscriberState.SubscriberData
                val actions = ArrayList<ActionItemData>()
                data.actions?.let { actions.addAll(it) }
                val map = secondaryArg as SubscriberMap
                val commonUpdates = map["common_actions"]
                commonUpdates?.let { actions.addAll(it) }
                val correspondingUpdate = map[data.operationType]
                correspondingUpdate?.let { actions.addAll(it) }
                val crystalPage = primaryArg as CrystalFragmentV3
                crystalPage.dispatchActions(actions)
                crystalPage.updateSnippet(data.updaterData)
                Unit
            }
            // Branch 5: suspend bridge, where p1 is the caller's continuation. The DAO call either
            // finishes at once and its CartOperation is returned, or COROUTINE_SUSPENDED is
            // returned and the continuation is resumed later with the result.
            5 -> {
                val continuation = p1 as Continuation<CartOperation>
                val cartDaoImpl = primaryArg as CartDaoImpl
                // The DAO runs the interface's default body inside its transaction (Room joins an
                // enclosing one); the call is started on the caller's continuation.
                val cartItems = secondaryArg as List<CartItem>
                (suspend { cartDaoImpl.modifyItemsInCart(cartItems) }).startCoroutineUninterceptedOrReturn(continuation)
            }
            // Branch 6: like branch 5, but it takes an array of items rather than a list and
            // resumes a Unit continuation.
            6 -> {
                val continuation = p1 as Continuation<Unit>
                val cartDaoImpl = primaryArg as CartDaoImpl
                // Same as branch 5: the DAO's transactional call, started on the caller's continuation.
                val cartItems = secondaryArg as Array<CartItem>
                (suspend { cartDaoImpl.updateProductsPriceAndQuantity(cartItems) }).startCoroutineUninterceptedOrReturn(continuation)
            }
            // Branch 7: rewrites the first item of a cart preview grid after the count changes,
            // with p1 as the new count. When the transformer's hasChanges flag is set, the title
            // becomes the items_in_your_cart string, the subtitle text is set to null and the
            // image URL is cleared. Otherwise the title, subtitle and image are filled from the
            // ETA cache and the count. A null items list or an empty one leaves everything
            // untouched.
            7 -> {
                val count = p1 as Int
                val model = secondaryArg as CwBaseSnippetModel
                val gridContainerData = model.data as GridContainerData
                // The transformer's hasChanges flag is what selects the empty-cart handling for
                // the rest of this branch.
                val emptyCart = (primaryArg as CartPreviewPageTransformer).hasChanges
                val items = gridContainerData.items
                if (items != null) {
                    val horizontalList = items.firstOrNull()
                    if (horizontalList != null) {
                        val cartTitleData = horizontalList.data as? CartShipmentData
                        val titleCartItemStr = cartTitleData?.title
                        if (emptyCart) {
                            titleCartItemStr?.text = ResourceUtils.getString(R.string.items_in_your_cart)
                        } else {
                            val shipmentKey = gridContainerData.identificationData?.id
                            // The ETA cache is keyed by the grid's identification id; with no
                            // cached value for that id, the title keeps its current text.
                            val itemCount = EtaCache.getEtaMinutes(shipmentKey, null, null)
                            if (itemCount != null) {
                                val intItemCount = itemCount.toInt()
                                // Put the cached value in place of the numeric pattern in the title
                                titleCartItemStr?.text = titleCartItemStr?.text?.replace(
                                    Regex(NumericPatternHolder.NUMERIC_REGEX.toString()), intItemCount.toString()
                                )
                            }
                        }
                        val updatedCartItemsStr = cartTitleData?.subtitle
                        if (updatedCartItemsStr != null) {
                            // In a non-empty cart the subtitle text comes from replaceItemText
                            // with the count. In an empty cart the text becomes null, but the
                            // subtitle object itself is kept.
                            updatedCartItemsStr.text =
                                if (emptyCart) null else CartPreviewPageTransformer.replaceItemText(updatedCartItemsStr, count)
                        }
                        // Empty cart drops the image; otherwise the ETA badge image replaces it when present
                        if (cartTitleData != null) {
                            var imageUrl = cartTitleData.imageUrl
                            if (emptyCart) {
                                imageUrl = null
                            } else {
                                val shipmentKey = gridContainerData.identificationData?.id
                                val etaAsset = EtaCache.getEtaAsset(shipmentKey, null, null)
                                val etaRiderImageUrl = etaAsset?.shipmentBadge?.imageData?.url
                                if (etaRiderImageUrl != null) {
                                    imageUrl = etaRiderImageUrl
                                }
                            }
                            cartTitleData.imageUrl = imageUrl
                        }
                        // Records the final title text under the title key in the tracking
                        // attributes, creating the map when there is none, so tracking matches the
                        // rewritten title.
                        model.tracking?.let { tracking ->
                            val map = tracking.commonAttributes ?: HashMap()
                            val titleKey = "title"
                            map[titleKey] = titleCartItemStr?.text
                            tracking.commonAttributes = map
                        }
                        cartTitleData?.copy(titleCartItemStr, updatedCartItemsStr)
                    }
                }
                Unit
            }
            // Branch 8: splits the page response held in secondaryArg's ObjectRef into the two
            // InstantCartHelper caches. Each GridContainerData snippet gets the dimen_16 top and
            // bottom radius and is curated before sorting, and response order is kept in both
            // lists. Snippets of other types are dropped. A null response, or one without
            // snippets, sets both caches to empty lists.
            8 -> {
                val rawResponse = (secondaryArg as Ref.ObjectRef<*>).element as CwBasePageResponse?
                val rawCartDataList = ArrayList<UniversalRvData>()
                val editedCartDataList = ArrayList<UniversalRvData>()
                rawResponse?.response?.snippets?.forEach { cartData ->
                    val data = cartData.data
                    if (data is GridContainerData) {
                        data.bottomRadius = ResourceUtils.getDimension(R.dimen.dimen_16)
                        data.topRadius = ResourceUtils.getDimension(R.dimen.dimen_16)
                        val updatesCartItemBox = data.transformToCuratedData(data)
                        val editedCartItemData = listOf(updatesCartItemBox)
                        val shipmentId = data.identificationData?.id
                        // The first test is a null-safe String equals, so a null id fails both
                        // tests. Only the ids oos and unavailable go to the first list; every
                        // other grid, including one with a null id, goes to the second.
                        if (shipmentId.equals("oos", ignoreCase = false) || data.identificationData?.id == "unavailable") {
                            editedCartDataList.addAll(editedCartItemData)
                        } else {
                            rawCartDataList.addAll(editedCartItemData)
                        }
                    }
                }
                val cartId_itemList = Pair(editedCartDataList, rawCartDataList)
                val editedCartItems = cartId_itemList.component1()
                val rawCartItems = cartId_itemList.component2()
                // The oos and unavailable grids go to cachedCartItems and all other grids to
                // cachedCartItemsAlt, replacing any earlier contents of both.
                InstantCartHelper.cachedCartItems = editedCartItems
                InstantCartHelper.cachedCartItemsAlt = rawCartItems
                Unit
            }
            // Branch 9: applies the button data to the ZButton in the full-screen media screen.
            // Clicks are routed to ClickDispatcher branch 22 with the fragment and the same button
            // data.
            9 -> {
                val button = p1 as ZButton
                val buttonData = primaryArg as ButtonData
                button.applyButtonData(buttonData)
                val fullScreenMediaFragment = secondaryArg as FullScreenMediaFragment
                button.setOnClickListener(ClickDispatcher(22, fullScreenMediaFragment, buttonData))
                Unit
            }
            // Branch 10: binds the video title label as type 14 white text. A null title string is
            // passed straight through to ZTextData.create.
            10 -> {
                val title = p1 as CalvizoTextView
                title.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 14,
                        text = primaryArg as String?,
                        textColor = R.color.sushi_color_white
                    )
                )
                // The label shows once the video's duration is known, as the model's time text does.
                title.setVisibility(
                    (secondaryArg as BMediaViewVideoVM)
                        .getTextVisibility()
                )
                Unit
            }
            11 -> {
                val title = p1 as String
                val viewStubLayoutBinding = primaryArg as ViewStubLayoutBinding
                val secondaryArgData = secondaryArg as BMediaViewVideoVM
                // Branch 11: p1 is the title. The title and the video model are captured in a new
                // branch 10 callback, which is invoked on the receiver of setData's block, so the
                // label binding runs on the view the stub supplies.
                viewStubLayoutBinding.titleStub.setData { ActionBranchCallback(10, title, secondaryArgData).invoke(this) }
                Unit
            }
            // Branch 12: formats the remaining time through remaining_time_format as type 32 white
            // text; a null time string is passed to the formatter as it is. The label is GONE,
            // taking no space, unless the holder's shouldShowControls is true.
            12 -> {
                val timeRemaining = p1 as CalvizoTextView
                val remainingTimeStr: String? = primaryArg as String?
                timeRemaining.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 32,
                        text = ResourceUtils.getFormattedString(R.string.remaining_time_format, remainingTimeStr),
                        textColor = R.color.sushi_color_white
                    )
                )
                val adapterHolder = secondaryArg as PdpImageAdapter.ImageViewHolder
                timeRemaining.setVisibility(if (adapterHolder.shouldShowControls) View.VISIBLE else View.GONE)
                Unit
            }
            // Branch 13: sets up the gallery video container with the holder's view model and the
            // network video wrapped as all-controls type 1 data.
            13 -> {
                val videoContainer = p1 as ZPlayerViewContainer
                val adapterHolder = primaryArg as PdpImageAdapter.ImageViewHolder
                val videoData: NetworkVideoData = secondaryArg as NetworkVideoData
                videoContainer.setupVideoContainer(adapterHolder.videoViewModel, VideoAllControlsType1Data(videoData))
                val videoViewVMController: VideoViewInteraction? = videoContainer.videoViewVMInteraction
                // Callbacks and the controller are wired only when the container exposes an
                // interaction and the holder has a view model. In that case play and pause both
                // report to the holder's listener, and the controller becomes a
                // GalleryVideoBinder. In any other case the model keeps its earlier callbacks.
                if (videoViewVMController != null) {
                    val videoModel: BaseVideoVM? = adapterHolder.videoViewModel
                    if (videoModel != null) {
                        videoModel.onPlayCallback = adapterHolder.playerStateListener
                        videoModel.onPauseCallback = adapterHolder.playerStateListener
                        videoModel.controller = GalleryVideoBinder(videoViewVMController, adapterHolder)
                    }
                }
                Unit
            }
            // Branch 14: sets the mute button glyph to whatever getSoundIcon returns, and makes
            // the button GONE unless the holder's isMuteVisible is true; primaryArg is not read.
            14 -> {
                val muteBtn = p1 as ZIconFontTextView
                muteBtn.setText(VideoControlsViewModel.getSoundIcon())
                val adapterHolder = secondaryArg as PdpImageAdapter.ImageViewHolder
                muteBtn.setVisibility(if (adapterHolder.isMuteVisible) View.VISIBLE else View.GONE)
                Unit
            }
            // Branch 15: collects actions in the same order as branch 4, then hands the combined
            // list to the print preview fragment as click actions. Unlike branch 4, no snippet is
            // updated.
            15 -> {
                val data = p1 as SubscriberState.SubscriberData
                val actions = ArrayList<ActionItemData>()
                data.actions?.let { actions.addAll(it) }
                val map = secondaryArg as SubscriberMap
                val commonUpdates = map["common_actions"]
                commonUpdates?.let { actions.addAll(it) }
                val correspondingUpdate = map[data.operationType]
                correspondingUpdate?.let { actions.addAll(it) }
                (primaryArg as CalvizoPrintPreviewFragment).handleClickActionEvents(actions)
                Unit
            }
            // Branch 16: stops search performance traces. AUTO_SUGGEST closes the sub-trace and
            // the trace under the primary URL key, and SEARCH_RESULTS does the same under the
            // secondary key. The sub-trace is always stopped before its parent trace. Any other
            // name, including null, stops nothing.
            16 -> {
                val transitionsName: String? = primaryArg as String?
                val fragment = secondaryArg as SearchListingFragment
                if (transitionsName == "AUTO_SUGGEST") {
                    val searchPageMetricsHelper = fragment.viewModel.searchPageMetricsHandler
                    val postCurationToScreenRenderTAG = "POST_CURATION_TO_SCREEN_RENDER"
                    PerformanceManagers.getJumboManager().stopSubTrace(searchPageMetricsHelper.getPrimaryUrlKey(), postCurationToScreenRenderTAG)
                    PerformanceManagers.getJumboManager().stopTrace(searchPageMetricsHelper.getPrimaryUrlKey())
                } else if (transitionsName == "SEARCH_RESULTS") {
                    val searchPageMetricsHelper = fragment.viewModel.searchPageMetricsHandler
                    val postCurationToScreenRenderTAG = "POST_CURATION_TO_SCREEN_RENDER"
                    PerformanceManagers.getJumboManager().stopSubTrace(searchPageMetricsHelper.getSecondaryUrlKey(), postCurationToScreenRenderTAG)
                    PerformanceManagers.getJumboManager().stopTrace(searchPageMetricsHelper.getSecondaryUrlKey())
                }
                Unit
            }
            // Branch 17, built by the four-argument constructor: gathers the applied filters from
            // the sheet adapter's items. A null adapter passes null to collectAppliedFilters.
            17 -> {
                val filtersBottomSheet = primaryArg as FiltersBottomSheet
                val data2 = filtersBottomSheet.adapter?.items
                FiltersBottomSheetViewModel.collectAppliedFilters(data2)
                (secondaryArg as FilterObject.FilterItem).filterID
                Unit
            }
            18 -> {
                // Branch 18: when the pill data has a scrollToPosition, that index is passed to
                // the pill view's handlePayload; a null index does nothing.
                val index = (primaryArg as HorizontalPillRvData).scrollToPosition
                index?.let { (secondaryArg as HorizontalPillView).handlePayload(it) }
                Unit
            }
            // Branch 19: forwards the resource, together with the mediator live data and the
            // header view model, to the view model's static handler. Whatever the handler returns
            // is returned from invoke.
            19 -> {
                val resource = p1 as Resource<HomeListGenericResponse>
                HomeListGenericHeaderVM.handleResourceUpdate(
                    primaryArg as MediatorLiveData<Resource<List<UniversalRvData>>>,
                    secondaryArg as HomeListGenericHeaderVM,
                    resource
                )
            }
            20 -> {
                // Branch 20: posts DeferredUiAction branch 3 on the sheet's recycler view 250 ms
                // later, passing along the nullable Int from secondaryArg.
                val bottomSheet = primaryArg as BaseGenericBottomSheet
                val delayMap = secondaryArg as Int?
                bottomSheet.recyclerView.postDelayed(
                    DeferredUiAction(3, bottomSheet, delayMap),
                    250L
                )
                Unit
            }
            // Branch 21: posts the nullable function from secondaryArg, wrapped in
            // DelayedCallbackRunnable with 3, on the form sheet's recycler view with no delay. It
            // therefore runs in a later message on that view's queue, not inside this invoke call.
            21 -> {
                val genericFormBottomSheet = primaryArg as GenericFormBottomSheet
                genericFormBottomSheet.recyclerView.postDelayed(
                    DelayedCallbackRunnable(
                        secondaryArg as Function0<Unit>?,
                        3
                    ),
                    0L
                )
                Unit
            }
            // Branch 22: p1 is the host activity. The interaction first handles the tag data as a
            // secondary click, and then the tag's click action is launched with the host. A null
            // TagLayoutDataType5 passes null to both calls.
            22 -> {
                val host = p1 as FragmentActivity
                val tagData = secondaryArg as TagLayoutDataType5?
                val actionData: TagData? = tagData?.tagData
                (primaryArg as BaseCommonsSnippetInteraction).handleSecondaryClickActions(actionData)
                val actionItemData1 = tagData?.tagData?.clickAction
                BaseCommonsSnippetInteraction.launchActionItemData(host, actionItemData1)
                Unit
            }
            23 -> {
                // Branch 23: the snippet's own click action comes first, with the bottom
                // container's click action as the fallback. When neither exists, the interaction
                // is not called.
                val tagData = secondaryArg as V2ImageTextSnippetDataType40?
                val actionData: ActionItemData? =
                    tagData?.clickAction ?: tagData?.bottomContainer?.bottomContainerClickAction
                actionData?.let { (primaryArg as BaseCommonsSnippetInteraction).handleClickAction(it) }
                Unit
            }
            24 -> {
                // Branch 24: scrolls the V2 filters sheet's recycler view to the stored position.
                // A null position or a null recycler view does nothing.
                val scrollPosition = primaryArg as Int?
                if (scrollPosition != null) {
                    val parentFragment = (secondaryArg as V2FiltersBottomSheetFragment).recyclerView
                    parentFragment?.scrollToPosition(scrollPosition)
                }
                Unit
            }
            // Branch 25: turns a raw story response into piggyback data posted on the live data.
            // LOADING is passed through, and ERROR is passed through with the original message. On
            // SUCCESS, a matching collection that has stories is preloaded and posted; otherwise
            // an error is posted, carrying the response message or, when that is null, the
            // story_no_data_available string.
            25 -> {
                val resource = p1 as Resource<*>
                val liveData = primaryArg as MediatorLiveData<Resource<ZStoryTypePiggybackData>>
                val message = resource.message
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val storyResponseData = resource.data as ZStoriesResponseData?
                        val storyCollections = storyResponseData?.storyCollections
                        var storiesData: ZStoriesCollectionData? = null
                        if (storyCollections != null) {
                            val zStoriesRepository = secondaryArg as ZStoriesRepository
                            // An empty story id picks the first collection
                            for (data in storyCollections) {
                                // A null storyId matches only a collection whose id is also null,
                                // because isEmpty() == true is false for null. The loop stops at
                                // the first match, so duplicate ids resolve to the earliest
                                // collection.
                                if (data.id == zStoriesRepository.storyId || zStoriesRepository.storyId?.isEmpty() == true) {
                                    storiesData = data
                                    break
                                }
                            }
                        }
                        // A collection whose stories list is null or has size 0 becomes null here
                        // and so takes the error path below.
                        val collectionData = storiesData?.takeIf { (it.stories?.size ?: 0) > 0 }
                        if (storyResponseData != null && collectionData != null) {
                            // Preload the story images
                            collectionData.stories?.forEach { story ->
                                val storyPageData = story.storyPageData
                                // Type 2 stories preload their own image. When the bottom
                                // container's deeplink carries an image_url query parameter, that
                                // image is preloaded as well. Empty URLs are skipped.
                                if (storyPageData is ZStoryType2Data && !TextUtils.isEmpty(storyPageData.image?.url)) {
                                    ZImageLoader.loadScaled(
                                        storyPageData.image?.url, 7,
                                        ImageView.ScaleType.FIT_CENTER, null
                                    )
                                    val deeplinkUrl =
                                        (storyPageData.bottomContainer?.clickAction?.actionData as? DeeplinkActionData)?.url
                                    val imageUrl: String? =
                                        if (!deeplinkUrl.isNullOrEmpty()) Uri.parse(deeplinkUrl).getQueryParameter("image_url") else null
                                    if (!TextUtils.isEmpty(imageUrl)) {
                                        ZImageLoader.loadScaled(
                                            imageUrl, 7,
                                            ImageView.ScaleType.FIT_CENTER, null
                                        )
                                    }
                                } else if (storyPageData is ZStoryType3Data) {
                                    // Type 3 stories preload their media only when it is
                                    // ImageData; other media types are skipped.
                                    val imageUrl = (storyPageData.media?.mediaData as? ImageData)?.url
                                    if (imageUrl != null) {
                                        ZImageLoader.loadScaled(
                                            imageUrl, 7, ImageView.ScaleType.FIT_CENTER, null
                                        )
                                    }
                                }
                            }
                            // A null collection id becomes the empty string, and a null
                            // disableAutoDismiss counts as false.
                            val id: String = collectionData.id ?: ""
                            val disableAutoDismiss = collectionData.disableAutoDismiss
                            val zStoryTypePiggybackData =
                                ZStoryTypePiggybackData(
                                    id,
                                    collectionData.stories,
                                    disableAutoDismiss == true,
                                    storyResponseData.progressBgColor,
                                    storyResponseData.progressColor,
                                    collectionData.activeIndex,
                                    collectionData,
                                    storyResponseData.shouldShowAnimationSettings,
                                    collectionData.topContainer,
                                    collectionData.shouldUseCommonStory,
                                    storyResponseData.audioControlSettings
                                )
                            // postValue hands the value to the main thread, so this works from a
                            // background thread; if several values are posted before they are
                            // delivered, observers see only the latest one.
                            liveData.postValue(
                                Resource.success(zStoryTypePiggybackData)
                            )
                        } else {
                            val errorMessage = message
                                ?: ResourceUtils.getString(com.zomato.android.zcommons.R.string.story_no_data_available)
                            liveData.postValue(
                                Resource.error(errorMessage)
                            )
                        }
                    }
                    Resource.Status.ERROR -> {
                        liveData.postValue(
                            Resource.error(message)
                        )
                    }
                    Resource.Status.LOADING -> {
                        liveData.postValue(
                            Resource.loading()
                        )
                    }
                }
                Unit
            }
            // Branch 26: the session's pub-sub channel is handed to the feedback activity, and
            // that call's result becomes invoke's return value.
            26 -> {
                val data = p1 as ButtonData
                val channel = secondaryArg as ChatSessionPubSubChannel
                // The alert's button closes the screen once the session has no feedback pending.
                (primaryArg as FeedbackActivity).processSessionFeedback(channel)
            }
            // Branch 27: routes an alert button by its identification id. positive_action,
            // negative_action and neutral_action each dispatch the matching chat action as a
            // one-item list. Any other id, a null id or a null matching action dispatches nothing.
            27 -> {
                val data = p1 as ButtonData?
                val identificationTag = data?.identificationData?.id
                identificationTag?.let {
                    val alertData = primaryArg as ChatAlertData
                    val fragment = secondaryArg as ChatMainWindowFragment
                    when (identificationTag) {
                        "positive_action" -> {
                            alertData.positiveChatAction?.let {
                                ChatMainWindowFragment.dispatchActionables(fragment, listOf(it))
                            }
                        }

                        "negative_action" -> {
                            alertData.negativeChatAction?.let {
                                ChatMainWindowFragment.dispatchActionables(fragment, listOf(it))
                            }
                        }

                        "neutral_action" -> {
                            alertData.neutralChatAction?.let {
                                ChatMainWindowFragment.dispatchActionables(fragment, listOf(it))
                            }
                        }
                        else -> {}
                    }
                }
                Unit
            }
            // Branch 28: attachment button click. The event is tracked first, and the keyboard is
            // hidden when an input snippet exists. Only when an action listener is present is it
            // given the text, the reply data from secondaryArg, and the current window state and
            // custom reply box content, either of which may be null.
            28 -> {
                val fragment = p1 as ChatMainWindowFragment
                val textMessage = primaryArg as String
                ChatEventTracker.trackEventWithTags("CLICKED_ATTACHMENT_BUTTON")
                val messageInputSnippet = fragment.messageInputSnippet
                if (messageInputSnippet != null) {
                    ChatViewUtils.hideKeyboard(fragment.context, messageInputSnippet)
                }
                val actionListener = fragment.actionListener2
                if (actionListener != null) {
                    val chatWindowState = fragment.viewModel?.channelLiveData?.value?.chatWindowState
                    val customReplyBoxContent = fragment.viewModel?.customReplyBoxLiveData?.value?.customReplyBoxContent
                    actionListener.onAddButtonClicked(
                        textMessage,
                        secondaryArg as ReplyData,
                        chatWindowState,
                        customReplyBoxContent
                    )
                }
                Unit
            }
            else -> {
                // Every other branch id, meaning 29 and above or negative, handles a Zia option
                // tap. p1 is the chat fragment, primaryArg is the tapped child and secondaryArg is
                // the bubble it belongs to. A null bubble makes the whole branch do nothing.
                val fragment = p1 as ChatMainWindowFragment
                val data = secondaryArg as ZiaBaseChatBubbleDataInterface?
                if (data != null) {
                    val interactiveChildData = primaryArg as ZiaInteractiveChildData?
                    val action = interactiveChildData?.action

                    val isFileUploadTypeAction = (action as? ChatBaseAction)?.content as? FileUploadActionContent
                    val isTextInputTypeAction = (action as? ChatBaseAction)?.content as? TextInputActionContent
                    val isItemSelectionV2TypeAction = (action as? ChatBaseAction)?.content as? ItemSelectionV2ChatAction

                    // When the action content is a file upload, text input or item selection v2,
                    // the child is only stored on the fragment. Every other child, including one
                    // with no action, is sent as a message straight away, though a null child
                    // sends nothing.
                    if (isFileUploadTypeAction == null && isTextInputTypeAction == null && isItemSelectionV2TypeAction == null) {
                        interactiveChildData?.let { fragment.sendInteractiveChildMessage(it, data) }
                    } else {
                        fragment.ziaInteractiveChildData = interactiveChildData
                    }
                    (action as? ChatBaseAction)?.let { fragment.performActions(listOf(it), ActionOrigin.ZIA_OPTION) }
                    // The secondary click actions run after the main ChatBaseAction performed just
                    // above, under the GENERIC_ACTIONABLE origin. Inside this lambda, data refers
                    // to the child, not the outer bubble.
                    interactiveChildData?.let { data ->
                        data.secondaryClickActions?.let {
                            fragment.performActions(it, ActionOrigin.GENERIC_ACTIONABLE)
                        }
                    }
                }
                Unit
            }
        }
    }

    // The list and the flag are accepted but not kept
    constructor(
        filtersBottomSheet: FiltersBottomSheet,
        filterItem: FilterObject.FilterItem,
        list: ArrayList<*>?,
        flag: Boolean
    ) : this(17, filtersBottomSheet, filterItem)

    /**
     * Builds branch 3 with the callback as primaryArg and the action as secondaryArg, the reverse
     * of the parameter order, which is the layout branch 3 expects.
     */
    constructor(
        actionItemData: ActionItemData,
        callback: ((ActionItemData?, Any?, Any?) -> Unit)?
    ) : this(3, callback, actionItemData)
}
