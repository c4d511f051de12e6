/*
 * Builds and shows a floating toast as a borderless, undimmed dialog whose window lets touches
 * outside it pass through. createView inflates the layout and binds colours, border, texts, icons,
 * image, click actions and an optional dashed-underlined suffix on the title. show wraps that view
 * in a FloatingToastDialog, places it at the top or bottom, and auto-dismisses it after a
 * ttl-derived delay unless ttl is "indefinite". The companion fields current and pendingDismiss
 * are shared by show, showOrReplace and dismissCurrent. current tracks the latest dialog, and
 * pendingDismiss holds the delayed show task that showOrReplace posts.
 */
package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DashedUnderLineSpan
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.lib.R
import java.lang.ref.WeakReference

/**
 * A dialog that also acts as an ActionClickListener by passing every action on to the listener it
 * was built with, if there is one.
 */
class FloatingToastDialog(
    val listener: ToastActionViewHolder.ActionClickListener?,
    context: Context,
) : Dialog(context), ToastActionViewHolder.ActionClickListener {
    /**
     * The window setup runs in init, before any content view is set. FLAG_NOT_TOUCH_MODAL lets
     * touches outside the dialog's bounds reach the windows behind it.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            )
            // Keep the content behind the toast undimmed
            this.clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            )
        }
    }

    /**
     * show copies data.ttl here. "indefinite" skips the auto-dismiss, and any other value,
     * including null, goes through ToastUtils.durationFromLength.
     */
    var ttl: String? = null

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        listener?.handleButtonClickInteraction(actionItemData)
    }

    companion object {
        /**
         * Weak, so the companion does not keep a dismissed dialog or its activity alive. It is
         * cleared only when the reference still points at the dialog being dismissed.
         */
        var current: WeakReference<FloatingToastDialog>? = null
        var pendingDismiss: Runnable? = null

        /**
         * Dismisses the tracked dialog only if it is showing and its activity is neither finishing
         * nor destroyed. current is reset whenever the reference still resolves, even if no
         * dismiss happened.
         */
        fun dismissCurrent() {
            pendingDismiss?.let { pendingDismiss -> Handler(Looper.getMainLooper()).removeCallbacks(pendingDismiss) }
            pendingDismiss = null
            current?.get()?.let {
                if (ToastUtils.isActiveAndValid(it, it.context)) it.dismiss()
                current = null
            }
        }

        fun createView(
            context: Context,
            data: ToastType2ActionData,
            listener: ToastActionViewHolder.ActionClickListener?,
        ): View {
            // It is inflated without a parent, so it gets no layout params from XML; they are set
            // explicitly near the end.
            val containerView = LayoutInflater.from(context).inflate(R.layout.floating_toast_snippet, null)
            val toastVH = ToastActionViewHolder(containerView, listener)

            toastVH.view.context?.let { ctx: Context ->
                val bgColor = ViewUtils2.getColorFromData(ctx, data.bgColor) ?: ViewUtils2.getColorFromToken(ctx, ColorToken.COLOR_BACKGROUND_SECONDARY)
                // A border radius in data is treated as dp and converted to pixels. Without one,
                // the sushi_spacing_micro dimension is used.
                val radius =
                    data.border?.radius?.let { ViewUtils2.dpToPx(it) } ?: toastVH.view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        .toFloat()
                // Only the first border colour is used. A missing or empty list falls back to the
                // white colour token.
                val borderColor = data.border?.colors?.let { getListItemOrNull(0, it) }
                val borderStrokeColor = ViewUtils2.getColorFromData(ctx, borderColor) ?: ViewUtils2.getColorFromToken(ctx, ColorToken.COLOR_BASE_WHITE)
                // The width is truncated to an Int, so 1.5 becomes 1. With no border, the stroke
                // width is 0.
                val borderStrokeWidth = data.border?.width?.toInt() ?: 0
                ViewUtils2.setRoundedBackground(toastVH.view, bgColor, radius, borderStrokeColor, borderStrokeWidth)
            }

            ViewUtils2.applyLayoutConfig(toastVH.view, data.layoutConfigData)
            ViewUtils2.setTextData(
                toastVH.titleView,
                ZTextData.Companion.create(23, data.title, textColorAttr = R.attr.color_text_inverse),
            )
            ViewUtils2.setTextData(
                toastVH.subtitleView,
                ZTextData.Companion.create(32, data.subtitle, textColorAttr = R.attr.themeColor400),
            )
            ViewUtils2.setIconData(toastVH.iconView, data.iconData)
            ViewUtils2.setIconData(toastVH.icon2View, data.iconData2)
            toastVH.rightActionButton?.let { button ->
                button.updateVisibility(data.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            }
            // The click listeners below forward to the listener argument, not to the dialog, and
            // each view with no action has its listener removed.
            val buttonClickAction = data.buttonData?.clickAction
            if (buttonClickAction != null) {
                toastVH.rightActionButton?.setOnClickListener {
                    toastVH.listener?.handleButtonClickInteraction(buttonClickAction)
                }
            } else {
                toastVH.rightActionButton?.setOnClickListener(null)
            }

            ViewUtils2.setImageData(toastVH.imageView, data.imageData, null)

            // setOnClickListener returns Unit, which is non-null, so the elvis branch runs only
            // when clickAction is null.
            data.clickAction?.let { clickAction ->
                toastVH.view.setOnClickListener {
                    toastVH.listener?.handleButtonClickInteraction(clickAction)
                }
            } ?: toastVH.view.setOnClickListener(null)

            toastVH.icon2View?.let { iconView ->
                val iconClickAction = data.iconData2?.clickAction
                if (iconClickAction != null) {
                    iconView.setOnClickListener {
                        toastVH.listener?.handleButtonClickInteraction(iconClickAction)
                    }
                } else {
                    // Clearing the listener does not reset clickability, so it is turned off
                    // explicitly. A tap on the icon then is not consumed by it and can reach the
                    // container.
                    iconView.setOnClickListener(null)
                    iconView.isClickable = false
                }
            }
            // This needs non-blank underlined text, a title text and a title view. It runs after
            // setTextData, so its setText replaces the plain title set above.
            data.underlinedText?.text?.takeIf { it.isNotBlank() }?.let { underlinedString ->
                data.title?.text?.let { baseTextString ->
                    toastVH.titleView?.let { baseTextView ->
                        val context = toastVH.view.context

                        // The underlined text is appended after the title with one space, so the
                        // span below runs from the last match of it to the end of the text.
                        val fullMessage = "$baseTextString $underlinedString"
                        val spannable =
                            SpannableStringBuilder(fullMessage).apply {
                                val text = underlinedString.nullToEmpty()
                                val config =
                                    DashedUnderlineConfig(
                                        color = ViewUtils2.getColorFromAttr(R.attr.color_text_inverse, context),
                                        dashLength = context.resources?.getDimension(R.dimen.sushi_spacing_micro) ?: 0f,
                                        dashGap = context.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f,
                                        strokeWidth = context.resources?.getDimension(R.dimen.border_stroke_width) ?: 0f,
                                        mOffsetY = context.resources?.getDimension(R.dimen.sushi_spacing_micro) ?: 0f,
                                    )

                                // Example: title "Order placed" and underlined "Undo" give "Order
                                // placed Undo" (17 chars). lastIndexOf returns 13, so the span
                                // covers 13 to 17.
                                setSpan(
                                    DashedUnderLineSpan(
                                        text = text,
                                        config = config,
                                    ),
                                    fullMessage.lastIndexOf(underlinedString),
                                    length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            }
                        baseTextView.setText(SpannableString(spannable), TextView.BufferType.SPANNABLE)
                    }
                }
            }

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            containerView.layoutParams =
                ViewGroup.LayoutParams(
                    -1,
                    -2,
                )

            containerView.alpha = 0.9f // Light transparency
            return containerView
        }

        fun show(
            context: Context,
            data: ToastType2ActionData,
            listener: ToastActionViewHolder.ActionClickListener?,
        ) {
            val dialog = FloatingToastDialog(listener, context)
            val view = createView(context, data, listener)
            dialog.ttl = data.ttl
            data.position

            dialog.setContentView(view)
            // current is set before show(), so showOrReplace and dismissCurrent already see the
            // new dialog.
            current = WeakReference(dialog)

            val position = data.position
            val screenWidth = ViewUtils2.getScreenWidth(dialog.context)
            // The dialog is as wide as the screen minus the page side spacing on both sides.
            val dialogWidth = screenWidth - dialog.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * 2

            dialog.window?.apply {
                attributes?.apply {
                    // Any position other than "bottom", including null, shows the toast from the
                    // top. Both offsets scale with screen width, not height; a 1080 px wide screen
                    // gives y = 216 at the bottom and 108 at the top.
                    if (position == "bottom") {
                        windowAnimations = R.style.DialogAnimation
                        gravity = Gravity.BOTTOM
                        y = screenWidth / 5
                    } else {
                        windowAnimations = R.style.DialogAnimationFromTop
                        gravity = Gravity.TOP
                        y = screenWidth / 10
                    }
                    dimAmount = 0.0f
                    dialog.window
                        ?.setLayout(
                            dialogWidth,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                        )
                    x = 0
                }
            }
            dialog.show()

            // With ttl "long", the dialog is dismissed after 3000 ms, and with null after 2000 ms.
            // The delayed check uses the caller's context to decide whether the host activity is
            // still usable.
            if (dialog.ttl != "indefinite") {
                Handler(dialog.context.mainLooper).postDelayed(
                    {
                        if (ToastUtils.isActiveAndValid(dialog, context)) {
                            dialog.dismiss()
                            // A replacement toast may already own current, so it is cleared only
                            // if it still points here.
                            if (current?.get() === dialog) current = null
                        }
                    },
                    ToastUtils.durationFromLength(dialog.ttl),
                )
            }

            // This covers dismissals from any source, including the timer and dismissCurrent, with
            // the same identity guard.
            dialog.setOnDismissListener {
                if (current?.get() === dialog) current = null
            }
        }

        fun showOrReplace(
            context: Context,
            data: ToastType2ActionData,
            listener: ToastActionViewHolder.ActionClickListener?,
        ) {
            val existingDialog = current?.get()

            // A live toast is dismissed, and the new one is posted 350 ms later instead of being
            // shown at once.
            if (existingDialog != null && ToastUtils.isActiveAndValid(existingDialog, context)) {
                current?.get()?.dismiss()

                // If no activity can be found from the context, the old toast is dismissed,
                // nothing new is scheduled, and the method still returns.
                ViewUtils2.getActivityFromContext(context)?.let { activity ->
                    pendingDismiss?.let { Handler(activity.mainLooper).removeCallbacks(it) }

                    val showTask =
                        Runnable {
                            pendingDismiss = null
                            // These are checked again when the task runs, because the activity or
                            // current may have changed during the delay. A toast that is still
                            // showing by then is left in place and the new data is dropped.
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                if (current?.get()?.isShowing != true) {
                                    show(context, data, listener)
                                }
                            }
                        }

                    pendingDismiss = showTask
                    Handler(activity.mainLooper).postDelayed(showTask, 350)
                }
                return
            }

            val activity = context as? Activity
            // A context that is not an Activity makes activity null, so both checks pass and the
            // toast is shown.
            if (activity?.isDestroyed != true && activity?.isFinishing != true) {
                pendingDismiss?.let { Handler(context.mainLooper).removeCallbacks(it) }
                pendingDismiss = null
                show(context, data, listener)
            }
        }
    }
}
