/*
 * Hands a media-pick or camera-capture request to the first component in the current fragment tree
 * that can launch intents for a result. It sends a PickMediaResultHandlerData along with the
 * request, carrying the prefix, storage key, curation key and success actions. Both methods walk
 * the candidates in the same order. For each added top-level fragment, from last to first, they
 * try each child's children, then that child, then the fragment itself, and finally the activity.
 * The first IntentHandlerProvider found decides the outcome, since every branch that finds one
 * returns. Before launching, the requested count is reduced by matching media already stored, and
 * nothing opens when no room is left.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers.pickMediaHandler

import android.content.Context
import android.content.Intent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.core.extensions.getStoredValue
import com.calvizo.calvizoCommonsKit.models.MediaMeta
import com.calvizo.calvizoCommonsKit.models.PickMediaAction
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity

object PickMediaUtil {

    /**
     * Opens the system media picker through the deepest added fragment (up to two levels of
     * children, last added first) or the activity that provides an intent handler. The allowed
     * count is reduced by the media already stored under the action's prefix.
     */
    @JvmStatic
    fun launchMediaPicker(context: Context, actionData: PickMediaAction): Boolean {
        // Without a storage key there is nowhere to look up earlier picks, so this fails before
        // any fragment is searched; launchCameraCapture makes no such early check.
        val storageKey = actionData.storageKey ?: return false
        // A null maxCount means a single item. This var is only reduced inside whichever branch
        // finds a handler, and that branch always returns, so a reduction never carries over to
        // another candidate.
        var maxLimit = actionData.maxCount ?: 1

        // Only a FragmentActivity exposes a fragment manager to search, so any other Context
        // returns false here.
        val activity = (context as? FragmentActivity) ?: return false
        // Fragments that are not added are dropped, so a removed or detached fragment is never
        // asked to launch.
        val fragments = activity.supportFragmentManager.fragments.filter { it.isAdded }

        // asReversed walks the list from its end, so the fragment added last is tried first.
        for (fragment in fragments.asReversed()) {
            val childFragments = fragment.childFragmentManager.fragments.filter { it.isAdded }
            for (childFragment in childFragments.asReversed()) {
                val grandChildFragments = childFragment.childFragmentManager.fragments.filter { it.isAdded }
                // Grandchildren are checked before their parent child fragment, so the deepest
                // handler wins. For example, if A contains B, B contains C, and all three are
                // handlers, C launches and B and A are never consulted.
                for (grandChildFragment in grandChildFragments.asReversed()) {
                    // A fragment that does not implement IntentHandlerProvider is skipped and the
                    // loop moves on to the next grandchild.
                    val handler = grandChildFragment as? IntentHandlerProvider
                    if (handler != null) {
                        // Stored items are counted only when more than one is allowed. With
                        // maxCount 1 or null, the picker opens for one item even if matching media
                        // is already stored.
                        if (maxLimit > 1) {
                            // A stored value that is not a List, including null, skips the
                            // reduction entirely.
                            val storageValue = storageKey.getStoredValue() as? List<*>
                            val prefix = actionData.prefixId
                            if (prefix != null && storageValue != null) {
                                storageValue.forEach {
                                    // Only MediaMeta entries whose snippetId begins with this
                                    // action's prefix count; other types and null ids are ignored.
                                    // Example: maxCount 5 with three matching entries leaves 2,
                                    // while five or more matching entries leave 0 or less.
                                    if (it is MediaMeta && it.snippetId?.startsWith(prefix) == true) {
                                        maxLimit--
                                    }
                                }
                            }
                        }
                        // No room left, so nothing is launched and the caller sees false.
                        if (maxLimit < 1) {
                            return false
                        }
                        // If any requested MIME type contains "video", images and videos are both
                        // offered. A null list, or one such as only "image/png", gives ImageOnly.
                        val mediaRequest = if (actionData.mimeTypes?.any { it.contains("video")}?: false) {
                             PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                        } else {
                             PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        }
                        // PickMultipleVisualMedia rejects a maximum of one or less, so a remaining
                        // count of exactly 1 uses the single-item contract. With 2 remaining, the
                        // multi picker is capped at 2.
                        val intent = if(maxLimit>1)ActivityResultContracts.PickMultipleVisualMedia(maxLimit).createIntent(context, mediaRequest) else ActivityResultContracts.PickVisualMedia().createIntent(context, mediaRequest)
                        val prefixId = actionData.prefixId
                        val storageKey = actionData.storageKey
                        val curationKey = actionData.curationKey
                        val actionitems = actionData.successActions
                        // All four values go into the result data. If any is null, the picker is
                        // not opened and false is returned, even though the limit was already
                        // computed.
                        if (prefixId != null && storageKey != null && curationKey != null && actionitems != null){
                            // The PICK_MEDIA request code and the handler data travel with the
                            // launch, so the result can be matched to this request along with its
                            // prefix, keys and success actions.
                            handler.getIntentHandlerForResult().launchIntent(
                                IntentRequestCode.PICK_MEDIA,
                                intent,PickMediaResultHandlerData(prefixId,storageKey,curationKey,actionitems)
                            )
                            // True only means launchIntent was called, not that anything was
                            // picked.
                            return true
                        }else{
                            return false
                        }
                    }
                }

                // Reached only when no added grandchild of this child is a handler; the child then
                // gets the same limit, picker and launch steps.
                val handler = childFragment as? IntentHandlerProvider
                if (handler != null) {
                    if (maxLimit > 1) {
                        val storageValue = storageKey.getStoredValue() as? List<*>
                        val prefix = actionData.prefixId
                        if (prefix != null && storageValue != null) {
                            storageValue.forEach {
                                if (it is MediaMeta && it.snippetId?.startsWith(prefix) == true) {
                                    maxLimit--
                                }
                            }
                        }
                    }
                    if (maxLimit < 1) {
                        return false
                    }
                    val mediaRequest = if (actionData.mimeTypes?.any { it.contains("video")}?: false) {
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                    } else {
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    }
                    val intent = if(maxLimit>1)ActivityResultContracts.PickMultipleVisualMedia(maxLimit).createIntent(context, mediaRequest) else ActivityResultContracts.PickVisualMedia().createIntent(context, mediaRequest)
                    val prefixId = actionData.prefixId
                    val storageKey = actionData.storageKey
                    val curationKey = actionData.curationKey
                    val actionitems = actionData.successActions
                    if (prefixId != null && storageKey != null && curationKey != null && actionitems != null){
                        handler.getIntentHandlerForResult().launchIntent(
                            IntentRequestCode.PICK_MEDIA,
                            intent,PickMediaResultHandlerData(prefixId,storageKey,curationKey,actionitems)
                        )
                        return true
                    }else{
                        return false
                    }
                }
            }

            // Reached only when none of this fragment's children or grandchildren is a handler;
            // the top-level fragment itself then gets the same steps.
            val handler = fragment as? IntentHandlerProvider
            if (handler != null) {
                if (maxLimit > 1) {
                    val storageValue = storageKey.getStoredValue() as? List<*>
                    val prefix = actionData.prefixId
                    if (prefix != null && storageValue != null) {
                        storageValue.forEach {
                            if (it is MediaMeta && it.snippetId?.startsWith(prefix) == true) {
                                maxLimit--
                            }
                        }
                    }
                }
                if (maxLimit < 1) {
                    return false
                }
                val mediaRequest = if (actionData.mimeTypes?.any { it.contains("video")}?: false) {
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                } else {
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                }
                val intent = if(maxLimit>1)ActivityResultContracts.PickMultipleVisualMedia(maxLimit).createIntent(context, mediaRequest) else ActivityResultContracts.PickVisualMedia().createIntent(context, mediaRequest)
                val prefixId = actionData.prefixId
                val storageKey = actionData.storageKey
                val curationKey = actionData.curationKey
                val actionitems = actionData.successActions
                if (prefixId != null && storageKey != null && curationKey != null && actionitems != null){
                    handler.getIntentHandlerForResult().launchIntent(
                        IntentRequestCode.PICK_MEDIA,
                        intent,PickMediaResultHandlerData(prefixId,storageKey,curationKey,actionitems)
                    )
                    return true
                }else{
                    return false
                }
            }
        }

        // The activity is the last candidate; if it does not provide an intent handler either, no
        // picker opens.
        val handler = activity as? IntentHandlerProvider ?: return false
        if (maxLimit > 1) {
            val storageValue = storageKey.getStoredValue() as? List<*>
            val prefix = actionData.prefixId
            if (prefix != null && storageValue != null) {
                storageValue.forEach {
                    if (it is MediaMeta && it.snippetId?.startsWith(prefix) == true) {
                        maxLimit--
                    }
                }
            }
        }
        if (maxLimit < 1) {
            return false
        }
        val mediaRequest = if (actionData.mimeTypes?.any { it.contains("video")}?: false) {
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        } else {
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        }
        val intent = if(maxLimit>1)ActivityResultContracts.PickMultipleVisualMedia(maxLimit).createIntent(context, mediaRequest) else ActivityResultContracts.PickVisualMedia().createIntent(context, mediaRequest)
        val prefixId = actionData.prefixId
        // Named storageKey1 because the storageKey from the top of the method is in the same scope
        // here, where redeclaring it would not compile; both read the same property.
        val storageKey1 = actionData.storageKey
        val curationKey = actionData.curationKey
        val actionitems = actionData.successActions
        if (prefixId != null && storageKey1 != null && curationKey != null && actionitems != null){
            handler.getIntentHandlerForResult().launchIntent(
                IntentRequestCode.PICK_MEDIA,
                intent,PickMediaResultHandlerData(prefixId,storageKey1,curationKey,actionitems)
            )
            return true
        }else{
            return false
        }

    }

    /**
     * Opens the in-app camera through the deepest added fragment (up to two levels of children,
     * last added first) or the activity that provides an intent handler.
     */
    @JvmStatic
    fun launchCameraCapture(context: Context, actionItem: PickMediaAction): Boolean {
        // Unlike the picker, nothing is checked up front. A missing storage key only shows up once
        // a handler is found, and then that branch returns false.
        val activity = (context as? FragmentActivity) ?: return false
        val fragments = activity.supportFragmentManager.fragments.filter { it.isAdded }

        for (fragment in fragments.asReversed()) {
            val childFragments = fragment.childFragmentManager.fragments.filter { it.isAdded }
            for (childFragment in childFragments.asReversed()) {
                val grandChildFragments = childFragment.childFragmentManager.fragments.filter { it.isAdded }
                // Same search order as launchMediaPicker: grandchildren before their child,
                // children before their fragment, last added first.
                for (grandChildFragment in grandChildFragments.asReversed()) {
                    val handler = grandChildFragment as? IntentHandlerProvider
                    if (handler != null) {
                        val prefixId = actionItem.prefixId
                        val storageKey = actionItem.storageKey
                        val curationKey = actionItem.curationKey
                        val actionitems = actionItem.successActions
                        // The four values are checked before the limit here, the reverse of
                        // launchMediaPicker, so the non-null local storageKey feeds the
                        // stored-value lookup directly.
                        if (prefixId != null && storageKey != null && curationKey != null && actionitems != null){
                            // Same reduction as the picker: matching stored MediaMeta entries are
                            // subtracted only when maxCount is above 1, and a result below 1
                            // returns false.
                            var maxLimit = actionItem.maxCount ?: 1
                            if (maxLimit > 1) {
                                val storageValue = storageKey.getStoredValue() as? List<*>
                                val prefix = actionItem.prefixId
                                if (prefix != null && storageValue != null) {
                                    storageValue.forEach {
                                        if (it is MediaMeta && it.snippetId?.startsWith(prefix) == true) {
                                            maxLimit--
                                        }
                                    }
                                }
                            }
                            if (maxLimit < 1) {
                                return false
                            }
                            // The camera is opened with an explicit intent to CameraActivity
                            // rather than an ActivityResultContract, and the action's mimeTypes
                            // are not consulted.
                            val intent = Intent(context, CameraActivity::class.java)
                            // The remaining count goes under both "limit" and "max_number_images".
                            // For example, maxCount 4 with one matching stored item sends 3 under
                            // each key.
                            intent.putExtra("limit", maxLimit)
                            intent.putExtra("max_number_images", maxLimit)
                            // These two extras are fixed values that do not depend on the action.
                            intent.putExtra("should_copy_to_gallery",false)
                            intent.putExtra("media_type", "media_type_image")
                            // CAPTURE_MEDIA lets the result side tell a camera result from a
                            // PICK_MEDIA one, while the same kind of handler data is attached.
                            handler.getIntentHandlerForResult().launchIntent(
                                IntentRequestCode.CAPTURE_MEDIA,
                                intent,PickMediaResultHandlerData(prefixId,storageKey,curationKey,actionitems)
                            )
                            return true
                        }else{
                            return false
                        }
                    }
                }

                // Reached only after none of this child's added children turned out to be a
                // handler.
                val handler = childFragment as? IntentHandlerProvider
                if (handler != null) {
                    val prefixId = actionItem.prefixId
                    val storageKey = actionItem.storageKey
                    val curationKey = actionItem.curationKey
                    val actionitems = actionItem.successActions
                    if (prefixId != null && storageKey != null && curationKey != null && actionitems != null){
                        var maxLimit = actionItem.maxCount ?: 1
                        if (maxLimit > 1) {
                            val storageValue = storageKey.getStoredValue() as? List<*>
                            val prefix = actionItem.prefixId
                            if (prefix != null && storageValue != null) {
                                storageValue.forEach {
                                    if (it is MediaMeta && it.snippetId?.startsWith(prefix) == true) {
                                        maxLimit--
                                    }
                                }
                            }
                        }
                        if (maxLimit < 1) {
                            return false
                        }
                        val intent = Intent(context, CameraActivity::class.java)
                        intent.putExtra("limit", maxLimit)
                        intent.putExtra("max_number_images", maxLimit)
                        intent.putExtra("should_copy_to_gallery",false)
                        intent.putExtra("media_type", "media_type_image")
                        handler.getIntentHandlerForResult().launchIntent(
                            IntentRequestCode.CAPTURE_MEDIA,
                            intent,PickMediaResultHandlerData(prefixId,storageKey,curationKey,actionitems)
                        )
                        return true
                    }else{
                        return false
                    }
                }
            }

            // The top-level fragment is tried last within its own subtree, after all its children
            // and grandchildren.
            val handler = fragment as? IntentHandlerProvider
            if (handler != null) {
                val prefixId = actionItem.prefixId
                val storageKey = actionItem.storageKey
                val curationKey = actionItem.curationKey
                val actionitems = actionItem.successActions
                if (prefixId != null && storageKey != null && curationKey != null && actionitems != null){
                    var maxLimit = actionItem.maxCount ?: 1
                    if (maxLimit > 1) {
                        val storageValue = storageKey.getStoredValue() as? List<*>
                        val prefix = actionItem.prefixId
                        if (prefix != null && storageValue != null) {
                            storageValue.forEach {
                                if (it is MediaMeta && it.snippetId?.startsWith(prefix) == true) {
                                    maxLimit--
                                }
                            }
                        }
                    }
                    if (maxLimit < 1) {
                        return false
                    }
                    val intent = Intent(context, CameraActivity::class.java)
                    intent.putExtra("limit", maxLimit)
                    intent.putExtra("max_number_images", maxLimit)
                    intent.putExtra("should_copy_to_gallery",false)
                    intent.putExtra("media_type", "media_type_image")
                    handler.getIntentHandlerForResult().launchIntent(
                        IntentRequestCode.CAPTURE_MEDIA,
                        intent,PickMediaResultHandlerData(prefixId,storageKey,curationKey,actionitems)
                    )
                    return true
                }else{
                    return false
                }
            }
        }

        // Final fallback; a FragmentActivity that is not an IntentHandlerProvider ends with false.
        val handler = activity as? IntentHandlerProvider ?: return false
        val prefixId = actionItem.prefixId
        val storageKey = actionItem.storageKey
        val curationKey = actionItem.curationKey
        val actionitems = actionItem.successActions
        // With no fragment handler found, the activity branch applies the same null checks, limit
        // reduction and camera extras as the fragment branches.
        if (prefixId != null && storageKey != null && curationKey != null && actionitems != null){
            var maxLimit = actionItem.maxCount ?: 1
            if (maxLimit > 1) {
                val storageValue = storageKey.getStoredValue() as? List<*>
                val prefix = actionItem.prefixId
                if (prefix != null && storageValue != null) {
                    storageValue.forEach {
                        if (it is MediaMeta && it.snippetId?.startsWith(prefix) == true) {
                            maxLimit--
                        }
                    }
                }
            }
            if (maxLimit < 1) {
                return false
            }
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra("limit", maxLimit)
            intent.putExtra("max_number_images", maxLimit)
            intent.putExtra("should_copy_to_gallery",false)
            intent.putExtra("media_type", "media_type_image")
            handler.getIntentHandlerForResult().launchIntent(
                IntentRequestCode.CAPTURE_MEDIA,
                intent,PickMediaResultHandlerData(prefixId,storageKey,curationKey,actionitems)
            )
            return true
        }else{
            return false
        }

    }
}
