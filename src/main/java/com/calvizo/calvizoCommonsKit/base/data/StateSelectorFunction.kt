/*
 * One Function1 type whose branch is fixed by kind at construction, and every branch uses the
 * captured key. Depending on kind, it logs an error, compares an item's id with key, reads a
 * per-key entry from a state map, sets a view's text, or opens or removes chat media. invoke casts
 * input to the type its branch expects, so passing the wrong input type throws ClassCastException.
 * Branches that only have side effects return Unit; the others return a Boolean or the looked-up
 * value, which can be null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.mergeBundleProducts
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.selectors.getSubscriberState
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.selectors.GlobalSnippetListSelectors
import com.daldelia.quickdelivery.service.store.payment.selectors.getActionState
import com.daldelia.quickdelivery.service.store.payment.selectors.getPaymentState
import com.daldelia.quickdelivery.service.store.payment.selectors.getSdkState
import com.daldelia.quickdelivery.service.store.payment.state.WalletClientHolder
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPaymentInstrument
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPromotionDependentPaymentState
import com.daldelia.quickdelivery.service.store.promotion.state.PromotionData
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.helpers.openPdf
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.File
import timber.log.Timber

// Shared callback whose behaviour is picked by [kind]; [key] is the string it captured
class StateSelectorFunction(@JvmField val key: String, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Covers the casts to Map<String, Any>: because of erasure, these only check that input is a
     * Map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Kinds 0 to 17 have their own branches, and any other value, negatives included, falls to
        // else; e.g. kind 2 with key "abc" and an item whose id is "abc" yields true.
        val result = when (kind) {
            0 -> {
                // Kinds 0 and 3 differ only in the message; the error becomes the cause of a new
                // Throwable, so the debug log keeps both.
                val error = input as Throwable
                val message = "Unsupported type: $key passed in TemplateProcessorConfig"
                Timber.d(Throwable(message, error))
                Unit
            }
            1 -> {
                val map = input as Map<String, Any>
                // Yields null when no trigger is stored under key.
                map.getSubscriberState().triggers[key]
            }
            2 -> {
                val data = input as UniversalRvData
                // Kinds 2, 5 and 6 run this identical id comparison.
                getItemId(data) == key
            }
            3 -> {
                val error = input as Throwable
                val message = "Unsupported type: $key passed in UpdatePartialSnippetData"
                Timber.d(Throwable(message, error))
                Unit
            }
            // Ignores input and reads the default preferences manager's state fresh on each call.
            4 -> GlobalSnippetListSelectors.getSnippetList(key, getDefaultPreferencesManager().state)
            5 -> {
                val data = input as UniversalRvData
                getItemId(data) == key
            }
            6 -> {
                val data = input as UniversalRvData
                getItemId(data) == key
            }
            // Also ignores input; the manager's state must be a Map, or the cast throws.
            7 -> (getDefaultPreferencesManager().state as Map<String, Any>).mergeBundleProducts(key)
            8 -> {
                val view = input as CalvizoTextView
                view.text = key
                Unit
            }
            // Kinds 9 and 13 make the same call.
            9 -> getSdkState(key, input as Map<String, Any>)
            10 -> {
                val map = input as Map<String, Any>
                val holder: WalletClientHolder? = getPaymentState(map).walletMap[key]
                // A missing wallet entry yields null rather than an error.
                holder?.state
            }
            11 -> (input as Map<String, Any>).getPaymentInstrument(key)
            12 -> {
                val map = input as Map<String, Any>
                val data: PromotionData? = map.getPromotionDependentPaymentState().promotionDataMap[key]
                // Null when no PromotionData exists for key.
                data?.appliedPromoCodes
            }
            13 -> getSdkState(key, input as Map<String, Any>)
            14 -> getActionState(key, input as Map<String, Any>)
            15 -> {
                val data = input as SnippetResponseData
                // A null layoutData gives null, which never equals the non-null key, so the result
                // is false.
                key == data.layoutData?.id
            }
            16 -> {
                val fragment = input as ChatMainWindowFragment
                // Opens the file only while the fragment is attached and its activity is neither
                // finishing nor destroyed; otherwise nothing happens, and Unit is still returned.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val file = ChatMediaUtils.getTempMediaDir()
                        // Joins the temp media directory and key; e.g. a directory that prints as
                        // "/cache/m" with key "a.pdf" gives "/cache/m/a.pdf".
                        val path = "$file${File.separator}$key"
                        activity.openPdf(File(path))
                    }
                }
                Unit
            }
            17 -> {
                val fragment = input as ChatMainWindowFragment
                val chatViewModel: ChatSDKMainActivityVM? = fragment.viewModel
                val list = chatViewModel?.localMediaLiveData?.value
                if (list != null) {
                    // Only the first entry with a matching fileId is removed, and duplicates stay;
                    // the list is edited in place, so it must be mutable at runtime.
                    val media = list.firstOrNull { it.fileId == key }
                    (list as MutableCollection<BaseLocalMediaData?>).remove(media)
                }
                // Writes the same list object back through value; when localMediaLiveData has no
                // value this writes null, and when viewModel is null nothing is written.
                fragment.viewModel?.localMediaLiveData?.value = list
                Unit
            }
            else -> {
                // The fallback branch for every other kind: true when the upload's fileId equals
                // key.
                val data = input as MediaFileUploadData
                data.fileId == key
            }
        }
        return result
    }
}
