/*
 * Shows a tooltip popup anchored to a view after a configurable pause. It suspends for the
 * configured delay, then acts only if the lifecycle owner is still resumed, switching to the main
 * thread for all view work. It builds a TooltipDisplay, creates a PopupWindow whose content is a
 * ZTooltipView, and attaches the animator. It then measures and sizes the content, positions it
 * above or below the anchor, and dispatches tracking data. Finally it notifies the callback,
 * starts the animation and optionally dims the background. The popup must exist before the
 * animator is made, and it must be measured before it is shown.
 */
package com.zomato.android.zcommons.tooltip

import android.animation.Animator
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.utils.TooltipDismissListener
import com.zomato.ui.lib.utils.TooltipDisplay
import com.zomato.ui.lib.utils.TooltipViewDelegate
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.dimBackground
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun showToolTipAfterDelay(
    toolTipDataContainer: ZTooltipDataContainer,
    lifecycleOwner: LifecycleOwner,
    context: FragmentActivity,
    anchorView: View,
    snippetId: String?,
    interactionDelegate: ZTooltipView.TooltipInteraction,
    animatorProvider: (View, ToolTipConfigData?) -> Animator
) {
    val config = toolTipDataContainer.config
    // Falls back to 100 ms when the config or its delayInMillis is null.
    val delay = config?.delayInMillis ?: 100L
    delay(delay)
    // Checked after the delay so that a screen paused during the wait shows nothing.
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        // Popup creation, measuring and showing touch views, so they run on the main thread.
        withContext(Dispatchers.Main) {
            TooltipDisplay.TooltipBuilder(
                WeakReference(context),
                toolTipDataContainer,
                anchorView
            )
                .visible(
                    toolTipDataContainer.config?.dismissOnOutsideTouch ?: true
                )
                .extra(snippetId)
                .callback(
                    callback = TooltipInteractionDelegate(
                        interactionDelegate,
                        toolTipDataContainer
                    )
                )
                .build().apply {
                    // The popup is created only while the weakly held activity still exists and is
                    // neither finishing nor destroyed.
                    if (activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
                        popupWindow = anchorView.context?.let {
                            val tooltipViewDelegate = TooltipViewDelegate(this)
                            // Without tooltip data the popup is null, and every later step either
                            // null-guards it or requires non-null content, so nothing is shown.
                            if (toolTipDataContainer.tooltipData?.data != null) ZTooltipView(
                                it,
                                null,
                                0,
                                tooltipViewDelegate,
                                anchorView
                            ).apply {
                                setData(toolTipDataContainer)
                            }.run {
                                PopupWindow(
                                    it, null, 0,
                                    com.zomato.ui.lib.R.style.AppTheme
                                ).apply {
                                    // this@run is the ZTooltipView, which becomes the popup's
                                    // content.
                                    contentView = this@run
                                }
                            } else null
                        }

                        popupWindow?.setOnDismissListener(TooltipDismissListener(this))
                        popupWindow?.isOutsideTouchable = showing
                    }

                    popupWindow?.contentView?.let {
                        // Runs only after the popup exists, because the animator targets its
                        // content view.
                        animator = animatorProvider(it, toolTipDataContainer.config)
                    }

                    // The isShowing check keeps an already visible popup from being shown a second
                    // time.
                    if (interactionDelegate.isInteractive() && activityRef.get()?.isFinishing == false
                        && activityRef.get()?.isDestroyed == false && popupWindow?.contentView != null && popupWindow?.isShowing != true
                    ) {
                        val size = popupWindow?.contentView?.let {
                            val screenWidth =
                                activityRef.get()?.getScreenWidth() ?: 0
                            // With no usable screen width, the error is logged and a zero size is
                            // returned, so the popup width is left unchanged below.
                            if (screenWidth <= 0) {
                                AtomicLibInit.logException(Throwable("screen width is $screenWidth for popupwindow ${toolTipDataContainer.id}"))
                                return@let Size(0, 0)
                            }
                            val isFullWidth = toolTipDataContainer.config?.isFullWidth ?: false
                            // UNSPECIFIED specs let the content report its natural size.
                            it.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            // For example, with a screen 1080 wide and content measuring 1200, the
                            // width is 1080; a full-width tooltip always takes 1080.
                            val width = if (isFullWidth) screenWidth else min(
                                screenWidth,
                                it.measuredWidth
                            )
                            Size(width, it.measuredHeight)
                        } ?: Size(0, 0)
                        // The width is set only when it is positive; otherwise the popup keeps its
                        // existing width.
                        if (size.width > 0) popupWindow?.width = size.width

                        val alignmentMode = toolTipDataContainer.config?.alignment

                        val (xOnScreen, yOnScreen) = IntArray(2).apply {
                            anchorView.getLocationOnScreen(
                                this
                            )
                        }

                        popupWindow?.run {
                            // The x value subtracts half the popup width from the anchor's screen
                            // x. For example, an anchor at 300 and a width of 400 give 100.
                            showAtLocation(
                                anchorView, Gravity.CENTER_HORIZONTAL or Gravity.TOP,
                                xOnScreen - (size.width / 2),
                                when (alignmentMode) {
                                    // BOTTOM places the popup above the anchor. For example, an
                                    // anchor top of 800, a height of 200 and an offset of 16 give
                                    // 584; otherwise the popup sits at 800 plus the anchor height.
                                    ToolTipConfigData.Alignment.BOTTOM -> yOnScreen - (size.height) - (toolTipDataContainer.config?.bottomAlignmentYPositionOffset
                                        ?: 0)
                                    else -> yOnScreen + anchorView.height
                                }
                            )
                        }

                        AtomicLibInit.createTrackingProvider()?.dispatchTrackingData(toolTipDataContainer.tooltipData?.data)

                        callback?.onTooltipChanged(this)
                        // A running animator is cancelled before it is restarted, so each show
                        // starts from the beginning.
                        animator?.apply { if (isRunning) cancel() }
                        animator?.start()

                        // A null flag counts as false, so dimming happens only when it is
                        // explicitly true.
                        if (toolTipDataContainer.config?.dimBackground == true) {
                            popupWindow?.dimBackground()
                        }
                    }
                }

        }
    }
}
