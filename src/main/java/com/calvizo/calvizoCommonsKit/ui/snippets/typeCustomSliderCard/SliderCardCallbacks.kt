/*
 * Routes callbacks from several unrelated listener interfaces through one class that holds an
 * untyped target and data pair. Each override casts these to the objects it expects: a slider card
 * view holder, text field snippet, print preview fragment, profile fragment, chat listing fragment
 * or payment continuation. The same class also holds a file channel and an exclusive lock.
 * acquireFileLock opens and locks a file and returns an instance wrapping both, and
 * releaseFileLock frees them. Several interface methods are empty and ignore their arguments.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard

import android.content.Context
import android.view.HapticFeedbackConstants
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6Interaction
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.toolbar.ToolbarActionListener
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileFragment
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.models.ToolBarIconData
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.zomato.chatsdk.activities.fragments.ChatGenericListingFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ImageSetRunnable
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldInteraction
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippet
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import kotlinx.coroutines.CancellableContinuation
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.makePayment.MakePaymentListener
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo

/**
 * Both fields are untyped, so an instance works only for the callbacks that match the objects it
 * was built with. Any other callback throws ClassCastException.
 */
class SliderCardCallbacks(val target: Any, val data: Any)
    : StepperItemsListener
    , CrystalSnippetType6Interaction
    , ToolbarActionListener
    , V2ImageTextInteraction
    , TextFieldInteraction
    , MakePaymentListener {

    // Requires target to be a CustomSliderCardVH and data a HorizontalProductItemData. The action
    // lists passed in are ignored, and nothing happens if the holder has no interaction.
    override fun onItemsAdded(addedActions: ArrayList<ActionItemData>) {
        (target as CustomSliderCardVH).interaction?.onTypeCustomCartItemAdded(data as HorizontalProductItemData)
    }

    override fun onItemsRemoved(removedActions: ArrayList<ActionItemData>) {
        (target as CustomSliderCardVH).interaction?.onTypeCustomCartItemRemoved(data as HorizontalProductItemData)
    }

    // Any change to the action list is reported as a disabled-item click for the bound item,
    // whatever the new list holds.
    override fun onActionItemsChanged(newList: List<ActionItemData>) {
        (target as CustomSliderCardVH).interaction?.onTypeCustomCartItemDisabledClicked(data as HorizontalProductItemData)
    }

    override fun showTextLimitError() {
        with(target as TextFieldSnippet) {
            val tile = contentView
            val textData = this@SliderCardCallbacks.data as TextFieldData
            // Passes a count one above maxTextLength, so a limit of 50 gives 51. A null limit is
            // treated as 0, so the count is 1.
            applyCounterStyle(tile, (textData.maxTextLength ?: 0) + 1, textData.maxTextLength)
            tile?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            with(handler) {
                // Clearing every pending callback on this handler first means repeated limit
                // errors restart the delay, and only the latest runnable is queued.
                removeCallbacksAndMessages(null)
                postDelayed(ImageSetRunnable(7, target, textData), debounceMillis)
            }
        }
    }

    // Goes back only when the fragment's activity is a CalvizoPrintActivity. Otherwise the click
    // does nothing.
    override fun onLeftIconClick() {
        ((target as CalvizoPrintPreviewFragment).activity as? CalvizoPrintActivity)?.onBackPressed()
    }

    override fun onRightIconClick() {}

    // The second right icon and the right title share the same behaviour. Each runs the
    // ToolBarIconData click action only when one is set.
    override fun onRightIcon2Click() {
        (data as ToolBarIconData).clickAction?.run {
            ActionManager.performAction((target as CalvizoPrintPreviewFragment).context, this)
        }
    }

    override fun onRightLottieClick() {}

    override fun onRightTitleClick() {
        (data as ToolBarIconData).clickAction?.run {
            ActionManager.performAction((target as CalvizoPrintPreviewFragment).context, this)
        }
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        with(target as ProfileFragment) {
            val clickAction = data?.clickAction
            if (clickAction != null) {
                // The map is changed in place, so these keys stay in it for later clicks and for
                // anyone else holding the same map. A null title or tag stores a null value.
                val analyticsMap = this@SliderCardCallbacks.data as HashMap<String, Any?>
                analyticsMap["click_source"] = data?.title?.text?.lowercase()
                analyticsMap["available_update_version"] = data?.titleTag?.tagText?.text
                SafeAnalytics.logEventLegacy(analyticsMap)
                ActionManager.performAction(ViewUtils.getActivity(context), clickAction)
            }
            // Secondary actions run even when the snippet has no primary click action.
            ActionManager.performSecondaryActions(ViewUtils.getActivity(context), data?.secondaryClickActions)
        }
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType6?) {}

    override fun onToggleButtonClicked(toggleData: ToggleData?, data: CrystalSnippetDataType6?) {}

    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {}

    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {}

    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) {}

    override fun onCrystalSnippetType6RightItemClicked(buttonData: ActionItemData?, provider: SecondaryActionsProvider?, data: CrystalSnippetDataType6?) {}

    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {}

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {}

    // Requires data to be a LinearLayout. Null entries are dropped from the right button's
    // secondary actions before they are passed on.
    override fun onV2ImageTextSnippetType37RightButtonClicked(button: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?) {
        (target as ChatGenericListingFragment).i2((data as LinearLayout), actionItemData, button?.id, button?.rightButton?.identificationData?.id, button?.rightButton?.secondaryClickActions?.filterNotNull())
    }

    // Resumes the waiting coroutine only while it is still active.
    override fun onResult(paymentCompletedInfo: MakePaymentWithRetryCompleteInfo) {
        val continuation = target as CancellableContinuation<MakePaymentWithRetryCompleteInfo>
        // If the continuation is no longer active (cancelled or already resumed), the result is
        // dropped and onPayBillStart is not called.
        if (continuation.isActive) {
            (data as BasePaymentHelperImpl).onPayBillStart()
            continuation.resumeWith(kotlin.Result.success(paymentCompletedInfo))
        }
    }

    // Expects an instance built by acquireFileLock, with the channel as target and the lock as
    // data. The lock is released before the channel is closed, and IOExceptions are swallowed.
    fun releaseFileLock() {
        try {
            (data as FileLock).release()
            (target as FileChannel).close()
        } catch (ignored: IOException) {
        }
    }

    companion object {
        // Takes an exclusive lock on the lock file; returns null when it cannot be acquired.
        @JvmStatic
        fun acquireFileLock(context: Context): SliderCardCallbacks? {
            // These are declared outside the try so the cleanup after it can reach whatever was
            // opened before a failure.
            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                // The file sits in the app's private files directory, and mode "rw" creates it
                // when missing.
                fileChannel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                // lock() blocks until an exclusive lock on the whole file is granted. It throws
                // OverlappingFileLockException if this process already holds an overlapping lock
                // on the file.
                fileLock = fileChannel.lock()
                // The channel goes in as target and the lock as data, which is the pairing
                // releaseFileLock casts back.
                return SliderCardCallbacks(fileChannel, fileLock)
            } catch (ignored: IOException) {
            } catch (ignored: Error) {
            } catch (ignored: OverlappingFileLockException) {
            }
            // Reached only after one of the caught throwables, including any Error. The method
            // then frees whatever was opened and reports failure by returning null.
            if (fileLock != null) {
                try {
                    fileLock.release()
                } catch (ignored: IOException) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }
    }
}
