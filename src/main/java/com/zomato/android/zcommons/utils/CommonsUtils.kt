/*
 * Holds stateless static helpers shared by screens: replaying list edits onto a UniversalAdapter
 * in order, measuring a view's on-screen bounds, copying text to the clipboard with an optional
 * toast, building NitroOverlayData page states, reading the system animator scale, and copying
 * deeplink action fields into a Bundle. Several helpers reach resources or context through
 * AtomicLibInit.requireContext(), so that context must be set up before they are called.
 */
package com.zomato.android.zcommons.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.DeeplinkActionData

object CommonsUtils {

    /**
     * Applies each payload to the adapter in list order, so positions in later payloads must
     * already account for earlier inserts, removals and moves; e.g. inserting at 2 and then
     * removing 2 removes the item that was just inserted. An empty list does nothing.
     */
    @JvmStatic
    fun applyRvPayloads(rvPayloads: List<RvPayload>, adapter: UniversalAdapter) {
        for (payload in rvPayloads) {
            when (payload) {

                is RvPayload.InsertItemPayload -> {

                    adapter.insertItem(payload.position, payload.item)
                }

                is RvPayload.InsertItemsPayload -> {

                    adapter.insertAll(payload.position, payload.itemList)
                }

                is RvPayload.RemoveItemPayload2 -> {

                    adapter.removeItem(payload.position)
                }

                is RvPayload.MoveItemPayload -> {

                    adapter.moveItem(payload.fromPosition, payload.toPosition)
                }

                is RvPayload.UpdateItemPayload -> {

                    adapter.updateItem(payload.position, payload.item)
                }

                is RvPayload.ChangeItemPayload -> {

                    // Rebinds only the row at position and hands the payload to the holder, so it
                    // can do a partial update instead of a full bind.
                    adapter.notifyItemChanged(payload.position, payload.payload)
                }
            }
        }
    }


    /**
     * Utility method to provide the bounds of the view on the screen
     */
    @JvmStatic
    @Suppress("MagicNumber")
    fun getViewBoundsOnScreen(view: View): RectF {
        val myViewLocation = IntArray(2)// This is used to get the location of the view
        view.getLocationOnScreen(myViewLocation)
        val left = myViewLocation[0].toFloat() // We get the view's left end x-coordinates
        val top = myViewLocation[1].toFloat() // We get the view's top end y-coordinates
        // Width and height come from the last measure pass, so a view that has not been measured
        // gives a zero-size rect at its location; e.g. a view at (40, 100) measured 200x50 gives
        // the rect (40, 100, 240, 150).
        val right = left + view.measuredWidth
        val bottom = myViewLocation[1] + view.measuredHeight

        return RectF(left, top, right, bottom.toFloat()) // We get a RectF of the bounds of the view on the screen
    }

    @JvmStatic
    fun copyTextToClipboard(context: Context?, textToCopy: String?, toastText: String) {
        // A null context or null or empty text does nothing at all, not even the toast.
        if (context != null && !TextUtils.isEmpty(textToCopy)) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("CopiedTextLabel", textToCopy)
            clipboard.setPrimaryClip(clip)
            // The toast is shown only below Android 13 (TIRAMISU), and an empty toastText also
            // skips it; the clip is set in every case that reaches here.
            if (!TextUtils.isEmpty(toastText) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns the raw pixel value of the dimension as a Float, without rounding, resolved through
     * the AtomicLibInit context.
     */
    @JvmStatic
    fun getDimensionFromResource(id : Int): Float {
        return AtomicLibInit.requireContext().resources.getDimension(id)
    }

    /**
     * This function is used to create NitroOverayData for NitroOverlays
     */
    @JvmOverloads
    fun createNitroOverlayData(isLoading: Boolean = false, isError: Boolean = false, isEmpty: Boolean = false): NitroOverlayData {
        // Only the first true flag is applied, checked in the order loading, error, empty; e.g.
        // isLoading and isError both true give the loading values (offsets 2 and 1, span 1). With
        // every flag false the object keeps NitroOverlayData's own defaults.
        return NitroOverlayData().apply {
            when {
                isLoading -> {
                    horizontalOffset = 2
                    verticalOffset = 1
                    spanCount = 1
                }

                isError -> {
                    horizontalOffset = 0
                }

                isEmpty -> {
                    horizontalOffset = 1
                    spanCount = 1
                    NetworkUtils.isNetworkAvailable(AtomicLibInit.requireContext())
                }
            }
        }
    }

    /**
     * The page-state form used by the scratch card screens: progress, error with a retry tap, or no
     * content; see [NitroOverlayUtils.createNitroOverlayData].
     */
    fun createNitroOverlayData(
        showNoContent: Boolean = false,
        showError: Boolean = false,
        showProgress: Boolean = false,
        retryClickHandler: (() -> Any?)? = null
    ): NitroOverlayData = NitroOverlayUtils.createNitroOverlayData(
        showNoContent, showError, showProgress, retryClickHandler
    )

    @Suppress("TooGenericExceptionCaught")
    @JvmStatic
    fun isAnimationEnabled(context: Context) : Boolean? {
        // Returns true for any non-zero animator duration scale, taking 1 when the setting is
        // absent, false when the scale is 0, and null when reading it throws; the exception is
        // logged first.
        return try {
            Settings.System.getFloat(context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
        } catch (ex: Exception) {
            AtomicLibInit.logException(ex)
            null
        }
    }

    @JvmStatic
    fun removeGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    @JvmStatic
    fun addDeeplinkParams(bundle: Bundle, actionData: DeeplinkActionData?) {
        // Copies only the non-null fields of actionData into the bundle under fixed keys, so
        // entries already in the bundle stay put for fields that are null; a null actionData
        // leaves the bundle unchanged.
        actionData?.apply {
            actionData.postbackParams?.let {
                bundle.putString("key_interaction_deeplink_params", actionData.postbackParams)
            }
            actionData.postBodyParams?.let {
                bundle.putString("post_body", actionData.postBodyParams)
            }
            actionData.transitionStyle?.let {
                bundle.putInt("transition_style", actionData.transitionStyle!!)
            }
        }
    }
}
