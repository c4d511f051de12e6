/*
 * Runs one reusable callback whose six constructor slots mean different things for each kind. They
 * carry transition data and a helper when setting up the overlay, payment arguments when starting
 * a payment, or an attachment icon, media config and selected uris for the chat picker. The
 * secondary constructor fixes kind to 1 and fills the slots from typed payment arguments.
 * SharedElementTransitionHelper builds kind 0 itself and passes the inflated overlay as the invoke
 * argument. For kind 0 the enter and return transition listeners share the overlay, data and
 * helper, with the two corner values swapped between them.
 */
package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.transition.AutoTransition
import android.transition.TransitionSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView
import com.calvizo.base.utility.extensions.NumberUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.makePayment.MakePaymentListener
import payments.zomato.paymentkit.paymentszomato.utils.PaymentSdkHelper
import java.io.Serializable

/**
 * Callback shared by several screens; [kind] selects what [invoke] does with its argument:
 * 0 sets up the shared element transition on an overlay view, 1 starts a payment and any
 * other value handles a selected chat attachment icon.
 */
class PaymentCompletionAction(
    val transactionData: Serializable?,
    val preOrderRequest: Any?,
    val postOrderRequest: Serializable?,
    val callback: Any?,
    val activity: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Reorders the typed payment arguments into the primary slots, so activity ends up in the
     * fifth slot, and always sets kind to 1.
     */
    constructor(
        activity: FragmentActivity?,
        transactionData: PaymentTransactionData?,
        preOrderRequest: PreOrderPaymentRequest?,
        postOrderRequest: PostOrderPaymentRequest?,
        callback: MakePaymentListener?,
    ) : this(transactionData, preOrderRequest, postOrderRequest, callback, activity, 1)

    /**
     * Every slot is read with an unchecked `as` cast chosen by kind, so a slot holding another
     * type throws ClassCastException when that branch runs.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val view = input as SharedElementTransitionOverlayView
                val hostActivity = activity as FragmentActivity
                val imageListener = PostponedTransitionImageListener(hostActivity)
                val data = transactionData as SharedElementTransitionData
                val binding = view.binding
                // The overlay is shown before its images are bound, so the image loads start on a
                // visible view.
                view.visibility = View.VISIBLE
                // A null topImage maps to null ImageData. Only the third image gets the postponing
                // listener, so only its load holds back the enter transition, and the second
                // image's load never delays it.
                val topImage = data.topImage?.let { ImageData(url = it.url, aspectRatio = it.aspectRatio) }
                binding.thirdImage.bindImageData(
                    imageData = topImage,
                    listener = imageListener,
                )
                val foregroundImage =
                    data.foregroundImage?.let { ImageData(url = it.url, aspectRatio = it.aspectRatio) }
                binding.secondImage.bindImageData(
                    imageData = foregroundImage,
                )
                // The foreground image starts offset by this many pixels, and the enter listener
                // animates it back to translationY 0 over the transition's duration.
                binding.secondImage.translationY = NumberUtils.toPx(data.foregroundImageTranslationY)
                val collapsedRadius = NumberUtils.toPxInt(data.collapsedStateCornerRadius)
                val expandedRadius = NumberUtils.toPxInt(data.expandedStateCornerRadius)
                val helper = preOrderRequest as SharedElementTransitionHelper
                @Suppress("UNCHECKED_CAST")
                val onComplete = callback as () -> Any?
                val transitionLoader = postOrderRequest as Int?
                val enterListener = SharedElementTransitionListener(
                    helper, view, data, collapsedRadius, expandedRadius, transitionLoader, onComplete
                )
                // The return listener receives the radii in the reverse order from the enter
                // listener, so its start value is the expanded radius and its end value is the
                // collapsed one.
                val returnListener =
                    ReturnTransitionListener(helper, view, data, expandedRadius, collapsedRadius)
                // The enter listener's AnimatorSet copies transition.duration, so its outline and
                // translation animations also last 250 ms.
                hostActivity.window?.sharedElementEnterTransition = TransitionSet().apply {
                    addTransition(AutoTransition())
                    setDuration(250L)
                    addListener(enterListener)
                }
                hostActivity.window?.sharedElementReturnTransition = TransitionSet().apply {
                    addTransition(AutoTransition())
                    setDuration(250L)
                    addListener(returnListener)
                }
                // A listener is added only when the window already has a reenter transition, and
                // it joins that transition rather than replacing it.
                hostActivity.window?.sharedElementReenterTransition
                    ?.addListener(SharedElementReenterTransitionListener(hostActivity))
            }
            1 -> {
                // A null input passes the nullable cast and skips the payment without calling
                // back.
                val paymentClient: PaymentSdkHelper? = input as CalvizoPaymentClient?
                if (paymentClient != null) {
                    val data = transactionData as PaymentTransactionData
                    val instrument = data.instrument
                    val extraEligibilityInfo = data.extraEligibilityInfo
                    // The request is built from the amount, additional params and payments type of
                    // the transaction data, with null as the last argument.
                    val paymentMethodRequest = PaymentRequestUtils.createPaymentMethodRequest(
                        data.payableAmount,
                        data.additionalParams,
                        data.onlinePaymentsType,
                        null
                    )
                    paymentClient.makePayment(
                        activity as FragmentActivity,
                        instrument,
                        preOrderRequest as PreOrderPaymentRequest,
                        postOrderRequest as PostOrderPaymentRequest,
                        callback as MakePaymentListener,
                        extraEligibilityInfo,
                        paymentMethodRequest
                    )
                }
            }
            else -> {
                val chatFragment = input as ChatMainWindowFragment
                val icon = transactionData as AttachmentIcon
                val config = preOrderRequest as MediaIconsConfig?
                // The media already attached in the ticket input count against the limit.
                val selectedMedia = chatFragment.ticketInputSnippet.localMediaItems
                when (icon) {
                    AttachmentIcon.CAMERA -> {
                        // Example: with getImageQuality returning 10 and 4 items selected, the
                        // picker receives 6. A null selection list counts as 0.
                        val maxCount = ChatMediaUtils.getImageQuality()
                        val selectedCount = selectedMedia?.size ?: 0
                        chatFragment.launchMediaPicker(
                            maxImageCount = maxCount - selectedCount,
                            chatMediaChooseType = ChatMediaUtils.resolveChooseType(config?.allowedMediaTypes)
                        )
                    }
                    AttachmentIcon.LIBRARY -> {
                        val maxCount = ChatMediaUtils.getImageQuality()
                        // For this branch, remainingCount covers every selected item, whatever its
                        // source.
                        val remainingCount = maxCount - (selectedMedia?.size ?: 0)
                        // Media already picked from the gallery is handed back to the picker, so it does not use up the limit
                        val galleryCount = selectedMedia
                            ?.filter { it.uploadSource == UploadSource.GALLERY }
                            ?.size ?: 0
                        val mediaChooseType: ChatMediaChooseType =
                            ChatMediaUtils.resolveChooseType(config?.allowedMediaTypes)
                        // With a limit of 10, 4 selected and 3 of them from the gallery, the
                        // picker allows 6 + 3 = 9. postOrderRequest holds the gallery items' uris.
                        @Suppress("UNCHECKED_CAST")
                        chatFragment.launchMediaSelection(
                            maxImageCount = galleryCount + remainingCount,
                            selectedItems = postOrderRequest as ArrayList<String>?,
                            chatMediaChooseType = mediaChooseType
                        )
                    }
                    // The file picker is limited to the PDF MIME type, and its result returns
                    // through the fragment's resultLauncher.
                    AttachmentIcon.PDF -> {
                        val allowedFileTypes = listOf("application/pdf")
                        chatFragment.mediaPicker.launchFilePicker(chatFragment.resultLauncher, allowedFileTypes)
                    }
                    else -> {}
                }
                // Runs for every icon, including icons that have no branch above and so launch
                // nothing.
                ChatEventTracker.trackEvent(
                    "CLICKED_ATTACHMENT_TYPE",
                    mapOf("var1" to icon.toString(), "source" to "ticketingInputSnippet")
                )
                // A detached fragment yields null here. The listener is called only when the host
                // activity is alive and implements AttachmentListener, and it receives callback as
                // a String and activity as ReplyData.
                val hostActivity = chatFragment.takeIf { it.isAdded }?.activity
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    (hostActivity as? AddAttachmentFragment.AttachmentListener)
                        ?.onAttachmentIconSelected(icon, callback as String, activity as ReplyData?)
                }
            }
        }
    }
}
