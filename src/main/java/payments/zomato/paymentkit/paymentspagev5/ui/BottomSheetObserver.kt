/*
 * Applies the sheet's observed values to its views, casting the payload to what each type expects.
 * Type 0 replaces list items and starts the height pass before the next draw. Type 1 returns the
 * chosen payment method to the host activity and finishes it. Type 2 binds the header text, and
 * type 3 shows or hides the bottom button container. Any other type toggles the overlay. The
 * height pass in BottomSheetLayoutRunnable reads the header and button views these branches set.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.doOnPreDraw
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData

// `type` selects which of the sheet's observed values this instance handles
class BottomSheetObserver(val sheet: PaymentOptionsBottomSheet, val type: Int) : ValueObserver<Any?> {

    override fun onChanged(payload: Any?) {
        sheet.run {
            when (type) {
                0 -> {
                    // A null list leaves the adapter and layout untouched.
                    val data = payload as List<UniversalRvData>?
                    if (data != null) {
                        adapter?.replaceItems(data)
                        // doOnPreDraw runs once the new items are laid out, so the heights the
                        // layout pass reads reflect them.
                        recyclerView?.let { list -> list.doOnPreDraw { BottomSheetLambda(this, 1).invoke(list) } }
                    }
                }
                1 -> {
                    // This is a non-null cast, so a null payload throws here. The result's
                    // paymentMethod string becomes the extra key and the method data its value.
                    val result = payload as PaymentOptionsUtils.ResultData
                    val intent = Intent()
                    intent.putExtra(result.paymentMethod, result.paymentMethodData)
                    // Both calls are skipped when the sheet has no activity.
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
                2 -> {
                    // A null header still binds, passing null title and subtitle data to
                    // ZTextData.create.
                    val headerData = payload as PaymentsNavigationHeaderData?
                    StaticViewBinder.setTextData(
                        title,
                        ZTextData.create(35, headerData?.titleData, textColorAttr = R.attr.color_text_primary)
                    )
                    StaticViewBinder.setTextData(
                        subtitle,
                        ZTextData.create(13, headerData?.subtitleData, textColorAttr = R.attr.color_text_secondary)
                    )
                }
                3 -> {
                    val bottomData = payload as PaymentOptionsPageResponse.BottomContainerData?
                    if (bottomData != null) {
                        bottomViewContainer?.visibility = View.VISIBLE
                        ViewUtils2.setVerticalPadding(
                            0,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            bottomViewContainer
                        )
                        bottomButton?.let { ZButtonWithLoader.updateButtonData(it, bottomData.buttonData) }
                        // post returns a Boolean, so this comparison is true whenever bottomButton
                        // exists, and the early return keeps the container visible. Only a null
                        // bottomButton falls through to hiding it.
                        if (bottomButton?.post(BottomSheetLayoutRunnable(this, 0)) != null) {
                            return@run
                        }
                    }
                    // Reached for null bottom data or a missing bottom button.
                    bottomViewContainer?.visibility = View.GONE
                }
                else -> {
                    // A null payload throws at the !! below.
                    val isVisible = payload as Boolean?
                    overlayView?.visibility = if (isVisible!!) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
