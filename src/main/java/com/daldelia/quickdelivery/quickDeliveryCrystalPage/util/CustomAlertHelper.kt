/*
 * Builds and shows a custom alert dialog from AlertData. createCustomAlertAction packs a title, a
 * message, animation URLs and an auto-dismiss time into a custom_alert ActionItemData.
 * showCustomAlert copies an AlertData into CustomAlertPopupData, inflates
 * QdLayoutProUnlockedBinding inside a transparent AlertDialog, and binds text, buttons, image or
 * animation, confetti and tag. Showing goes through AlertDialogShowListener and auto-dismiss
 * through a delayed DialogDismissRunnable; both first check that the activity is not finishing or
 * destroyed. The view holder receives a WeakDialogDismissListener for dismissing the dialog.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.ui.popup.ClickActionListener
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.databinding.QdLayoutProUnlockedBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalClickHandler
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CustomAlertViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.AutoDismissData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

object CustomAlertHelper {

    /**
     * A null autoDismissTime gives AutoDismissData no time, so showCustomAlert leaves
     * CustomAlertPopupData's own autoDismissTime in place.
     */
    @JvmStatic
    fun createCustomAlertAction(autoDismissTime: Int?, title: String?, message: String?, animationUrl: String?, overlayAnimationUrl: String?): ActionItemData {
        val alertData = AlertData().apply {
            this.title = TextData(title)
            this.message = TextData(message)
            // With an empty image URL, showCustomAlert plays animationUrl if it is non-empty and
            // shows no image otherwise.
            image = ImageData("").apply {
                animationData = AnimationData(animationUrl)
            }
            autoDismissData = AutoDismissData(dismissActionType = "positive", timeInSeconds = autoDismissTime)
            overlayAnimation = AnimationData(overlayAnimationUrl)
        }
        return ActionItemData(
            actionType = "custom_alert",
            actionData = alertData
        )
    }

    /**
     * Does nothing if the weak reference is cleared or the activity is finishing or destroyed;
     * otherwise it builds, binds and schedules the dialog, and attaches listener only when it is
     * non-null.
     */
    @JvmStatic
    fun showCustomAlert(activity: WeakReference<Activity>, alertData: AlertData, listener: DialogInterface.OnDismissListener?) {
        // The message maps to subtitle, and positiveAction maps to actionButton.
        val data = CustomAlertPopupData().apply {
            this.header = alertData.header
            this.title = alertData.title
            this.subtitle = alertData.message
            this.subtitle2 = alertData.subtitle2
            this.actionButton = alertData.positiveAction
            this.imageData = alertData.image
            this.defaultTitleFontType = 39
            alertData.autoDismissData?.timeInSeconds?.let {
                this.autoDismissTime = it.toInt()
            }
            overlayConfettiAnimation = alertData.overlayAnimation
            showingPopupId = alertData.alertId
            extractAndSaveBaseTrackingData(alertData)
        }
        activity.get()?.let { hostActivity ->
            if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                val binding = QdLayoutProUnlockedBinding.inflate(LayoutInflater.from(hostActivity))
                val dialog = AlertDialog.Builder(hostActivity, R.style.qd_dialog_transparent_regular).apply {
                    setView(binding.root)
                }.create()
                // With a transparent window background, only the rounded llContainer background
                // set below is visible.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                listener?.let { dialog.setOnDismissListener(listener) }
                // The view holder dismisses through the weak reference, not through hostActivity.
                val viewHolder = CustomAlertViewHolder(binding, WeakDialogDismissListener(activity, dialog))
                viewHolder.alertData = data
                val radius = ResourceUtils.getDimension3(R.dimen.sushi_corner_radius_large)
                ViewUtils2.setRoundedBackgroundColor(ResourceUtils.getColor2(R.color.z_color_background), radius, binding.llContainer)
                if (data.button == null) {
                    ViewUtils2.setSpacing(binding.root, null, R.dimen.sushi_spacing_loose, null, R.dimen.sushi_spacing_loose)
                }
                ViewUtils2.setTextData(binding.header, ZTextData.Companion.create(25, data.header, textColor = R.color.sushi_grey_800))
                ViewUtils2.setTextData(binding.title, ZTextData.Companion.create(data.defaultTitleFontType ?: 38, data.title))
                ViewUtils2.setTextData(binding.subtitle, ZTextData.Companion.create(24, data.subtitle))
                if (data.shouldAddCustomSubtitlePadding == true) {
                    binding.subtitle2.setPadding(0, ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, binding.root.context), 0, 0)
                }
                ViewUtils2.setTextData(binding.subtitle2, ZTextData.Companion.create(13, data.subtitle2))
                // Copying to a local lets the null check smart-cast it. With subtitle3, subtitle
                // gets only femto bottom spacing; without it, subtitle3 is hidden and subtitle
                // takes the page-side bottom spacing.
                val subtitle3 = data.subtitle3
                if (subtitle3 != null) {
                    ViewUtils2.setSpacing(binding.subtitle, bottomSize = R.dimen.sushi_spacing_femto)
                    ViewUtils2.setTextData(binding.subtitle3, ZTextData.Companion.create(13, subtitle3))
                } else {
                    binding.subtitle3.visibility = View.GONE
                    ViewUtils2.setSpacing(binding.subtitle, bottomSize = R.dimen.sushi_spacing_page_side)
                }
                // These bottom spacings are set whether or not subtitle3 is shown.
                ViewUtils2.setSpacing(binding.subtitle2, bottomSize = R.dimen.sushi_spacing_page_side)
                ViewUtils2.setSpacing(binding.subtitle3, bottomSize = R.dimen.sushi_spacing_page_side)
                binding.actionButton.updateVisibility(data.actionButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                binding.button.updateVisibility(data.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)

                // Text-type or untyped action buttons get a compact padding
                if ((data.actionButton?.type == "text") || data.actionButton?.type == null) {
                    // A null actionButton also gets here, because the safe call yields a null
                    // type; the padding is macro on left and right and mini on top and bottom.
                    binding.actionButton.setPadding(ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, binding.root.context), ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_mini, binding.root.context), ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, binding.root.context), ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_mini, binding.root.context))
                }
                binding.actionButton.setOnClickListener(CrystalClickHandler(viewHolder, 1))
                binding.button.setOnClickListener(ClickActionListener(viewHolder, data))
                // An animation URL takes priority over a static image URL; if both are null or
                // empty, both image views are hidden. For example, data from
                // createCustomAlertAction has url "" so only its animation can show.
                val animationUrl = data.imageData?.animationData?.url
                if (!animationUrl.isNullOrEmpty()) {
                    binding.image.visibility = View.GONE
                    binding.successImage.visibility = View.VISIBLE
                    binding.successImage.setAnimationFromUrl(animationUrl)
                    binding.successImage.playAnimation()
                } else if (!data.imageData?.url.isNullOrEmpty()) {
                    binding.image.visibility = View.VISIBLE
                    val imageData = ZImageData.Companion.fromImageData(data.imageData)
                    // Height is applied only when present, and any fractional part is dropped by
                    // toInt.
                    data.imageData?.height?.toInt()?.let {
                        SnippetHeightHelper.setHeight(it, binding.image)
                    }
                    ViewUtils2.loadImage(binding.image, imageData, null)
                    binding.successImage.visibility = View.GONE
                } else {
                    binding.image.visibility = View.GONE
                    binding.successImage.visibility = View.GONE
                }
                if (data.overlayConfettiAnimation?.url?.isNotEmpty() == true) {
                    binding.crystalSuccessConfetti.visibility = View.VISIBLE
                    binding.crystalSuccessConfetti.setAnimationFromUrl(data.overlayConfettiAnimation?.url)
                    binding.crystalSuccessConfetti.playAnimation()
                } else {
                    binding.crystalSuccessConfetti.visibility = View.GONE
                }
                val tagData = data.tag
                if (tagData != null) {
                    binding.tag.visibility = View.VISIBLE
                    binding.tag.setTagData(tagData)
                } else {
                    binding.tag.visibility = View.GONE
                }
                // Without a confetti URL the dialog is shown at once; with one, it is shown only
                // once the confetti composition has loaded.
                val showListener = AlertDialogShowListener(hostActivity, dialog)
                if (viewHolder.alertData?.overlayConfettiAnimation?.url.isNullOrEmpty()) {
                    showListener.onCompositionLoaded(null)
                } else {
                    binding.crystalSuccessConfetti.addLottieOnCompositionLoadedListener(showListener)
                }
                // The delay runs from this call, not from when the dialog appears, so any wait for
                // confetti shortens the visible time. Seconds become milliseconds as a Long: 5
                // gives 5000. A value of zero or less schedules nothing.
                if (data.autoDismissTime > 0) {
                    Handler(Looper.getMainLooper()).postDelayed(DialogDismissRunnable(hostActivity, dialog), data.autoDismissTime * 1000L)
                }
            }
        }
    }
}
