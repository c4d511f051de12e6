/*
 * Feeds the result of one ChatSDKMainActivityVM request back into that view model, with the kind
 * fixed at construction choosing how the untyped data is cast and handled. Kind 0 puts a fetched
 * media URL on matching bubbles, 1 and 2 publish Zia-submit and send-message results, 3 publishes
 * a queued action result, and any other kind merges fetched messages into the repository. Kinds 1
 * to 3 move the send queue on once a response is not LOADING, and 2 and 3 pass a message's old id
 * and the server's id to saveUserInput.
 */
package com.zomato.chatsdk.viewmodels

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.init.UiLibBridge

class MainActivityResultHandler(val viewModel: ChatSDKMainActivityVM,
  val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(data: Any?) {
    when (kind) {
      0 -> {

        // The first element is the internal message id the URL belongs to.
        val pair = data as Pair<String, ApiResponse<MediaUrlResponse>>

        // With no URL no bubble changes, but the pair is still published below.
        pair.second.data?.url?.let { url ->
          viewModel
            .repo
            .getAllViewModels()
            .forEach { daySection ->
              daySection.findByInternalMessageId(pair.first)
                ?.chatCollectionData?.apply {
                  // Only the URL changes; height and width come from the old image.
                  if (this is ImageBubbleCommonDataInterface) image = ImageData(url = url,
                    height = this.image.height,
                    width = this.image.width)

                  // Media bubbles take the URL as path and download it again without opening it
                  // when done.
                  this@apply?.let {
                    if (it is MediaBubbleDataInterface) {
                      it.path = url
                      viewModel.download(it.path, it.key, it.internalMessageId, openOnFinish = false)
                    }
                  }
                }
            }
        }

        viewModel.mediaUrlLiveData.setValue(pair)
      }
      1 -> {
        val pair = data as Pair<String, ApiResponse<ZiaSubmitResponse>>
        viewModel.ziaSubmitLiveData.setValue(pair)
        // Any finished status, success or failure, lets the next queued message go.
        if (pair.second.status != ChatCoreApiStatus.LOADING) viewModel.sendNextQueuedMessage(null)
      }
      2 -> {
        val pair = data as Pair<String, ApiResponse<SendMessageResponse>>
        viewModel.sendMessageResult.setValue(pair)
        if (pair.second.status != ChatCoreApiStatus.LOADING) viewModel.sendNextQueuedMessage(null)
        pair.second.data?.internalMessageId?.let { newMessageId ->
          pair.first?.let { oldMessageId ->
            viewModel.repo.saveUserInput(oldMessageId, newMessageId)
          }
        }
        if (pair.second.data?.success == true) {
          // A null first element becomes an empty id.
          viewModel.updateMessageStatus(pair.first ?: "", false)
        }
      }
      3 -> {
        val pair = data as Pair<SendMessageQueueData, ApiResponse<ApiCallActionResponse>>
        viewModel.sendQueueLiveData.setValue(pair)
        if (pair.second?.status != ChatCoreApiStatus.LOADING) viewModel.sendNextQueuedMessage(null)
        pair.second?.data?.customData?.let {
          // customData is untyped, so it is turned into a JSON tree and read back; a parse failure
          // is logged and leaves response null, which skips the id update.
          val parseResponseType = object : TypeToken<DynamicNodeTapResponse>() {}.type
          var response: DynamicNodeTapResponse? = null
          try {
            val gson = GsonProvider.getChatGson()
            response = gson.fromJson(gson.toJsonTree(it).asJsonObject, parseResponseType)
          } catch (e: Exception) {
            UiLibBridge.delegate?.logException(e)
          }

          val oldMessageId = pair.first?.messageId
          val newMessageId = response?.internalMessageId

          if (oldMessageId != null && newMessageId != null) {
            viewModel.repo.saveUserInput(oldMessageId, newMessageId)

            if (pair.second?.status == ChatCoreApiStatus.SUCCESS) {
              viewModel.updateMessageStatus(oldMessageId, false)
            }
          }
        }
      }
      else -> {
        // The flag picks findFailedMessage over findSentMessage when true.
        val pair = data as Pair<Boolean?, ApiResponse<GetMessageResponse>>

        // Other statuses reach getMessageLiveData only.
        if (pair.second.status == ChatCoreApiStatus.SUCCESS) {
          val isFailedFetch = pair.first
          val messages = pair.second.data?.messages
          val curator = viewModel.curator
          val repo = curator.repo
          // Number of fetched messages already known to the repository
          var count = 0
          messages?.forEach { message ->
            try {
              val journeyContent = repo.findNodeContent(null)
              curator.toSectionItem(message)?.let { item ->
                if ((if (isFailedFetch == true) repo.findFailedMessage(item) else repo.findSentMessage(item)) != null) {
                  count += 1
                }
                // The fetched message joins its day in the store (in order; one already there by
                // its id is not added twice), from which the window's items are collected below.
                repo.toSectionViewModel(item)

                curator.handleJourneyMessage(message, journeyContent)
              }
            } catch (e: Exception) {
              ChatEventTracker.trackException(e, true)
            }
          }
          // Example: five fetched messages with two already found give count 2 plus the whole
          // collected item list.
          viewModel.rvDataLiveData.setValue(Pair(count, curator.collectChatItems()))
        }

        viewModel.getMessageLiveData.setValue(pair.second)
      }
    }
  }
}
