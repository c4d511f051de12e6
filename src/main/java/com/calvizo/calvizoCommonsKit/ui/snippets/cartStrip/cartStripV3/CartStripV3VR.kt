/*
 * Snippet renderer that creates CartStripV3 views and turns partial-update payloads into view
 * operations. bindView casts the view back to CartStripV3 and branches on the payload type.
 * Payloads that change products or remove the strip queue a numbered callback with
 * runAnimatorsThen behind the strip's running animators. Count and ETA payloads update the view
 * directly. Any other payload goes to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.helper.AnimationFlags
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.eta.UpdateCheckoutEta
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class CartStripV3VR(val listener: CartStripV3Listener) :
    BaseSnippetRenderer<CartStripDataV3Data, View>(CartStripDataV3Data::class.java) {

    override fun createView(parent: ViewGroup): View {
        return CartStripV3(parent.context, listener = listener)
    }

    override fun bindView(
        view: View,
        snippetData: CartStripDataV3Data,
        extraPayload: Any
    ) {
        val v = view as CartStripV3
        val data = snippetData
        when (extraPayload) {
            is CartStripPayload.AddFirstProduct -> {
                val payload = extraPayload.data
                // The animate flag and lottie data are stored on the view before setData binds the
                // full snippet data.
                v.keepState = payload.shouldAnimate
                v.lottieData = payload.cartStripLottieData
                v.setData(data)
            }

            is CartStripPayload.AddUniqueProduct -> {
                val payload = extraPayload.data
                // Supplier code 1 covers a newly added unique product, and RemoveItem uses code 0
                // on the same queued path.
                val actionCallback = CartStripV3Supplier(v, payload, 1)
                v.runAnimatorsThen(v.runningAnimators, actionCallback)
            }

            is CartStripPayload.RemoveCartStrip -> {
                // Code 4 reaches the else branch of CartStripV3ActionCallback, which hides the
                // strip. The callback is queued before the running animators are cancelled, and
                // the global AnimationFlags.enabled switch is turned off.
                val actionCallback = CartStripV3ActionCallback(v, 4)
                v.runAnimatorsThen(v.runningAnimators, actionCallback)
                v.cancelAnimators()
                AnimationFlags.enabled = false
            }

            is CartStripPayload.RemoveItem -> {
                val payload = extraPayload.data
                val actionCallback = CartStripV3Supplier(v, payload, 0)
                v.runAnimatorsThen(v.runningAnimators, actionCallback)
                v.cancelAnimators()
            }

            is CartStripPayload.UpdateCount -> {
                val payload = extraPayload.data
                // Images are rebound only for a non-empty list, and a null payload or list skips
                // this. The quantity text is refreshed in every case.
                if (!payload?.cartImages.isNullOrEmpty()) {
                    v.bindCartImages(payload?.cartImages)
                }
                v.setQuantityText()
            }

            is UpdateCheckoutEta -> {
                v.updateCheckoutEta()
            }

            else -> super.bindView(v, data, extraPayload)
        }
    }

    /**
     * Every payload is Serializable. RemoveCartStrip has no data, and UpdateCount's data may be
     * null.
     */
    sealed class CartStripPayload : Serializable {
        class AddFirstProduct(val data: CartStripUpdateData) : CartStripPayload()
        class AddUniqueProduct(val data: CartStripUpdateData) : CartStripPayload()
        class RemoveItem(val data: CartStripUpdateData) : CartStripPayload()
        class UpdateCount(val data: CartStripUpdateData? = null) : CartStripPayload()
        data object RemoveCartStrip : CartStripPayload()
    }
}
