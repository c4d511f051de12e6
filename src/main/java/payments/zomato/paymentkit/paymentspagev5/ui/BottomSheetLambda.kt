/*
 * Lets one function class serve as five different callbacks of a PaymentOptionsBottomSheet. Each
 * branch casts the untyped payload to the type it expects, so a caller must pair each type with
 * the matching payload or the cast throws. The branches act on the sheet's adapter, overlay, click
 * handling and bottom button, and type 1 hands off to BottomSheetLayoutRunnable for the height
 * pass.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.clickActions.ActionHandler2

// `type` selects which of the sheet's callbacks this instance performs
class BottomSheetLambda(val sheet: PaymentOptionsBottomSheet, val type: Int) : (Any?) -> Unit {

    override fun invoke(payload: Any?) {
        sheet.run {
            when (type) {
                0 -> {
                    // When adapter is null nothing runs. Otherwise a null payload throws at the !!
                    // below.
                    @Suppress("UNCHECKED_CAST")
                    val list = payload as List<RvPayload>?
                    adapter?.let { CommonsUtils.applyRvPayloads(list!!, it) }
                }
                1 -> {
                    // The payload is only checked to be a RecyclerView, and any other type throws
                    // ClassCastException. The height pass starts 100 ms later.
                    payload as RecyclerView
                    view?.postDelayed(BottomSheetLayoutRunnable(this, 1), 100L)
                }
                2 -> {
                    val data = payload as NitroOverlayData?
                    data?.let { overlayView?.setItem(it) }
                }
                3 -> {
                    val data = payload as ActionItemData?
                    val fragment: Fragment? = if (isAdded) this else null
                    fragment?.activity?.let { fragmentActivity ->
                        if (!fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                            ActionHandler2.handleClickAction(fragmentActivity, data)
                        }
                    }
                }
                else -> {
                    // A null payload throws NullPointerException at the !! below.
                    val isLoading = payload as Boolean?
                    bottomButton?.runWhenLaidOut(null, isLoading!!)
                }
            }
        }
    }
}
