/*
 * Routes clicks for many different snippet views through one View.OnClickListener. The
 * constructor's clickType picks which concrete class the container is cast to and which
 * interaction callback gets that snippet's data or click action. Each branch reads the container's
 * data when the click happens, so the latest bound data is used. Some branches also toggle state
 * or send analytics through AnalyticsTrackingProvider, which only happens when
 * UiLibBridge.delegate is set. The casts are unchecked, so a clickType that does not match the
 * container's class throws ClassCastException, and any value outside 0 to 28 falls through to the
 * pill snippet branch.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.ZV3ImageTextSnippetType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.ZV3ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.ZV3ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.ZV3ImageTextSnippetType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type11.ZV4ImageTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type12.ZV4ImageTextType12SnippetVH
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.ZV4ImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.ZV4ImageTextSnippetType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.ZV4ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type2.V4ImageTextSnippetType2VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.ZV4ImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetType4VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetType7VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.ZV4ImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.inforail.type5.ZInfoRailType5
import com.zomato.ui.lib.organisms.snippets.inforail.type7.ZInfoRailType7
import com.zomato.ui.lib.organisms.snippets.inforail.type9.ZInfoRailType9
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.instructions.v4.V2CheckboxInstructionPillView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultiLineTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultiLineTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.onboarding.InputSnippetTypeFieldsVH
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1

/**
 * The container is the snippet view that owns this listener and is read on every click. clickType
 * is fixed at construction and must match that view's class.
 */
class ImageTextClickListener(
    val container: ViewGroup,
    val clickType: Int
) : View.OnClickListener {

    /**
     * The clicked view v is only used by branch 19, for haptic feedback; every other branch works
     * only from container.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            // Only the click action is passed on, not the whole snippet data, so a null
            // snippetData sends a null action rather than skipping the callback.
            0 -> {
                (container as ZV3ImageTextSnippetType47).interaction?.onV3Type47Clicked(container.snippetData?.clickAction)
            }
            // The second argument is always false for clicks that come through this listener.
            1 -> {
                (container as ZV3ImageTextSnippetType49).interaction?.onV3ImageTextSnippetType49Clicked(container.snippetData, false)
            }
            2 -> {
                (container as ZV3ImageTextSnippetType58).interaction?.onZV3ImageTextSnippetType58Clicked(container.data)
            }
            3 -> {
                (container as ZV3ImageTextSnippetType67).interaction?.onV3ImageTextSnippetType67Click(container.snippetData?.clickAction)
            }
            4 -> {
                (container as ZV3ImageTextSnippetType71).interaction?.onV3Type71ButtonClick(container.data?.buttonData?.clickAction)
            }
            5 -> {
                (container as ZV4ImageTextSnippetType8).interaction?.onZV4ImageTextSnippetType8Clicked(container.snippetData)
            }
            6 -> {
                (container as ZV4ImageTextSnippetType11).interaction?.onV4ImageTextSnippetType11Clicked(container.currentData?.clickAction)
            }
            // The cast still runs, so pairing clickType 7 with any other container class throws,
            // even though nothing is called.
            7 -> {
                // This snippet has no click handling of its own
                container as ZV4ImageTextType12SnippetVH
            }
            8 -> {
                (container as ZV4ImageTextSnippetType14).let { view ->
                    view.data?.apply {
                        // Flips the selection flag in the data object: true becomes false and
                        // false becomes true, while null stays null because of the safe call.
                        isSelected = isSelected?.not()
                    }

                    // The listener is called after the flip, so it receives the data with the new
                    // selection state.
                    view.listener?.onV4ImageTextSnippetType14Clicked(view.data)
                }
            }
            9 -> {
                (container as ZV4ImageTextSnippetType17).snippetData?.let {
                    // Unlike most branches, the callback is skipped entirely when snippetData is
                    // null.
                    container.interaction?.onV4ImageTextSnippetDataType17Clicked(it)
                }
            }
            10 -> {
                (container as ZV4ImageTextSnippetType19).interaction?.onV4ImageTextSnippetType19Clicked(container.snippetData?.clickAction)
            }
            11 -> {
                (container as V4ImageTextSnippetType2VH).interaction?.handleV4Type2SnippetClick(container.snippetData?.clickAction)
            }
            12 -> {
                (container as ZV4ImageTextSnippetType3).let {
                    it.actionListener?.onSnippetViewClicked(it.snippetData?.clickAction)
                    // Tracking only happens when a bridge delegate is set, and a new
                    // AnalyticsTrackingProvider is created for each click.
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackWithDataProvider(container.snippetData)
                    }
                }
            }
            13 -> {
                (container as V4ImageTextSnippetType4VH).let {
                    it.interaction?.onV4ImageTextSnippetType4Clicked(it.snippetData)
                }
            }
            14 -> {
                (container as V4ImageTextSnippetType7VH).let {
                    it.interaction?.onV4ImageTextSnippetType7Clicked(it.snippetData)
                }
            }
            15 -> {
                (container as ZV4ImageTextSnippetType9).interaction?.onV4ImageTextSnippetType9Clicked(container.data)
            }
            16 -> {
                (container as ZInfoRailType5).apply {
                    interaction?.onInfoRailType5ButtonClicked(infoRailData)
                    if (UiLibBridge.delegate != null) {
                        // Only the button's data is tracked here, not the whole infoRailData that
                        // the interaction receives.
                        AnalyticsTrackingProvider().trackWithDataProvider(infoRailData?.buttonData)
                    }
                }
            }
            17 -> {
                (container as ZInfoRailType7).let {
                    it.interaction?.onInfoType7ButtonClicked(it.data?.button)
                }
            }
            18 -> {
                // This branch tracks before notifying the interaction, which is the reverse of the
                // order in branches 12 and 16. The container is cast separately for tracking and
                // for the callback.
                if (UiLibBridge.delegate != null) {
                    val tracker = AnalyticsTrackingProvider()
                    (container as ZInfoRailType9).let {
                        tracker.trackWithDataProvider(it.data?.bottomButton)
                    }
                }
                (container as ZInfoRailType9).let {
                    it.interaction?.onInfoRailType9ButtonClick(it.data?.bottomButton)
                }
            }
            19 -> {
                // Haptic feedback uses the clicked view, and the safe call skips it when v is
                // null.
                v?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                (container as ZInputTextType4).let {
                    it.interaction?.onEditButtonClick(it.inputTextData?.bottomContainer?.button?.clickAction)
                }
            }
            20 -> {
                (container as V2CheckboxInstructionPillView).apply {
                    // The listener is notified before any toggle, so it sees the checkbox state
                    // from before the click.
                    listener?.onCheckboxPillClicked(currentData)
                    // A disabled checkbox is never toggled, and the click only sends a tracking
                    // event.
                    if (currentData?.checkBoxData?.isDisabled == true) {
                        sendTrackingEvent()
                    } else {
                        // Flips the stored checked flag, and the view is updated to match on the
                        // next line. A null flag stays null, and the elvis then shows the box as
                        // checked.
                        currentData?.checkBoxData?.isChecked = currentData?.checkBoxData?.isChecked?.not()
                        checkBox?.isChecked = currentData?.checkBoxData?.isChecked ?: true
                    }
                }
            }
            // Lets the video view model toggle the sound, and does nothing if videoVM is null.
            21 -> {
                (container as MediaSnippetType1VideoView).videoVM?.onSoundToggle()
            }
            22 -> {
                (container as MultiLineTextSnippetType11).interaction?.onMultiLineTextSnippetType11Clicked(container.snippetData)
            }
            23 -> {
                (container as MultiLineTextSnippetType12).interaction?.onMultiLineTextSnippetType12Clicked(container.snippetData)
            }
            24 -> {
                (container as MultiLineTextSnippetType2).interaction?.onMultilineType2SnippetClick(container.currentData)
            }
            25 -> {
                (container as MultilineTextSnippetType3).interaction?.onMultilineTextSnippetType3ButtonClicked(container.data)
            }
            26 -> {
                (container as MultilineTextSnippetType9).interaction?.onMultilineTextSnippetType9ButtonClicked(container.data?.bottomContainer?.button)
            }
            27 -> {
                (container as InputSnippetTypeFieldsVH).let {
                    val snippetDataHandle = it.snippetData
                    // The request body is only built when the bottom button's action data is an
                    // ApiCallActionData; any other type yields null here.
                    var actionData: ApiCallActionData? =
                        snippetDataHandle?.bottomButton?.clickAction?.actionData as? ApiCallActionData
                    if (actionData != null) {
                        // Collects the entered text and checkbox states into the request body
                        val requestBodyHandleMap = mutableMapOf<String, Any?>()
                        // The text field value is added only when its id is non-blank and equals
                        // the id of the data bound to textBoxSnippet. The value stored is the
                        // EditText's text object, not a copied String.
                        snippetDataHandle?.textFieldData?.id?.takeIf { it.isNotBlank() }?.let { id ->
                            if (id == it.textBoxSnippet?.currentData?.id) {
                                requestBodyHandleMap[id] = it.textBoxSnippet?.editTextField?.getEditText()?.text
                            }
                        }
                        // For each checkbox entry with a non-blank id, the children of
                        // checkboxContainer are scanned for a ZCheckboxType4Snippet with the same
                        // dataId. The first match stores its checked state and ends the scan. For
                        // example, entries "a" and "b", with only "a" present as a checked child,
                        // give {a: true} and no key for "b".
                        snippetDataHandle?.checkBoxesData?.forEach { checkBoxSnippetData ->
                            checkBoxSnippetData.id?.takeIf { it.isNotBlank() }?.let { id ->
                                val checkBoxContainer = it.checkboxContainer
                                val length = checkBoxContainer?.childCount ?: 0
                                for (j in 0 until length) {
                                    val checkBoxSnippet =
                                        if (checkBoxContainer != null) checkBoxContainer.getChildAt(j) else null
                                    if (checkBoxSnippet is ZCheckboxType4Snippet) {
                                        if (id == checkBoxSnippet.dataId) {
                                            requestBodyHandleMap[id] = checkBoxSnippet.checkBox.isChecked
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // The collected map is attached as the request body through
                        // ViewUtils2.withRequestBody, and the action it returns replaces
                        // actionData.
                        actionData = ViewUtils2.withRequestBody(actionData, requestBodyHandleMap)
                    }
                    // The updated action is written back into the snippet's click action so that
                    // the interaction call below reads it. When actionData is null, the original
                    // action is left unchanged.
                    actionData?.let { actionDataHandle ->
                        it.snippetData?.bottomButton?.clickAction?.actionData = actionDataHandle
                    }
                    // The interaction is called even when no body was built, passing the current
                    // click action and null as the second argument.
                    it.interaction?.handleInputTypeBottomButtonClickAction(
                        it.snippetData?.bottomButton?.clickAction,
                        null
                    )
                }
            }
            // The resend callback gets both the OTP button's click action and the snippet's
            // apiCallActionListener.
            28 -> {
                (container as OtpFieldSnippetType1).let { otpFieldSnippetType1 ->
                    otpFieldSnippetType1.interaction?.onResendOtpButtonClicked(
                        otpFieldSnippetType1.data?.otpSnippetData?.buttonData?.clickAction,
                        otpFieldSnippetType1.apiCallActionListener
                    )
                }
            }
            else -> {
                (container as PillSnippetType1).interaction?.onPillSnippetType1Clicked(
                    container.data
                )
            }
        }
    }
}
