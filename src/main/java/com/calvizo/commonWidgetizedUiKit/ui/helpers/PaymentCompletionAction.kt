package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.transition.AutoTransition
import android.transition.TransitionSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView
import com.calvizo.base.utility.extensions.NumberUtils
import com.daldelia.quickdelivery.common.payments.PaymentFlowLauncher
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.helpers.ChatMainWindowCallbacks
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentSdkHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragmentProvider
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
     * Kind is fixed to 1, so payment callers cannot reach another branch. Each slot is stored
     * untyped and cast back in invoke, so every kind expects its own runtime types in each slot.
     */
    constructor(
        activity: FragmentActivity?,
        transactionData: PaymentTransactionData?,
        preOrderRequest: PreOrderPaymentRequest?,
        postOrderRequest: PostOrderPaymentRequest?,
        callback: PaymentFlowLauncher.PaymentCallback?,
    ) : this(transactionData, preOrderRequest, postOrderRequest, callback, activity, 1)

    /**
     * Every branch casts input and the stored slots without checks. A value of the wrong type for
     * the current kind throws ClassCastException instead of being skipped.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val view = input as SharedElementTransitionOverlayView
                val hostActivity = activity as FragmentActivity
                // This postpones the activity's enter transition while the top image loads and
                // resumes it on success or failure, so the shared element animation does not run
                // over an empty image.
                val imageListener = PostponedTransitionImageListener(hostActivity)
                val data = transactionData as SharedElementTransitionData
                val binding = view.binding
                binding.overlayContainer.visibility = View.VISIBLE
                val topImage = data.topImage?.let { ImageData(url = it.url, aspectRatio = it.aspectRatio) }
                binding.thirdImage.loadImage(
                    imageData = topImage,
                    imageLoadListener = imageListener,
                    placeholderImageData = data.topImage
                )
                val foregroundImage =
                    data.foregroundImage?.let { ImageData(url = it.url, aspectRatio = it.aspectRatio) }
                binding.secondImage.loadImage(
                    imageData = foregroundImage,
                    placeholderImageData = data.foregroundImage
                )
                // The foreground image starts shifted by this dp value converted to px. The enter
                // listener animates it back to 0 over the transition.
                binding.secondImage.translationY = NumberUtils.toPx(data.foregroundImageTranslationY)
                val collapsedRadius = NumberUtils.toPxInt(
                    data.collapsedStateCornerRadius?.let { CalvizoUiHelpers.toDimen(it) }
                )
                // The enter listener animates corners from collapsed to expanded; the return
                // listener gets them swapped and runs the other way.
                val expandedRadius = NumberUtils.toPxInt(
                    data.expandedStateCornerRadius?.let { CalvizoUiHelpers.toDimen(it) }
                )
                // In this branch the slots are reused: preOrderRequest holds the helper, callback
                // the completion provider and postOrderRequest the loader value.
                val helper = preOrderRequest as SharedElementTransitionHelper
                val onComplete = callback as CwFragmentProvider
                val transitionLoader = postOrderRequest as Int?
                val enterListener = SharedElementTransitionListener(
                    helper, view, data, collapsedRadius, expandedRadius, transitionLoader, onComplete
                )
                val returnListener =
                    SharedElementReturnTransitionListener(helper, view, data, expandedRadius, collapsedRadius)
                // Both transitions last 250 ms. The enter listener sets its corner animators to
                // transition.duration, so changing this keeps them in step.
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
                // The reenter transition is not replaced; it only gains a listener. If the window
                // has none, nothing is attached.
                hostActivity.window?.sharedElementReenterTransition
                    ?.addListener(SharedElementReenterTransitionListener(hostActivity))
            }
            1 -> {
                // A null client skips the payment, and the callback is never reached from here.
                val paymentClient: PaymentSdkHelper? = input as CalvizoPaymentClient?
                if (paymentClient != null) {
                    val data = transactionData as PaymentTransactionData
                    val instrument = data.instrument
                    val extraEligibilityInfo = data.extraEligibilityInfo
                    val paymentMethodRequest = PaymentRequestUtils.buildPaymentMethodRequest(
                        data.payableAmount,
                        data.additionalParams,
                        data.onlinePaymentsType,
                        null
                    )
                    paymentClient.makePayment(
                        activity as FragmentActivity?,
                        instrument,
                        preOrderRequest as PreOrderPaymentRequest?,
                        postOrderRequest as PostOrderPaymentRequest?,
                        callback as PaymentFlowLauncher.PaymentCallback?,
                        extraEligibilityInfo,
                        paymentMethodRequest
                    )
                }
            }
            else -> {
                val chatFragment = input as ChatMainWindowFragment
                val icon = transactionData as AttachmentIcon
                val config = preOrderRequest as MediaIconsConfig?
                when (ChatMainWindowCallbacks.WhenMappings.`$SwitchMap$com$zomato$chatsdk$chatuikit$molecules$data$AttachmentIcon`[icon.ordinal]) {
                    1 -> {
                        val maxCount = ChatMediaUtils.getMaxAttachmentCount()
                        val selectedCount = chatFragment.activityViewModel?.selectedMedia?.value?.size ?: 0
                        // The camera may add only the free slots: with a limit of 10 and 3 items
                        // selected, 7 remain.
                        chatFragment.openCamera(
                            maxCount = maxCount - selectedCount,
                            mediaChooseType = ChatMediaUtils.getMediaChooseType(config?.allowedMediaTypes)
                        )
                    }
                    2 -> {
                        val maxCount = ChatMediaUtils.getMaxAttachmentCount()
                        val remainingCount =
                            maxCount - (chatFragment.activityViewModel?.selectedMedia?.value?.size ?: 0)
                        // Media already picked from the gallery is handed back to the picker, so it does not use up the limit
                        val galleryCount = chatFragment.activityViewModel?.selectedMedia?.value
                            ?.filter { (it as? LocalMediaItemData)?.uploadSource == UploadSource.GALLERY }
                            ?.size ?: 0
                        val mediaChooseType: ChatMediaChooseType =
                            ChatMediaUtils.getMediaChooseType(config?.allowedMediaTypes)
                        // With a limit of 10, 4 selected and 3 of them from the gallery, the
                        // picker allows 6 + 3 = 9.
                        @Suppress("UNCHECKED_CAST")
                        chatFragment.openGallery(
                            maxCount = galleryCount + remainingCount,
                            selectedMedia = postOrderRequest as ArrayList<BaseLocalMediaData>?,
                            mediaChooseType = mediaChooseType,
                            isMultiSelect = true
                        )
                    }
                    3 -> {
                        // The file picker offers PDF files only.
                        val allowedFileTypes = listOf("application/pdf")
                        chatFragment.mediaPicker.value.openFilePicker(chatFragment.filePickerLauncher, allowedFileTypes)
                    }
                    else -> {}
                }
                // This is tracked for every icon, including ones that opened nothing.
                ChatEventTracker.trackEvent(
                    "CLICKED_ATTACHMENT_TYPE",
                    mapOf("var1" to icon.toString(), "source" to "ticketingInputSnippet")
                )
                // The listener is told only while the fragment is attached and its activity is
                // neither finishing nor destroyed. Here callback carries a String and activity a
                // ReplyData.
                val hostActivity = chatFragment.takeIf { it.isAdded }?.activity
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    (hostActivity as? AddAttachmentFragment.AttachmentListener)
                        ?.onAttachmentIconSelected(icon, callback as String?, activity as ReplyData?)
                }
            }
        }
    }
}
