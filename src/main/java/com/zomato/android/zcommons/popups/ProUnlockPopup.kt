/*
 * Builds and shows a transparent AlertDialog popup from an AlertData. The input is first copied
 * into a CustomAlertPopupData, then the layout is inflated, wrapped in a dialog and resolved
 * through PopupViewHolder. Each view is then styled, filled or hidden from that copy. The dismiss
 * callback, the button click dispatcher and the optional auto-dismiss task share one weak activity
 * reference and the same dialog. Spacing branches on the popup id: "pro" and "nu" each get their
 * own layout tweaks.
 */
package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.DelayedTypeHeaderAction
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.android.zcommons.genericformbottomsheet.BottomSheetShowListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.AccessibilityUtils.ACCESSIBILITY_LEVEL
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.isActivityGone
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.resolveColorInt
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundColorWithRadius
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.init.UiLibBridge
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Has no state of its own. Each call inflates and owns a fresh dialog.
 */
object ProUnlockPopup {
    fun showProUnlockPopup(commonsKitTag: String, context: Context?, activity: Activity?, alertData: AlertData) {
        // Returns without showing anything when there is no context or isActivityGone reports the
        // activity gone.
        if(context == null || activity.isActivityGone()) return

        val activityWeakRef = WeakReference(activity)
        // Assigned inside the run block below. If the weak reference is already cleared, run is
        // skipped, so no dialog is built or shown.
        var dialog: AlertDialog? = null

        // The copy renames fields on the way: message becomes subtitle and positiveAction becomes
        // actionButton.
        val customAlertPopupData = CustomAlertPopupData().apply {
            header = alertData.header
            title = alertData.title
            subtitle = alertData.message
            subtitle2 = alertData.subtitle2
            actionButton = alertData.positiveAction
            imageData = alertData.image
            defaultTitleFontType = 39
            // Only overwritten when both autoDismissData and timeInSeconds are non-null. Otherwise
            // autoDismissTime keeps its default, and the > 0 check at the end decides whether a
            // timer is posted.
            alertData.autoDismissData?.timeInSeconds?.let { autoDismissTime = it.toInt() }
            overlayConfettiAnimation = alertData.overlayAnimation
            showingPopupId = alertData.alertId
            tag = alertData.tagData
            shouldShowCrossButton = alertData.shouldShowCrossButton
            extractAndSaveBaseTrackingData(alertData)
        }

        // Inside run, this is the Activity, which serves as the context for both the inflater and
        // the dialog builder.
        activityWeakRef.get()?.run {
            // Inflated with no parent, so setView on the dialog supplies the parent later.
            val popupView = LayoutInflater.from(this).inflate(R.layout.layout_pro_unlocked, null, false)
            // Starts empty and is handed to the delayed header action, which can reach the Lottie
            // view through it later.
            val lottieViewRef = Ref.ObjectRef<ZLottieAnimationView?>().also {
                it.element = null
            }

            // The post lands on the main looper at least 200 ms after this call. Because show()
            // runs synchronously further down in this same call, the action runs after the dialog
            // is already showing.
            Handler(Looper.getMainLooper()).postDelayed(DelayedTypeHeaderAction(lottieViewRef, 20, popupView, customAlertPopupData), 200)

            val separator1: View? = popupView.findViewById(R.id.separator1)

            // The separator is only touched when the flag is exactly true. Null is treated like
            // false, and the layout's own visibility stays.
            if (customAlertPopupData.shouldShowSeparator1 == true) {
                separator1?.visibility = View.VISIBLE
                ViewUtils2.setBackgroundColorAndGradient(separator1, customAlertPopupData.separator1ColorData, customAlertPopupData.separator1GradientColorData, 0f)
            }

            // The transparent style and window background leave only the popup's own rounded
            // container visible. The dim amount is changed only when the data supplies one;
            // otherwise the window keeps its default dim.
            dialog = AlertDialog.Builder(this, R.style.dialog_transparent_regular).apply {
                setView(popupView)
            }.create().apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                customAlertPopupData.dimAmount?.toFloat()?.apply {
                    window?.setDimAmount(this)
                }
            }

            // Hands the weak reference and the dialog just created to DialogDismissCallback, so
            // its onDismiss closes this particular dialog.
            val popupViewHolder = PopupViewHolder(
                commonsKitTag = commonsKitTag,
                itemView = popupView,
                dismissListener = DialogDismissCallback(activityWeakRef, dialog)
            )

            with(popupViewHolder) {
                // One radius, in pixels, is used for both the container background and the
                // background image, so their corners match.
                val radius = getDimenPixelSize(
                        R.dimen.sushi_corner_radius_large, itemView.context
                ).toFloat()
                // When bgColor does not resolve to a color, the container falls back to the
                // primary surface color token.
                setBackgroundColorWithRadius(
                        itemView.context.resolveColorInt(
                                customAlertPopupData.bgColor
                        )
                                ?: dataContainer.context.resolveColorToken(
                                        ColorToken.COLOR_SURFACE_PRIMARY
                                ), radius, dataContainer
                )

                setCornerRadius(0, radius, bgImage)

                // The background-image check comes first. A "pro" popup that has a bgImage
                // therefore gets femto, not loose.
                val marginThatWorks = when {
                    customAlertPopupData.bgImage != null -> R.dimen.sushi_spacing_femto
                    customAlertPopupData.showingPopupId == "pro" -> R.dimen.sushi_spacing_loose
                    else -> R.dimen.sushi_spacing_extra
                }

                // With a top image, only the bottom margin is set. Without one, the top image is
                // hidden and marginThatWorks is applied to both the top and the bottom.
                customAlertPopupData.imageTopData?.run {
                    topImage.loadImage(this, null)
                    dataContainer.setMarginsRes(bottom = R.dimen.sushi_spacing_base)
                } ?: run {
                    topImage.visibility = View.GONE
                    dataContainer.setMarginsRes(top = marginThatWorks, bottom = marginThatWorks)
                }

                header?.setTextData(
                        ZTextData.create(
                                type = 25,
                                textData = customAlertPopupData.header,
                                color = R.color.sushi_grey_800
                        )
                )

                title.setTextData(
                        ZTextData.create(
                                type = customAlertPopupData.defaultTitleFontType
                                        ?: 38,
                                textData = customAlertPopupData.title
                        )
                )

                subtitle.setTextData(
                        ZTextData.create(
                                type = 24,
                                textData = customAlertPopupData.subtitle
                        )
                )

                // The padding is added only when the flag is exactly true. It also zeroes the
                // left, right and bottom padding.
                if (customAlertPopupData.shouldAddCustomSubtitlePadding == true) {
                    subtitle2?.setPadding(0, getDimenPixelSize(
                            R.dimen.sushi_spacing_micro, itemView.context
                    ), 0, 0)
                }

                subtitle2?.setTextData(
                        ZTextData.create(
                                type = 13,
                                textData = customAlertPopupData.subtitle2
                        )
                )

                // Gravity is changed only when an alignment is given; otherwise each text keeps
                // its layout gravity.
                customAlertPopupData.title?.alignment?.let { title.gravity = getGravityFromAlignment(it) }
                customAlertPopupData.subtitle?.alignment?.let { subtitle.gravity = getGravityFromAlignment(it) }
                customAlertPopupData.subtitle2?.alignment?.let { subtitle2.gravity = getGravityFromAlignment(it) }
                ZTag.bindIfTextPresent(tagView, customAlertPopupData.tag)

                // The cross button is shown only when the flag is exactly true, so null hides it.
                crossButton.visibility = if (customAlertPopupData.shouldShowCrossButton == true) View.VISIBLE else View.GONE

                // Records whether the animation path took the image slot, so the static image path
                // below is skipped when it did.
                var imageSet = false
                // The id picks a branch. "pro" only widens the top margin of subtitle2. "nu" loops
                // the animation forever, pads the header, stretches the button to full width and
                // lets the image size itself. Any other id, including null, gets the page-side
                // margin.
                val isProPopup = customAlertPopupData.showingPopupId == "pro"
                val isNu = customAlertPopupData.showingPopupId == "nu"
                if (isProPopup) {
                    subtitle2?.setMarginsRes(
                            top = R.dimen.sushi_spacing_loose)
                } else if (isNu) {
                    successImage?.repeatCount = LottieDrawable.INFINITE
                    header?.setPaddingRes(bottom = R.dimen.sushi_spacing_extra)
                    subtitle2?.setMarginsRes(top = R.dimen.sushi_spacing_pico)
                    actionButton?.layoutParams?.width =
                            ViewGroup.LayoutParams.MATCH_PARENT
                    image?.layoutParams?.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                } else {
                    subtitle2?.setMarginsRes(top = R.dimen.sushi_spacing_page_side)
                }

                // The default binder runs first, so the padding set below for "text" or untyped
                // buttons overrides whatever padding the binder applied.
                ZButton.applyButtonDataDefault(actionButton, customAlertPopupData.actionButton)

                if (customAlertPopupData.actionButton?.type == "text" || customAlertPopupData.actionButton?.type == null) {
                    actionButton.setPadding(
                            getDimenPixelSize(R.dimen.sushi_spacing_macro, itemView.context),
                            getDimenPixelSize(R.dimen.sushi_spacing_mini, itemView.context),
                            getDimenPixelSize(R.dimen.sushi_spacing_macro, itemView.context),
                            getDimenPixelSize(R.dimen.sushi_spacing_mini, itemView.context)
                    )
                }

                // Inside with, this refers to the PopupViewHolder, the innermost receiver, not the
                // Activity.
                actionButton.setOnClickListener(
                        ClickDispatcher(customAlertPopupData, 15, this, activityWeakRef)
                )

                crossButton.setOnClickListener(
                        CreditsStripClickDispatcher(this, 28)
                )

                // A non-empty animation URL takes priority: the static image is hidden, and the
                // Lottie view is shown, played and marked as set. A null or empty URL falls
                // through to the static image.
                customAlertPopupData.imageData?.run {
                    animationData?.url?.takeIf { it.isNotEmpty() }?.let {
                        image?.visibility = View.GONE
                        successImage?.visibility = View.VISIBLE
                        successImage?.setAnimationFromUrl(it)
                        successImage?.let { lottieView ->
                            lottieView.playAnimation()
                            imageSet = true
                        }
                    }
                }

                if (!imageSet) {
                    // Needs a non-empty URL. For example, a url of "" hides both the static image
                    // and the Lottie view.
                    if (customAlertPopupData.imageData?.url != null && customAlertPopupData.imageData?.url.isNullOrEmpty().not()) {
                        image?.let { imageView ->
                            imageView.visibility = View.VISIBLE

                            // The size is overridden only when both width and height are present.
                            // Setting layoutParams again makes the view request a new layout.
                            if (customAlertPopupData.imageData?.width != null && customAlertPopupData.imageData?.height != null) {
                                imageView.layoutParams.apply {
                                    width = customAlertPopupData.imageData?.width?.convertIntegerValue()!!
                                    height = customAlertPopupData.imageData?.height?.convertIntegerValue()!!
                                    imageView.layoutParams = this
                                }
                            }

                            imageView.setImageData(
                                    ZImageData.fromImageData(
                                            imageData = customAlertPopupData.imageData
                                    ), null
                            )
                        }

                        // Hides the Lottie view so only the static image shows.
                        successImage?.visibility = View.GONE
                    } else {
                        image?.visibility = View.GONE
                        successImage?.visibility = View.GONE
                    }
                }

                // The margin below reads bgImage's visibility after loadImage runs, so it follows
                // whatever loadImage did with a null or present background image.
                bgImage.loadImage(customAlertPopupData.bgImage, 1f)

                val marginTop =
                    if (bgImage.isVisible) {
                        R.dimen.size_40
                    } else {
                        R.dimen.sushi_spacing_femto
                    }
                llContainer.setMarginsRes(top = marginTop, bottom = marginTop)

                // The impression event is sent right after the dialog shows, and only when
                // UiLibBridge.delegate is set.
                dialog?.show()

                if (UiLibBridge.delegate != null) {
                    TrackingProvider.TrackingProviderDefaults.trackEvent(
                        AnalyticsTrackingProvider(),
                        customAlertPopupData,
                        "impression",
                        customAlertPopupData.trackingHashMap
                    )
                }

                dialog?.setOnShowListener(BottomSheetShowListener(1))

                dialog?.setOnDismissListener(
                    PopupDismissListener(customAlertPopupData, 0)
                )

                // A timer is posted only when autoDismissTime is positive. The delay is seconds
                // times 1000 times ACCESSIBILITY_LEVEL: for example, 4 seconds gives 4000 ms times
                // that factor. The 1000L keeps the multiplication in Long.
                if (customAlertPopupData.autoDismissTime > 0) {
                    Handler(Looper.getMainLooper()).postDelayed(
                            DeferredUiAction(7, activityWeakRef, dialog),
                            customAlertPopupData.autoDismissTime * 1000L * ACCESSIBILITY_LEVEL)
                }
            }
        }
    }
}
