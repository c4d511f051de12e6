/*
 * Picks one of several small operations by caseId and applies it to an untyped argument. Some
 * cases only return Unit. One stamps the current time as a video's start watch time. Others check
 * whether a ticker item lacks an image url, reorder a gift card snippet list, or narrow a value to
 * a dispatcher type. The remaining cases, including every unlisted id, collect a snippet's data
 * when it is empty snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.walletkit.GiftCardListUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class SwitchFunction(val caseId: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (caseId) {
            0 -> {
                return Unit
            }
            1 -> {
                (obj as BaseVideoData?)?.startWatchTime = System.currentTimeMillis()
                return Unit
            }
            2 -> {
                // True when the item, its image or the url is null.
                return (obj as TickerSnippetType2Data.TickerItemData?)?.image?.url == null
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<SnippetResponseData?>?
                return GiftCardListUtils.rearrangeGiftCardCollectionItemList(list).toList()
            }
            4 -> {
                return Unit
            }
            5 -> {
                return Unit
            }
            6 -> {
                // The non-null cast throws when obj is null.
                return emptySnippetDataOf(obj as SnippetResponseData)
            }
            7 -> {
                return Unit
            }
            8 -> {
                return Unit
            }
            9 -> {
                return emptySnippetDataOf(obj as SnippetResponseData)
            }
            10 -> {
                // Returns null instead of throwing for any other type.
                return if (obj is CoroutineDispatcher) obj else null
            }
            11 -> {
                return if (obj is ExecutorCoroutineDispatcher) obj else null
            }
            12 -> {
                return obj
            }
            13 -> {
                return Unit
            }
            14 -> {
                return (obj as TickerSnippetType2Data.TickerItemData?)?.image?.url == null
            }
            15 -> {
                return emptySnippetDataOf(obj as SnippetResponseData)
            }
            else -> {
                return emptySnippetDataOf(obj as SnippetResponseData)
            }
        }
    }

    // Collects the snippet data only when it is an empty snippet
    private fun emptySnippetDataOf(snippetResponseData: SnippetResponseData): ArrayList<Any?> {
        // The result has either zero or one element.
        val list = ArrayList<Any?>()
        val snippetData = snippetResponseData.snippetData
        if (snippetData is EmptySnippetData) {
            list.add(snippetData)
        }
        return list
    }

}
