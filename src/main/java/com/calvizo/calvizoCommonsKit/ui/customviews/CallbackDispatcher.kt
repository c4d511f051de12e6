/*
 * Handles a Lottie load failure by casting target and payload to the types the kind expects and
 * switching the affected view to a fallback. Kind 0 notifies the animation view's own failure
 * listener, drops its composition task and logs the url. Kind 1 shows a fallback image in the
 * Lottie's place, and kind 2 sets a snippet's Lottie fallback. Kind 3 reports the error to the
 * wallet SDK and then updates or collapses a gift-card billboard, and any other kind hands the
 * error and optional callback to the premium checkout fragment.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.view.View
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZV2ImageTextSnippetType72
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import java.util.concurrent.CancellationException
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import timber.log.Timber

// Lottie failure listener shared by several views; kind selects the handler.
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : LottieListener<Throwable> {
    @Suppress("UNCHECKED_CAST")

    override fun onResult(result: Throwable?) {
        val it = result

        when (kind) {
            0 -> {
                val anim = target as BLottieAnimationView
                anim.failureListener?.onResult(it)
                // Clearing compositionTask after notifying leaves the view holding no reference to
                // the failed task.
                anim.compositionTask = null
                Timber.tag("LOTTIE").d(
                    "Failed to load from url = ${payload as String?}"
                )
            }
            1 -> {
                val uiKitDelegate = UiLibBridge.delegate
                // With no UI kit delegate registered the Lottie view is hidden anyway; the
                // delegate can only keep it visible when it reports a non-rooted device.
                val hideLottie = if (uiKitDelegate != null) {
                    uiKitDelegate.isDeviceRooted()
                } else {
                    true
                }
                val view = target as LottieImageView
                if (hideLottie) {
                    // GONE, so the hidden Lottie view takes no layout space.
                    view.lottieAnimationView.setVisibility(View.GONE)
                }
                // The fallback image view is added only when it has no parent, because adding a
                // view that already has a parent throws; this also keeps a repeated failure from
                // adding it twice.
                val lvImgParent = view.imageView.parent
                val bLvImg = view.imageView
                if (lvImgParent == null) {
                    view.addView(bLvImg)
                }
                val fallbackImage = (payload as AnimationData).fallbackImage
                ViewUtils2.setImageData(bLvImg, fallbackImage, null)
                // The result must be non-null here, since it is asserted with !! before being
                // logged.
                AtomicLibInit.logException(it!!)
            }
            2 -> {
                val snippet = target as ZV2ImageTextSnippetType72
                val imageData = payload as ImageData?
                // Without fallback image data there is nothing to show in the Lottie's place.
                imageData?.let { ZV2ImageTextSnippetType72.setLottieFallback(snippet, it) }
            }
            3 -> {
                // A CancellationException is not logged. Any other failure is reported only when a
                // wallet communicator is registered.
                if (it !is CancellationException) {
                    val zomatoWalletSdkCommunicatorImpl = WalletKitSdk.communicator
                    if (zomatoWalletSdkCommunicatorImpl != null) {
                        zomatoWalletSdkCommunicatorImpl.logError(it!!)
                    }
                }
                val imageData = (target as ImageData?)
                val url = imageData?.url
                val fragment = payload as GiftCardCustomisationFragment
                // With a non-empty url, the fragment's billboard is updated from the image data.
                // With a null or "" url, both billboard views are hidden and the app bar is
                // collapsed.
                if (!(url == null || url.length == 0)) {
                    fragment.updateBillboard(
                        imageData
                    )
                } else {
                    val billboardImage = fragment.billboardImage
                    billboardImage?.setVisibility(View.GONE)
                    val billboardLottie = fragment.billboardLottie
                    billboardLottie?.setVisibility(View.GONE)
                    val appBarLayout = fragment.appBarLayout
                    appBarLayout?.setExpanded(false)
                }
            }
            else -> {
                (target as PremiumCheckoutFragment).onAnimationFailed(it, payload as Function0<Unit>?)
            }
        }
    }
}
