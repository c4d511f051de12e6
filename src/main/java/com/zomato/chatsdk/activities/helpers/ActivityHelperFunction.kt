/*
 * Packs many small lambdas into one Function1 whose behaviour is chosen by switchId, so spacing
 * providers and the chat fragment can pass an instance wherever a one-argument function is
 * expected. invoke casts p1 to the type its case expects, and a wrong type throws
 * ClassCastException. Several cases ignore the argument and return a fixed value, a dimension
 * offset or Unit. Callers cast instances to narrower function types such as (Int) -> Int, which
 * only works if the chosen case returns that type.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.mqtt.TopicSubscription
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class ActivityHelperFunction (
    val switchId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any switchId above 28 falls into the else branch, which behaves like case 28.
        when(switchId) {
            0 -> {
                // The Int argument is ignored, so every position gets the same extra spacing
                // dimension.
                p1 as Int
                val result: Any? = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                return result
            }
            1 -> {
                // True only for holders that implement RvItemMarker. ChatSpacingProvider uses this
                // case as its holder filter.
                return (p1 as RecyclerView.ViewHolder) is RvItemMarker
            }
            2 -> {
                p1 as RecyclerView.ViewHolder
                // Only ZV2ImageTextSnippetType22 item views get a spacing override. Returning null
                // leaves all other holders to the default.
                val res: Int? =
                    if (p1.itemView is ZV2ImageTextSnippetType22)
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    else null
                return res
            }
            3 -> {
                p1 as ChatMainWindowFragment

                val viewModel = p1.viewModel
                // Paging runs only when a view model exists and the first value of the repo's
                // olderMessagesState is true. Otherwise nothing is tracked or requested.
                if (viewModel != null && viewModel.repo.olderMessagesState.first) {
                    ChatEventTracker.trackEventWithTags(
                        "USER_REACHED_BEGINING_OF_CHAT_LIST")

                    // add loader here
                    val chatWindow = p1.chatWindow
                    // Checking item 0 stops repeated calls from stacking loaders at the top. If
                    // chatAdapter is null, getItem yields null, so the check is true, but the
                    // insert is skipped and only the scroll runs.
                    val addLoaderToStart = chatWindow.chatAdapter?.getItem(0) !is ChatWindowPaginationLoaderData
                    if (addLoaderToStart) {
                        chatWindow.chatAdapter?.insert(0, ChatWindowPaginationLoaderData(null))
                        chatWindow.chatAdapter?.notifyItemChanged(0)
                        // Scrolling to position 0 keeps the newly inserted loader on screen.
                        chatWindow.scrollToPosition(0)
                    }

                    // This is requested after the loader step, whether or not a loader was just
                    // added.
                    p1.viewModel?.getUserOldMessagesRequest()
                }
                return Unit
            }
            4 -> {
                p1 as ChatMainWindowFragment
                p1.chatFormHelper?.toggleSheet(false)
                return Unit
            }
            5 -> {
                p1 as ChatMainWindowFragment

                p1.viewModel?.participantsData?.clickAction?.let {
                    // When the participants' click action is present, it is dispatched as a
                    // one-item list.
                    ChatMainWindowFragment.dispatchActionables(p1, listOf(it))
                }
                return Unit
            }
            6 -> {
                p1 as Int
                val res: Int = ChatUiKit.instance.getDimensionOffset(R.dimen.dimen_10)
                return res
            }
            7 -> {
                p1 as Int
                return false
            }
            8 -> {
                p1 as Int
                return p1 == 0
            }
            9 -> {
                p1 as Int
                return ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_base)
            }
            10 -> {
                // The set is cleared inside a block locked on the set itself. This keeps it
                // consistent with other code that synchronizes on the same object.
                synchronized(PinningHelper.sslFailedCerts) { PinningHelper.sslFailedCerts.clear() }
                return Unit
            }
            11 -> {
                return p1 as String
            }
            12 ->{
                return p1 as String
            }
            13 ->{
               return (p1 as TopicSubscription).topic
            }
            14 -> {

                return (p1 as TopicSubscription).topic
            }
            15 -> {
                p1 as Int
                return true
            }
            16 -> {
                p1 as Int
                return true
            }
            17 -> {
                p1 as Int
                return 1
            }
            18 -> {
                p1 as View
                return 0
            }
            19 -> {
                p1 as Int
                return Unit
            }
            20 -> {
                p1 as UniversalRvData
                return true
            }
            21 -> {
                p1 as Int
                return true
            }
            22 -> {
                p1 as Int
                return false
            }
            23 -> {
                return (p1 as RecyclerView.ViewHolder) is RvItemMarker
            }
            24 -> {
                // The input list is discarded, and each call returns a new empty list.
                p1 as List<*>?
                return ArrayList<Any?>()
            }
            25 -> {

                // A null text becomes an empty string through nullToEmpty.
                return (p1 as TextData).text.nullToEmpty()
            }
            26 -> {
                p1 as Int
                return false
            }
            27 -> {
                p1 as Int
                return false
            }

            28 -> {
                p1 as BaseVideoData?
                return Unit
            }
            else -> {
                p1 as BaseVideoData?
                return Unit
            }
        }
    }
}
