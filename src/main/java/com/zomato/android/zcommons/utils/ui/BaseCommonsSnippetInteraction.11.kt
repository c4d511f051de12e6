package com.zomato.android.zcommons.utils.ui

import android.view.View

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.utils.NudgeInfoData

import java.lang.ref.WeakReference

/**
 * Fallback handler for the common snippet callbacks: every handled event is forwarded to
 * launchActionItemData or handleClickAction, and every other event is a deliberate no-op. Handlers
 * with an empty body drop the event silently, so a screen that needs one of them must override it
 * or handle it elsewhere.
 */
class BaseCommonsSnippetInteraction(
    activity: FragmentActivity?
) : IBaseCommonSnippetInteractionProvider {

    /**
     * Holding the activity weakly lets this handler outlive the screen without keeping it in
     * memory. Once the activity is collected, or if null was passed in, runWithActivity has
     * nothing to run against.
     */
    private val activityWeakReference = WeakReference(activity)

    override fun onZV4ImageTextSnippetType1Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    /**
     * Only the button's clickAction is used; extras is ignored.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(button: ButtonData?, extras: Int?) {
        launchActionItemData(button?.clickAction)
    }

    /**
     * The rating value is not forwarded, so the launched action is the same whatever rating was
     * chosen.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(float: Int, data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        launchActionItemData(data?.button?.clickAction)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) {

    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        launchActionItemData(data?.clickAction)
    }

    /**
     * The view is unused; only the snippet's clickAction matters.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view : View?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(button : ButtonData?) {
        launchActionItemData(button?.clickAction)
    }

    /**
     * The explicit actionItemData wins over anything carried in data, which is ignored here.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(
        actionItemData: ActionItemData?,
        data: V2ImageTextSnippetDataType19?
    ) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view : View, data: V2ImageTextSnippetDataType20?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        // Any null link in the copy container chain yields a null action, which is passed on as
        // is.
        launchActionItemData(data?.copyContainer?.copyIcon?.clickAction)
    }

    /**
     * This path goes through runWithActivity and hands the activity to handleClickAction, unlike
     * most handlers, which call launchActionItemData directly. When no activity is held, the click
     * does nothing.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        runWithActivity {
            handleClickAction(it, data?.clickAction)
        }
    }

    /**
     * The launch is wrapped in runWithActivity, so a tap after the activity is gone is dropped.
     * The lambda does not use the activity it receives.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view : View, data: V2ImageTextSnippetDataType40?) {
        runWithActivity {
            // map link clicked
            launchActionItemData(data?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        // TODO : Implement this method
    }

    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        launchActionItemData(data?.bottomButton?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        launchActionItemData(data?.topContainer?.clickAction)
    }

    /**
     * The type 47 res card passes a type 2 data object and reads its actionitemData field, not a
     * clickAction.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        launchActionItemData(data?.actionitemData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {

    }

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {

    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {

    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType46Clicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {

    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {

    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        iconData: Any?,
        data: Any?
    ) {

    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) {
        // ignored for now
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        // The nested button's action is used, not the snippet-level clickAction handled by
        // onZV3ImageTextSnippetType59Clicked.
        launchActionItemData(data?.middleContainer?.button?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        launchActionItemData(data?.bottomButton?.clickAction)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        launchActionItemData(data?.clickAction)
    }

    /**
     * This is the only handler here whose data parameter is non-null, so there is no safe call
     * before clickAction.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        launchActionItemData(data.clickAction)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        // Only the right tag's action is launched; the snippet's own clickAction belongs to
        // onZV3ImageTextSnippetType42Clicked.
        launchActionItemData(data?.rightTag?.clickAction)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        data: V2ImageTextSnippetDataType74?
    ) {
        // As with type 40, the wrapper only gates on the activity being present; the launch itself
        // does not take the activity.
        runWithActivity {
            launchActionItemData(data?.clickAction)
        }
    }

    /**
     * Decrease and increase dispatch the same stepper clickAction, so the action alone cannot tell
     * which direction was tapped. Any direction-specific behaviour would have to come from the
     * action's own payload.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        runWithActivity {
            handleClickAction(it, data?.stepper?.clickAction)
        }
    }

    /**
     * Same action as the decrease handler; keep the two in step when changing either.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        runWithActivity {
            handleClickAction(it, data?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionItemData: ActionItemData?,
        button: ButtonData?
    ) {
        // TODO : Implement this method
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        // The first bottom button's action is read from the snippet data. The second button,
        // below, receives its action directly.
        launchActionItemData(data?.bottomContainer?.button?.clickAction)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    /**
     * The type 43 input callbacks (button, checkbox, focus, keyboard, animation, title) are all
     * ignored here, so any form state they report is not tracked by this handler.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        message: String?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        checkBoxToggled: Boolean,
        data: V3ImageTextSnippetDataType43?,
        message: String?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(
        identifier: String?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        clickAction: Boolean
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        identifier: String?,
        keyboardFooterPayload: KeyboardFooterPayload?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {

    }

    override fun onZVideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {

    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    /**
     * The view is unused; only data is launched.
     */
    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
        launchActionItemData(data)
    }

    /**
     * Impression and nudge callbacks do no work in this handler, so they produce no tracking or
     * tooltip display from here.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    /**
     * None of the res type 16 callbacks launch their actionItemData here, even though most of them
     * receive one, so taps on that card do nothing unless a screen overrides them.
     */
    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {

    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {

    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

}
