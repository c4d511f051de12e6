/*
 * Routes many unrelated callbacks through one callable object: the integer branchId picks a branch
 * in invoke, and that branch casts the three captured values and the call argument to the types it
 * expects before acting on them. The object can be called as a one-argument function or run as a
 * Runnable, and run simply calls invoke with a null argument. The captured values never change
 * after construction, so each instance always repeats the same work with the same targets. The
 * types are only checked when the branch executes, so the creator must pair each branchId with
 * values of the matching types.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.setZTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.models.evaluator.BxGyConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3D
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripUpdateData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.OrderedListData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.ImageTextSnippetTypeAspirationCard
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.bindVideo
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models.SnippetListUpdaterData
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.CwToolbar
import com.calvizo.droiddex.constants.PerformanceLevel
import com.calvizo.droiddex.utils.getHighestFrequencyPerformanceLevel
import com.bumptech.glide.load.HttpException
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.cart.appinformation.models.InformationRuleSetResponse
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.daldelia.quickdelivery.service.database.cart.CartDao
import com.daldelia.quickdelivery.service.database.cart.CartDaoImpl
import com.daldelia.quickdelivery.service.store.informationStripRuleset.actions.InformationStripRulesAction
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview.CartPreviewPageTransformer
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.android.zcommons.permissions.StoragePermissionHelper
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ActionButton
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.ItemSelectionBottomSheetComponentData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.curator.AudioBottomSheetCurator
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ExpandCollapsePayload
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.getTextType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ZV2RestaurantCardType17
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.walletkit.wallet.utils.WalletActionHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * The roles of valueB, valueC and valueD differ from branch to branch; each branch's casts define
 * what it requires. Construction never checks them, so a wrong pairing shows up only as a
 * ClassCastException when the object is called.
 */
class DispatchingActionLambda(
    val valueB: Any?,
    val branchId: Int,
    val valueC: Any?,
    val valueD: Any?
) : (Any?) -> Any?, Runnable {

    /**
     * Fixes branchId to 20, the wallet click branch: context becomes valueB, the tag becomes
     * valueC and is later read as the serviceType string, and the callback becomes valueD.
     */
    constructor(context: Context?, apiCallCallback: ApiCallCallback?, tag: String?) :
        this(context, 20, tag, apiCallCallback)

    /**
     * Reorders the arguments so that text ends up in valueC while valueB and valueD keep their
     * places.
     */
    constructor(text: String?, valueB: Any?, valueD: Any?, branchId: Int) :
        this(valueB, branchId, text, valueD)

    /**
     * Runs the branch without an argument, for the branches that read only their captured values
     * (posted work).
     */
    override fun run() {
        // Suits only branches that ignore arg, such as 5, 7, 8, 10, 16, 18 and 19, or that accept
        // a null arg, such as 11 and 20, which then do nothing. Every other branch casts arg to a
        // non-null type.
        invoke(null)
    }

    /**
     * The suppression covers casts to generic and function types, whose type arguments cannot be
     * checked at runtime. Most branches fall through to return Unit, but 1, 2, 9, 17 and the else
     * branch return their own result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (branchId) {
            0 -> {
                // Branch 0 styles a stepper label. It reveals the stepper's background view in the
                // parsed colour, pads the text, and auto-sizes it with the button text's font size
                // as the upper bound.
                val text = arg as CalvizoTextView
                val colorStr = valueC as String
                val stepper = valueB as Stepper
                val buttonText = valueD as TextData
                stepper.binding.backgroundView.visibility = View.VISIBLE
                stepper.binding.backgroundView.background =
                    ColorDrawable(ColorUtils.parseColorOrDefault(colorStr))
                text.setPadding(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.qd_padding_1),
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.qd_padding_1),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.qd_padding_4)
                )

                // If the font or its text type is null, the fallback value 20 is used as the type.
                val font = buttonText.font?.getTextType() ?: 20
                // Converts the pixel dimension back into density-independent units, so the
                // auto-size bound is not scaled twice. For example, 42 px at density 3.0 gives 14.
                val finalSize = (ResourceUtils.getDimension(ZTextView.getTextSizeRes(font)) /
                    stepper.resources.displayMetrics.density).toInt()
                text.setZTextData(
                    ZTextData.Companion.create(20, buttonText, maxLines = 1),
                    AutoSizeConfiguration(4, finalSize, 1, 1)
                )
            }
            // Branches 1 and 2 forward an animator callback to the strip's own static
            // handleImageAnimation, passing the update data and image view captured earlier, and
            // return whatever that handler returns.
            1 -> {
                return CartStrip3D.handleImageAnimation(
                    valueB as CartStrip3D,
                    valueC as CartStripUpdateData,
                    valueD as BShapeableImageView,
                    arg as Animator
                )
            }
            2 -> {
                return CartStripV3.handleImageAnimation(
                    valueB as CartStripV3,
                    valueC as CartStripUpdateData,
                    valueD as BShapeableImageView,
                    arg as Animator
                )
            }
            3 -> {
                // Branch 3 binds an ordered-list icon and aligns it with its text. Only a font
                // size of exactly "100" gets the nano top margin. Any other size, including a null
                // size, gets the micro margin.
                val iv = arg as CalvizoIconView
                val itemData = valueD as OrderedListData.OrderedListElement
                iv.bindIconView(valueB as IconData?)
                val fontSize = itemData.content?.textData?.font?.size
                iv.setMarginsRes(
                    top = if (fontSize == "100") R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro
                )
            }
            4 -> {
                // Branch 4 shows and configures the video player of an aspiration card.
                val container = arg as ZPlayerViewContainer
                val videoData = valueD as NetworkVideoData
                val card = valueB as ImageTextSnippetTypeAspirationCard
                container.visibility = View.VISIBLE
                val params = container.layoutParams as ConstraintLayout.LayoutParams
                // Builds a ConstraintLayout ratio string. For example, an aspectRatio of 1.5 gives
                // "1.5:1", so the height follows the width.
                params.dimensionRatio = "${videoData.aspectRatio}:1"
                // The params are assigned back so that the view picks up the changed ratio on its
                // next layout pass.
                container.layoutParams = params
                container.getPlayerView()?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                (valueC as VideoAllControlsType1Data?)?.let { container.bindVideo(card.videoVM, it) }
                container.getPlayerView()?.setResizeMode(4)
                card.videoPrepared = true
            }
            5 -> {
                // The deferred removal of CwSnippetListUpdater, run once the list has laid out.
                (valueB as CwFragment.CwSnippetListUpdater).removeSnippetsDirectly(
                    valueC as SnippetListUpdaterData<*>,
                    valueD as ArrayList<String>?
                )
            }
            6 -> {
                // Branch 6 binds the toolbar's right button and routes its clicks to the captured
                // listener.
                val button = arg as ZButton
                val buttonData = valueB as ButtonData
                ZButton.bindButtonData(button, buttonData)
                val toolbar = valueC as CwToolbar
                val textToRead = buttonData.contentDescription?.accessibilityTextToRead
                // An empty or missing accessibility text leaves the toolbar's existing content
                // description in place.
                if (!textToRead.isNullOrEmpty()) {
                    toolbar.contentDescription = buttonData.contentDescription?.accessibilityTextToRead
                }
                // The right Lottie view is hidden each time the button is bound.
                toolbar.setRightLottieVisibility(false)
                val listener = valueD as ActionEventListener?
                button.setOnClickListener {
                    // buttonData is captured when the listener is created, so clicks always send
                    // this binding's action. A null listener makes clicks do nothing.
                    listener?.handleClickActionEvent(buttonData.clickAction)
                }
            }
            7 -> {
                // Branch 7 merges several performance-level sources into one MediatorLiveData.
                // Each source pairs a LiveData with a second value.
                val sources = valueB as ArrayList<Pair<LiveData<PerformanceLevel>, Any?>>
                // mapNotNull drops any source whose LiveData has no value yet, so only sources
                // that have emitted take part in the level calculation.
                val pairs = sources
                    .mapNotNull { pair ->
                        pair.first.value?.let { firstValue ->
                            firstValue to pair.second
                        }
                    }
                val level = pairs.getHighestFrequencyPerformanceLevel()
                val liveData = valueC as MediatorLiveData<PerformanceLevel>
                // The mediator is set, and the callback invoked, only when the computed level
                // differs from the current one. Repeated equal results therefore notify nobody.
                // LiveData.setValue must run on the main thread.
                if (liveData.value != level) {
                    liveData.value = level
                    (valueD as (PerformanceLevel?) -> Any?).invoke(level)
                }
            }
            8 -> {
                // Branch 8 records the payment state before handling the actions, so the state
                // already reads DEFAULT_INSTRUMENT_FETCHED while the actions run. A null action
                // list is passed on as it is.
                PaymentFlowDispatcher.setPaymentActionState(
                    valueC as String,
                    PaymentActionState.DEFAULT_INSTRUMENT_FETCHED
                )
                ActionManager.handleActions(valueB as FragmentActivity, valueD as List<ActionItemData>?)
            }
            9 -> {
                // Runs the interface's default body for the DAO implementation
                val newProducts = valueC as List<Nothing>
                val oldProducts = valueD as List<Nothing>
                // The suspend lambda has CartDao as its receiver, so replaceProducts resolves
                // against the DAO instance supplied as the receiver on the next line.
                val replace: suspend CartDao.() -> Unit = { replaceProducts(newProducts, oldProducts) }
                // Starts the lambda directly in the caller's frame, with arg as the caller's
                // continuation. The result is either the finished value or COROUTINE_SUSPENDED,
                // and the calling suspend function must return that value unchanged.
                return replace.startCoroutineUninterceptedOrReturn(valueB as CartDaoImpl, arg as Continuation<Unit>)
            }
            10 -> {
                // Branch 10 reads the current cart snapshot, which may be null, and uses it for
                // both the rule engine and the cart preview converter.
                val cartItems: List<CartItemData>? = CartManager.cartItems.value
                val capacityDetailsMap = valueB as HashMap<String, *>
                RuleEngine.refreshEvaluatorData(cartItems, capacityDetailsMap)
                // This cast is unchecked, so the map's values are not verified as BxGyConfig here.
                CartPreviewPageTransformer.convertResponse(cartItems, capacityDetailsMap as HashMap<String, BxGyConfig>)
                val promoRuleSetData = (valueC as InformationRuleSetResponse).promoRuleSetData
                // The strip update function takes three arguments; only the first is supplied, and
                // the other two are null.
                val updateStrip = valueD as (Any?, Any?, Any?) -> Any?
                updateStrip(InformationStripRulesAction.UpdateInfoStripData(promoRuleSetData), null, null)
            }
            11 -> {
                // Branch 11 dispatches on the button's identification id. A null button, a null id
                // or any id other than the two below does nothing.
                val buttonData = arg as ButtonData?
                when (buttonData?.identificationData?.id) {
                    "MANAGE_ACCESS" -> {
                        // Requests the storage permission for the captured media type through the
                        // captured launcher, so the result goes to that launcher's callback.
                        StoragePermissionHelper.requestStoragePermission(
                            valueB as ActivityResultLauncher<Array<String>>,
                            valueC as StoragePermissionMediaType
                        )
                    }
                    "SETTINGS" -> {
                        //navigating to app settings
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val activity = valueD as SelectMediaActivity
                        // ACTION_APPLICATION_DETAILS_SETTINGS expects a "package:" URI followed by
                        // the app's package name, so the settings page opens for this app.
                        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                }
            }
            12 -> {
                // Branch 12 handles a chat action. An item-selection action that has a
                // bottom-sheet component opens an input sheet. Otherwise the action is performed
                // directly if it is an ActionItemData, and ignored if it is not.
                val fragment = arg as ChatMainWindowFragment
                val action = valueB
                val bubbleData = valueC as ZiaBaseChatBubbleDataInterface?

                if (action is ItemSelectionBottomSheetComponentData) {
                    val componentData = action.bottomSheetComponent
                    if (componentData != null) {
                        val bottomSheetDataTypeV1 = BottomSheetDataTypeV1(
                            title = componentData.title,
                            subtitle = componentData.subtitle,
                            buttons = componentData.buttons?.map {
                                // Each button's action type and data are copied into a
                                // ChatBaseAction. A button with no action gets a ChatBaseAction
                                // whose fields are both null.
                                ActionButton(it.button, ChatBaseAction(it.buttonAction?.actionType, it.buttonAction?.actionData))
                            },
                            bottomSheetType = componentData.bottomSheetType,
                            listData = componentData.listData,
                            submitAction = componentData.submitAction,
                            image = componentData.image,
                            bgColor = componentData.bgColor
                        )

                        // valueD is passed through without a cast.
                        fragment.openActionInputBottomSheet(bottomSheetDataTypeV1, bubbleData, valueD)

                    } else {
                        (action as? ActionItemData)?.let { fragment.performActions(listOf(it)) }
                    }
                }
                else {
                    (action as? ActionItemData)?.let { fragment.performActions(listOf(it)) }
                }
            }
            13 -> {
                // Branch 13 handles a failed chat image load. A 403 response leads to a media URL
                // refresh; any other failure is tracked as an event.
                val fragment = arg as ChatMainWindowFragment
                val imageData = valueB as ImageBubbleCommonDataInterface
                val exception = valueC as Exception?
                val throwables = valueD as List<Throwable>?

                fragment.viewModel?.apply {
                    // Nothing below runs when the fragment has no view model. A null message id or
                    // a null throwable list skips straight to the tracking event.
                    imageData.internalMessageId?.let { internalMsgId ->
                        throwables?.let {
                            for (throwable in it) {
                                // Only an HTTP 403 with a known conversation id triggers a
                                // refresh. Other errors, or a 403 without a conversation id, are
                                // left for the event below.
                                if (throwable is HttpException && throwable.statusCode == 403) {
                                    // Image link is invalid now, Fetch the new signed one from server
                                    val conversationId = initData?.conversationId
                                    if (conversationId != null) {
                                        repo.refreshMediaUrlForMessageId(conversationId, internalMsgId)
                                        // Exits invoke entirely, not just the loop, so a refreshed
                                        // image records no failure event and later throwables are
                                        // not examined.
                                        return Unit
                                    }
                                }
                            }
                        }
                    }
                    // Null ids, messages or states become the string "null" through toString.
                    ChatEventTracker.trackEvent(
                        "IMAGE_DOWNLOAD_FAILED", mapOf(
                            "internal_message_id" to imageData.internalMessageId.toString(),
                            "messageID" to imageData.messageId,
                            "error_cause" to exception?.message.toString(),
                            "type" to imageData.imageNetworkState.toString()
                        ))
                }
            }
            14 -> {
                // Branch 14 handles the chat input's right icon by its ordinal, so reordering
                // RightIconTypes changes which action runs. Ordinal 0 sends the message, ordinal 1
                // starts audio input, and any other ordinal throws.
                val fragment = arg as ChatMainWindowFragment
                val textMessage = valueC as String
                val iconType = valueD as ChatInputSnippet.RightIconTypes
                val replyData = valueB as ReplyData?

                // Icon types in declaration order
                when (iconType.ordinal) {
                    0 -> {
                        // Send Button
                        ChatEventTracker.trackEvent("CLICKED_SEND_BUTTON")
                        // A question id is attached only while the issue status is bot; otherwise
                        // it stays null.
                        val questionId = if (fragment.createIssueStatus == CreateIssueStatusType.bot) {
                            fragment.chatWindow.getLastZiaMessageQuestionId()
                        } else null
                        fragment.sendMessage(textMessage, replyData, questionId = questionId)
                    }
                    1 -> {
                        // Voice to text is used only when its setting exists and is enabled. The
                        // attachment event is tracked in both cases, with that flag recorded.
                        val isVoiceToTextEnabled = ChatSdkSettings.voiceToText?.isEnabled == true
                        val attachmentIcon: String = AttachmentIcon.AUDIO.toString()
                        ChatEventTracker.trackEvent(
                            "CLICKED_ATTACHMENT_TYPE",
                            mapOf(
                                "var1" to attachmentIcon,
                                "source" to "sendButtonAttachmentIcon",
                                "is_voice_to_text" to isVoiceToTextEnabled.toString()
                            )
                        )
                        if (isVoiceToTextEnabled) {
                            //Convert voice to text
                            fragment.actionListener2?.openVoiceToTextBottomSheet()
                        } else {
                            fragment.actionListener2?.openAudioInputBottomSheetFragment(
                                AudioBottomSheetCurator.buildAudioBottomSheetData(), textMessage, replyData, null
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            15 -> {
                // Branch 15 handles a preview attachment icon. The click is tracked first for
                // every icon, including those that then do nothing.
                val fragment = arg as ChatMainWindowFragment
                val attachmentIcon = valueB as AttachmentIcon
                val textMessage = valueC as String
                val replyData = valueD as ReplyData?
                ChatEventTracker.trackEvent(
                    "CLICKED_ATTACHMENT_TYPE",
                    mapOf("var1" to attachmentIcon.toString(), "source" to "previewAttachmentIcon")
                )
                // Attachment types in declaration order
                when (attachmentIcon.ordinal) {
                    // Dispatches by ordinal: 0 opens audio, 1 the camera, 2 the gallery and 4
                    // location sharing. Ordinal 3 and any higher ordinal are ignored.
                    4 -> fragment.actionListener2?.openShareLocationActivity(textMessage, replyData, null)
                    0 -> fragment.actionListener2?.openAudioInputBottomSheetFragment(
                        AudioBottomSheetCurator.buildAudioBottomSheetData(), textMessage, replyData, null
                    )
                    1 -> fragment.openCamera()
                    2 -> fragment.openGallery()
                    else -> {}
                }
            }
            16 -> {
                // Branch 16 binds one item to its view holder through the captured renderer. The
                // generic cast is unchecked.
                val renderer = valueB as BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>
                renderer.bind(valueC as UniversalRvData, valueD as RecyclerView.ViewHolder)
            }
            17 -> {
                // Branch 17 receives the rating the user selected as arg.
                val selectedRating = arg as Int
                val ratingData = valueB as RatingData
                val view = valueC as CrystalSnippetType1
                val data = valueD as CrystalSnippetDataType1?

                (ratingData.clickAction?.actionData as? PostOrderReviewActionData)?.rating = selectedRating
                view.interaction?.onCrystalSnippet1RatingViewClicked(ratingData.clickAction, data, selectedRating)
                // Returns false rather than Unit to the caller.
                return false
            }
            18 -> {
                // Branch 18 expands a collapsible list on a type 10 card. With no collapsedCount
                // it returns at once. It also does nothing unless the full list holds more items
                // than collapsedCount.
                val layoutData = valueB as LayoutData
                val collapsedCount = layoutData.collapsedCount ?: return Unit
                val type = valueC as ZV2RestaurantCardType10
                val data = valueD as ExpandCollapsePayload

                // Retrieve the list of items to expand from SnippetItemListResponse
                (type.cardData?.snippetResponseData?.snippetData as? SnippetItemListResponse<*>)?.itemList
                    ?.takeIf { collapsedCount < it.size }?.let { itemsToExpand ->
                        // Find and update the collapsible button
                        type.adapter?.items?.find { item ->
                            item is ZCollapsibleButtonRendererData && item.clickAction.snippetIdentifier == data.identifier
                        }?.let { collapsibleButton ->
                            (collapsibleButton as? ZCollapsibleButtonRendererData)?.isExpanded = true
                            // The collapsible button whose identifier matches the payload is
                            // marked expanded and rebound before the new rows arrive.
                            type.adapter?.update(collapsibleButton)
                        }

                        // Extract the items to be inserted into the RecyclerView
                        val itemsToInsert =
                            itemsToExpand.subList(collapsedCount, itemsToExpand.size) as List<UniversalRvData>

                        // The hidden items are placed right after the first collapsedCount adapter
                        // entries.
                        type.adapter?.insertAll(collapsedCount, itemsToInsert)

                        // Marking the layout as expanded records the state for later binds.
                        layoutData.isExpanded = true

                        // Keep the card data in sync with the expanded list
                        type.cardData?.let { cardData ->
                            cardData.snippets = cardData.snippets?.toMutableList()?.apply {
                                addAll(collapsedCount, itemsToInsert)
                            }
                        }
                    }
            }
            19 -> {
                // Branch 19 performs the same expansion as branch 18 for a type 17 card, then
                // updates the visibility of the card's surrounding views.
                val layoutData = valueB as LayoutData
                val collapsedCount = layoutData.collapsedCount ?: return Unit
                val type = valueC as ZV2RestaurantCardType17
                val data = valueD as ExpandCollapsePayload

                (type.data?.snippetResponseData?.snippetData as? SnippetItemListResponse<*>)?.itemList
                    ?.takeIf { collapsedCount < it.size }?.let { itemsToExpand ->
                        type.adapter?.items?.find { item ->
                            item is ZCollapsibleButtonRendererData && item.clickAction.snippetIdentifier == data.identifier
                        }?.let { collapsibleButton ->
                            (collapsibleButton as? ZCollapsibleButtonRendererData)?.isExpanded = true
                            type.adapter?.update(collapsibleButton)
                        }

                        val itemsToInsert =
                            itemsToExpand.subList(collapsedCount, itemsToExpand.size) as List<UniversalRvData>
                        type.adapter?.insertAll(collapsedCount, itemsToInsert)

                        layoutData.isExpanded = true

                        val headerSeparatorView = type.headerSeparator
                        // The header separator is shown only when nothing was collapsed before,
                        // separator data exists and the adapter has items. It is hidden in every
                        // other case.
                        if (collapsedCount == 0 && type.data?.headerSeparator != null &&
                            type.adapter?.items?.isNotEmpty() == true
                        ) {
                            headerSeparatorView?.visibility = View.VISIBLE
                        } else {
                            headerSeparatorView?.visibility = View.GONE
                        }
                        // The bottom button is only ever shown here, never hidden.
                        if (type.data?.bottomButton != null) {
                            type.bottomButton?.visibility = View.VISIBLE
                        }
                        // The list is hidden when the adapter has no items or no adapter exists.
                        type.recyclerView?.visibility =
                            if (type.adapter?.items.isNullOrEmpty()) View.GONE else View.VISIBLE

                        type.data?.let { cardData ->
                            cardData.snippets = cardData.snippets?.toMutableList()?.apply {
                                addAll(collapsedCount, itemsToInsert)
                            }
                        }
                    }
            }
            20 -> {
                // Branch 20 forwards a wallet button's click action. A null button or a null
                // action does nothing.
                val data = arg as ButtonData?
                val clickAction = data?.clickAction
                if (clickAction != null) {
                    WalletActionHandler.handleAction(
                        valueB as Context,
                        clickAction,
                        valueD as ApiCallCallback?,
                        serviceType = valueC as String
                    )
                }
            }
            else -> {
                // Any branchId outside 0 to 20 lands here and opens the CVV page. arg must be
                // Unit, and the call's result is returned.
                return ADCBTouchPointsActivity.openCvvPage(
                    valueB as ZCard,
                    valueC as PaymentRequest,
                    valueD as ADCBTouchPointsActivity,
                    arg as Unit
                )
            }
        }
        // All branches that do not return earlier produce Unit.
        return Unit
    }
}
