package com.zomato.android.zcommons.utils.ui

import android.view.View

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16

import java.lang.ref.WeakReference

/**
 * Base implementation of the snippet interaction callbacks, holding the activity only through a
 * WeakReference so a callback that outlives its screen does not keep it alive. Empty overrides are
 * deliberate no-ops that subclasses can override. Every handler tolerates a null payload by
 * passing null along the safe-call chain.
 */
open class BaseCommonsSnippetInteraction(private val activityWeakReference: WeakReference<FragmentActivity>) : IBaseCommonSnippetInteractionProvider {
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {}
    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        // Only this handler and a few others (type 30, type 10 right action 2, v3 type 15) run
        // inside withActivity, so they depend on the activity still being reachable. The other
        // handlers forward without that guard.
        withActivity {
            val clickAction = type?.stepper?.clickAction
            handleClickActionData(clickAction)
        }
    }
    /**
     * The click action comes from the snippet's own clickAction. A null snippet forwards null.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        val clickAction = type?.clickAction
        handleClickActionData(clickAction)
    }
    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, isFromFeed: Boolean) {}
    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, isFromFeed: Boolean) {}
    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {}
    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {}
    /**
     * This receives the ActionItemData directly rather than the snippet, so the caller has already
     * picked which action to run.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        withActivity {
            handleClickActionData(data)
        }
    }
    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        withActivity {
            handleClickActionData(type?.clickAction)
        }
    }
    /**
     * The snippet type argument is not read; only the supplied action data is forwarded.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        handleClickActionData(data)
    }
    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        handleClickActionData(data)
    }
    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        val clickAction = type?.clickAction
        handleClickActionData(clickAction)
    }
    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        handleClickActionData(data)
    }
    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        handleClickActionData(type?.clickAction)
    }
    override fun onV2ImageTextSnippetType60Clicked(type: V2ImageTextSnippetType60Data?) {
        handleClickActionData(type?.clickAction)
    }
    /**
     * The right button click and its ApiCallCallback are ignored here, so the callback is never
     * invoked by this base class.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, callback: ApiCallCallback?) {}
    override fun onV2ImageTextSnippetType63Clicked(type: V2ImageTextSnippetType63Data?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(type: V2ImageTextSnippetType64Data?) {
        handleClickActionData(type?.clickAction)
    }

    /**
     * extraData is not read; the action passed in is what runs for both the button and the
     * whole-snippet click.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, extraData: ZV2ImageTextSnippetType65Data?) {
        handleClickActionData(data)
    }

    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, extraData: ZV2ImageTextSnippetType65Data?) {
        handleClickActionData(data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, type: V2ImageTextSnippetType67Data?) {}

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {}


    override fun onV2ImageTextSnippetType70Clicked(type: ZV2ImageTextSnippetType70Data?) {
        handleClickActionData(type?.clickAction)
    }

    /**
     * This reads the right button's action, not the snippet's clickAction; the whole-snippet click
     * in the next handler is the one that uses clickAction.
     */
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionData(data?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionData(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.clickAction)
    }

    /**
     * When an increment is rejected, the action comes from the stepper's limitConfigData, not from
     * the stepper's own clickAction.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.stepper?.limitConfigData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.icon?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.image?.clickAction)
    }

    /**
     * Increment and decrement both forward the same stepper clickAction, so the handler alone
     * cannot tell which direction was tapped.
     */
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.stepper?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.stepper?.clickAction)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {}

    override fun onV2ImageTextSnippetType79TimerTick(id: String, millis: Long, format: String?) {}

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        handleClickActionData(type?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        handleClickActionData(type?.clickAction)
    }

    /**
     * Only the second right button is handled here, through rightButton2Data.
     */
    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        withActivity {
            handleClickActionData(type?.rightButton2Data?.clickAction)
        }
    }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {}
    override fun onV2Res10TopRightCircularIconClicked(title: String?, anchorView: View, data: IconData?) {}
    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {}
    override fun onV2Res17TopRightCircularIconClicked(title: String?, anchorView: View, data: IconData?) {}
    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    /**
     * The explicit null check returns early, so a timer that finishes without action data forwards
     * nothing.
     */
    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        if (data == null)
            return
        handleClickActionData(data)
    }

    /**
     * Same early return as the timer-complete handler: a tag tap without data does nothing.
     */
    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        if (data == null)
            return
        handleClickActionData(data)
    }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        handleClickActionData(data?.clickAction)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(type: V2TitleSubtitleSnippetDataType84?) {
        handleClickActionData(type?.clickAction)
    }

    /**
     * The tap is tracked only when rightButton is present. Tracking runs before the action, and
     * createTrackingProvider may return null, in which case the event is skipped. This handler
     * dispatches rightButton's action, not the snippet's own clickAction.
     */
    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        type?.rightButton?.let {
            AtomicLibInit.createTrackingProvider()?.trackEvent(it, "tap")
        }
        handleClickActionData(type?.rightButton?.clickAction)
    }

    /**
     * The dedicated right-button callback is a no-op; the right-button action runs from
     * onV2Type13ItemClicked instead.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, snippetLabelText: String?) {}
    override fun onV2Type28ItemClicked(type: V2ImageTextSnippetDataType28?) {}
    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        handleClickActionData(data?.clickAction)
    }

    override fun onV2Type68VideoStateChange(play: Boolean) {}
    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        handleClickActionData(type?.clickAction)
    }

    /**
     * The bottom button's action is used here, while the checkbox and snippet tap in the next
     * handler use the snippet clickAction.
     */
    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        handleClickActionData(type?.bottomButton?.clickAction)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {}
    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        withActivity {
            handleClickActionData(type?.clickAction)
        }
    }

    /**
     * The button's action takes precedence. The snippet's clickAction is used only when buttonData
     * or its clickAction is null. For example, with a button action A and a snippet action B, A
     * runs; with no button action, B runs.
     */
    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        val clickAction = type?.buttonData?.clickAction ?: type?.clickAction
        handleClickActionData(clickAction)
    }

}
