package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * `AlertDismissListener` — handles what should happen when a Z-styled alert is dismissed.
 *
 * This listener supports these cases:
 * - Finishing the page when the auto dismiss action asks for it
 * - Actionable dismissal via [dismissAlertAction] from [alertData]
 * - Normal dismissal with optional callback ([onDismissCallback])
 *
 * @property alertData Model containing config info for dismissal.
 * @property onDismissAction Invoked with the dismiss action defined in [alertData].
 * @property onDismissCallback Fallback handler if no dismiss action is defined.
 * @param dialog The dialog this listener belongs to.
 */
class AlertDismissListener(
    private val alertData: AlertData,
    private val context: Context,
    private val onDismissAction: ButtonActionHandler?,
    private val onDismissCallback: ((dialog: DialogInterface?) -> Unit)?,
    dialog: AlertDialog
) : DialogInterface.OnDismissListener
{

    /**
     * Called when dialog is dismissed.
     *
     * Behaves based on presence of dismiss logic in [alertData]:
     *
     * - If `autoDismissData.clickAction.actionType == "dismiss_page"` → Finishes the current activity.
     * - Else if `dismissAlertAction` exists → Triggers [onDismissAction] with it.
     * - Else → Executes [onDismissCallback] if provided.
     *
     * Announces the accessibility popup dismissed message via [AccessibilityUtils.announceForAccessibility].
     *
     * @param dialog The dialog instance that was dismissed.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // The dismissal is always announced, whichever branch below runs.
        AccessibilityUtils.announceForAccessibility(AtomicLibInit.appContext, AtomicLibInit.getString(R.string.accessibility_popup_dismissed))
        when{

            // dismiss_page closes the host activity, unless it is already finishing or destroyed,
            // and skips the other handlers.
            alertData.autoDismissData?.clickAction != null && alertData.autoDismissData?.clickAction?.actionType == "dismiss_page" -> {
                ViewUtils.getActivityFromContext(context)?.let { activity ->
                    @Suppress("KotlinConstantConditions")
                    if (!(activity.isFinishing or activity.isDestroyed)) {
                        activity.finish()
                    }
                }
            }
            // A dismiss action takes priority over the generic callback. Only one of the three
            // branches ever runs.
            alertData.dismissAlertAction != null -> {
                onDismissAction?.invoke(alertData.dismissAlertAction as ButtonData)
            }
            else -> {
                onDismissCallback?.invoke(dialog)
            }
        }
    }


}
