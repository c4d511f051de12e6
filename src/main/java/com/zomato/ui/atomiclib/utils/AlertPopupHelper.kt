/*
 * Builds, styles and shows a custom alert dialog from an AlertData model by inflating a popup
 * layout and binding it through PopupViewHolder. showAlertDialog works in a fixed order. It
 * creates the dialog and attaches a ButtonClickHandler and holder, then binds the background, the
 * icon or image, the texts, a Lottie animation, up to three buttons and a bottom container. After
 * that it dispatches tracking, shows the dialog, schedules an optional auto-dismiss, attaches the
 * dismiss listener and resizes the window. The caller's ButtonActionHandler goes to both the
 * ButtonClickHandler and the AlertDismissListener. showAlertDialogIfAllowed adds a check that the
 * activity is still alive.
 */
package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.recycler.AlertButtonClickListener
import com.zomato.ui.atomiclib.utils.recycler.PopupViewHolder
import com.zomato.ui.snippet.core.R.attr
import com.zomato.ui.snippet.core.R.color
import com.zomato.ui.snippet.core.R.dimen

/**
 * Universal Magic Popup Utility
 *
 * This class provides a flexible system for displaying a universal alert dialog
 * across any feature or module. It allows full customization via [AlertData],
 * supports up to 3 buttons, an optional image, and handles button styling,
 * auto-dismiss, cancel/dismiss callbacks, and analytics tracking.
 *
 * Use [showAlertDialog] to display the dialog dynamically in any screen.
 */

object AlertPopupHelper {

    /**
     * Shows a universal alert dialog with customizable content and actions.
     *
     * @param data The [AlertData] containing title, message, button actions and display logic.
     * @param context The context from which the dialog is launched.
     * @param actionHandler A function that handles the actions from any button clicks.
     * @param onCancelCallback Invoked when the dialog is cancelled.
     * @param onDismissCallback Handed to the dismiss listener of the dialog.
     * @return AlertDialog instance (nullable if no data is provided).
     */
    fun showAlertDialog(
        data: AlertData?,
        context: Context,
        actionHandler: ButtonActionHandler?,
        onCancelCallback: ((Any?) -> Unit)? = null,
        onDismissCallback: ((Any?) -> Unit)? = null
    ): AlertDialog? {
        // Null data returns null before any view is inflated, so callers must handle a null
        // dialog.
        if (data == null) return null

        // The layout is inflated with no parent, and the dialog builder takes ownership of it
        // through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_custom_popup_dialog, null, false)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)

        // Only fires on cancellation (back press or outside touch when allowed), not on
        // programmatic dismiss; the dismiss path is wired separately further down.
        builder.setOnCancelListener {
            onCancelCallback?.invoke(it)
        }

        val dialog = builder.create()

        // A transparent window background lets the rounded card background set below show its
        // corners instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The handler gets the same dialog that is shown, and the holder receives it so button
        // bindings can reach the dialog and actionHandler.
        val alertInteractionHandler =
            ButtonClickHandler(
                context = context,
                dialog = dialog,
                actionHandler = actionHandler,
                data = data
            )
        val binder = PopupViewHolder(view, alertInteractionHandler)

        // This one radius is reused for the card, the image corners and the bottom container, so
        // they stay visually aligned.
        val defaultRadius = binder.size12

        // isBlocking true makes the dialog non-cancelable; null or false keeps it cancelable.
        dialog.setCancelable(data.isBlocking != true)
        dialog.setCanceledOnTouchOutside(data.cancellableOnOutsideTouch != false) // default to true

        val itemContext = binder.itemView.context

        // Background color
        val cardBgColor =
            ViewUtils2.resolveColor(itemContext, data.bgColor)
                ?: ViewUtils2.getColorFromToken(binder.itemView.context, ColorToken.COLOR_SURFACE_PRIMARY)
        ViewUtils2.setBackgroundWithRadius(cardBgColor, defaultRadius, binder.itemView)

        // The icon-font glyph and the image are alternatives: the icon is bound only when no image
        // is given, and otherwise the image view is sized and loaded.
        if (data.image == null) {
            binder.popupIcon?.apply {
                text = data.icon?.code
                ViewUtils2.resolveColorOrNull(itemContext, data.icon?.color).let {
                    setTextColor(it ?: ViewUtils2.getDefaultTextColor(itemContext))
                }
                // Evaluated after the text is assigned, so a null or blank icon code hides the
                // icon view.
                visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        } else {
            binder.alertImage.apply {
                // Width is applied for any value, but height only when it is above zero; for
                // example height 0 keeps the layout's own height.
                data.image?.width?.let { layoutParams.width = ViewUtils2.dpToPx(it) }
                data.image?.height?.takeIf { it > 0 }?.let { layoutParams.height = ViewUtils2.dpToPx(it) }
                ViewUtils2.loadImage(this, data.image, null)
            }
        }

        binder.fullImage.apply {
            ViewUtils2.loadImage(this, data.fullImage, null)
        }

        binder.fullBgImage.apply {
            ViewUtils2.loadImage(this, data.fullBgImage, null)
        }

        if (data.fullBgImage != null) {
            ViewUtils2.applyCornerRadius(0, defaultRadius, binder.fullBgImage)
        }

        ViewUtils2.setCornerRadius(0, defaultRadius, binder.fullImage)

        // Title
        binder.popupTitle?.apply {
            setTextData(
                ZTextData.create(
                    textData = data.title,
                    defaultSize = 25,
                    defaultColor = attr.color_text_default,
            ))

            gravity = data.title?.alignment?.let { ViewUtils2.getGravityForAlignment(it) } ?: Gravity.CENTER
        }

        binder.popupSubtitle2?.apply {
            bindTextData(
                ZTextData.create(
                    textData = data.subtitle2,
                    defaultSize = 25,
                    defaultColor = attr.color_text_default
                )
            )
            gravity = data.title?.alignment?.let { ViewUtils2.getGravityForAlignment(it) } ?: Gravity.CENTER
        }

        // Optional background image behind alert
        binder.bgImage.apply {
            ViewUtils2.loadImage(this, data.bgImage, null)
            ViewUtils2.setCornerRadius(0, defaultRadius, this)
        }

        // Main message
        binder.popupMessage?.apply {
            setTextData(
                ZTextData.create(
                    textData = data.message,
                    defaultSize = 25,
                    defaultColor = attr.color_text_default
                )
            )

            // Alignment falls back to centred when the message or its alignment is null.
            gravity = data.message?.alignment?.let { ViewUtils2.getGravityForAlignment(it) } ?: Gravity.CENTER
        }

        // Subtitle1: optional subtitle
        data.subtitle1
            ?.let { subtitle1 ->
                binder.popupSubtitle1?.apply {
                    visibility = View.VISIBLE
                    setTextData(
                        ZTextData.create(
                            textData = subtitle1,
                            defaultSize = 25,
                            defaultColor = attr.color_text_default
                        )
                    )
                }
            // Hide if no subtitle is provided
            } ?: binder.popupSubtitle1?.setVisibility(View.GONE)

        // Message left image (supports custom width/height)
        binder.popupMessageLeftImage.apply {
            // Explicit dp sizes win; a missing width or height falls back to the holder's
            // leftImageSize. For example, width 24 with no height gives dpToPx(24) by
            // leftImageSize.
            data.messageLeftImage?.let { img ->
                layoutParams.width = img.width?.let { ViewUtils2.dpToPx(it) } ?: binder.leftImageSize
                layoutParams.height = img.height?.let { ViewUtils2.dpToPx(it) } ?: binder.leftImageSize
            }
            ViewUtils2.loadImage(this, data.messageLeftImage, null)
        }

        binder.apply{
            // The animation source comes from data.image, so a Lottie animation can only appear
            // when an image model is supplied.
            val lottieData = data.image?.animationData
            val lottieUrl = lottieData?.url

            if (!lottieUrl.isNullOrBlank()) {
                // Default size
                val size = size100

                // Float sizes are truncated before the dp conversion; for example 80.7 becomes
                // dpToPx(80), and a missing value uses size100.
                val lottieWidth = lottieData?.width?.toInt()?.let { ViewUtils2.dpToPx(it) } ?: size
                val lottieHeight = lottieData?.height?.toInt()?.let { ViewUtils2.dpToPx(it) } ?: size

                ViewUtils2.setDimensions(lottieAnimationView, lottieWidth, lottieHeight)

                lottieAnimationView.visibility = View.VISIBLE
                lottieAnimationView.setAnimationFromUrl(lottieUrl)
                // With no repeat count the animation loops indefinitely.
                lottieAnimationView.repeatCount = lottieData?.repeatCount ?: LottieDrawable.INFINITE
            }else{
                lottieAnimationView.visibility = View.GONE
            }

        }

        val positiveAction = data.positiveAction

        val separator1 = binder.separator1

        val positiveBtn = binder.positiveButton
        positiveAction?.let { actionData ->
            positiveBtn?.visibility = View.VISIBLE

            // The hide flag takes priority over the visibility flag, and both missing means
            // visible. For example, hideSeparator1 = true gives GONE whatever separator1Visibility
            // is.
            separator1?.visibility = if (data.hideSeparator1?.not() ?: data.separator1Visibility ?: true) View.VISIBLE else View.GONE

            separator1?.let {
                it.setSeparatorBackground(
                    separator1ColorData = data.separator1ColorData,
                    separator1GradientColorData = data.separator1GradientColorData,
                    resourceColor = ContextCompat.getColor(itemContext, color.sushi_grey_200)
                )
            }

            binder.bindButton(positiveBtn, actionData)
            // The trailing integer is 0 for positive, 1 for negative and 2 for neutral, so each
            // listener can tell which action slot it belongs to.
            positiveBtn.setOnClickListener(
                AlertButtonClickListener(binder, data, actionData, 0)
            )
        } ?: run {
            positiveBtn?.visibility = View.GONE
            separator1?.visibility = View.GONE
        }

        val negativeAction = data.negativeAction

        val separator2 = binder.separator2

        val negativeBtn = binder.negativeButton
        negativeAction?.let { actionData ->
            negativeBtn?.visibility = View.VISIBLE

            // This uses the same precedence as separator1. Here only visibility is set; no custom
            // background is applied.
            separator2?.visibility = if (data.hideSeparator2?.not() ?: data.separator2Visibility ?: true) View.VISIBLE else View.GONE

            binder.bindButton(negativeBtn, actionData)
            negativeBtn.setOnClickListener(
                AlertButtonClickListener(binder, data, actionData, 1)
            )
        } ?: run {
            negativeBtn?.visibility = View.GONE
            separator2?.visibility = View.GONE
        }

        val neutralAction = data.neutralAction

        val separator3 = binder.separator3

        val neutralBtn = binder.neutralButton
        neutralAction?.let { actionData ->
            neutralBtn?.visibility = View.VISIBLE

            separator3?.visibility = if (data.hideSeparator3?.not() ?: data.separator3Visibility ?: true) View.VISIBLE else View.GONE
            binder.bindButton(neutralBtn, actionData)
            neutralBtn.setOnClickListener(
                AlertButtonClickListener(binder, data, actionData, 2)
            )
        } ?: run {
            neutralBtn?.visibility = View.GONE
            separator3?.visibility = View.GONE
        }

        val bottomContainerData = data.bottomContainer
        // The bottom container gets a rounded background only if its colour resolves. The radius
        // array zeroes the first four entries and gives the card radius to the last four. In
        // Android's corner-radii order, that rounds only the lower corners to match the card.
        ViewUtils2.resolveColorOrNull(itemContext, bottomContainerData?.bgColor)?.let { color ->
            ViewUtils2.setRoundedBackground(
                binder.bottomContainer,
                bgColor = color,
                radius = floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    defaultRadius.toFloat(),
                    defaultRadius.toFloat(),
                    defaultRadius.toFloat(),
                    defaultRadius.toFloat()
                )
            )
        } ?: run{
            // An unresolved colour leaves the container transparent, so the card background shows
            // through.
            binder.bottomContainer?.setBackgroundColor(
                ContextCompat.getColor(
                    itemContext,
                    color.color_transparent
                )
            )
        }

        val titleData = bottomContainerData?.titleData
        val tvContainer = binder.tvBottomContainer
        // The bottom strip is shown only when both the title data and its text view exist;
        // otherwise both are hidden.
        if (titleData != null && tvContainer != null) {
            tvContainer.visibility = View.VISIBLE
            binder.bottomContainer?.visibility = View.VISIBLE

            tvContainer.setTextDataSimple(
                ZTextData.create(
                    textData = titleData,
                    defaultSize = 13,
                    )
            )
        } else {
            tvContainer?.visibility = View.GONE
            binder.bottomContainer?.visibility = View.GONE
        }

        // Extra loose top and bottom padding is added only when a full background image is set.
        if(data.fullBgImage != null){
            ViewUtils2.setPaddingDimens(
                binder.container,
                topPadding = dimen.sushi_spacing_loose,
                bottomPadding = dimen.sushi_spacing_loose
            )
        }

        // Tracking is dispatched once per call, before the dialog is shown, and is skipped when no
        // provider is created.
        val eventHandler = AtomicLibInit.createTrackingProvider()
        eventHandler?.dispatchTrackingData(data)

        // show() runs before the auto-dismiss timer and window attributes, so the timer counts
        // from display and the window already exists when resized.
        dialog.show()

        // Seconds are truncated to an integer, then multiplied by 1000 and by
        // AccessibilityUtils.ACCESSIBILITY_LEVEL. For example, 3.9 seconds schedules 3000 times
        // that factor in milliseconds on the main looper.
        data.autoDismissData?.timeInSeconds?.toInt()?.let {
            Handler(Looper.getMainLooper()).postDelayed(
                DeferredUiAction(
                    17,
                    context,
                    dialog
                ),
                (it * 1000L * AccessibilityUtils.ACCESSIBILITY_LEVEL)
            )
        }

        // This replaces any dismiss listener the builder set. It runs on every dismissal,
        // including the auto-dismiss above and cancellation.
        dialog.setOnDismissListener(
            AlertDismissListener(
                data,
                context,
                actionHandler,
                onDismissCallback,
                dialog
            )
        )

        // Copying the current attributes keeps everything else intact, so only width and,
        // optionally, dim amount change.
        val params = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
            // Width is 80% of the screen width in pixels; for example, a 1080 px screen gives 864
            // px.
            width = (ViewUtils2.getScreenWidth(context) * 0.8).toInt()

            // Dim amount is overridden only when the data provides one; otherwise the copied value
            // stays.
            data.dimAmount
                ?.toFloat()?.let {
                    dimAmount = it
                }

        }

        dialog.window?.attributes = params
        return dialog
    }

    fun showAlertDialogIfAllowed(
        data: AlertData?,
        context: Context?,
        actionHandler: ButtonActionHandler,
        onCancelCallback: ((Any?) -> Unit)? = null,
        onDismissCallback: ((Any?) -> Unit)? = null
    ) {
        // The dialog is shown only for a non-null context whose activity is not gone. No dialog is
        // returned, so callers cannot dismiss it through this path.
        if (context != null && !CommonUtilsKt.isActivityGone(ViewUtils2.getActivityFromContext(context))) {
            showAlertDialog(data, context, actionHandler, onCancelCallback, onDismissCallback)
        }
    }
}
