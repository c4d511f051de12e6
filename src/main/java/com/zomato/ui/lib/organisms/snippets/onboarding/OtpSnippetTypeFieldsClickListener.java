/*
 * Routes clicks on the OTP holder's two buttons to its interaction handler. Branch 0 sends the
 * bottom button's click action to handleOtpTypeBottomButton2ClickAction. Any other value sends the
 * OTP snippet button's action to handleOtpTypeBottomButton1ClickAction and then rebinds the resend
 * button. The action passed is null when any link in the data chain is missing, and the second
 * argument is null in both branches.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data;

/**
 * Click listener of the holder: branch 0 handles the bottom button, any other value the OTP snippet's button.
 */
public final class OtpSnippetTypeFieldsClickListener implements View.OnClickListener {
    /**
     * 0 selects the bottom button; every other value selects the OTP snippet's button.
     */
    public final int branch;
    /**
     * The holder's handler and data are read at click time, not stored here.
     */
    public final OtpSnippetTypeFieldsVH holder;

    public OtpSnippetTypeFieldsClickListener(OtpSnippetTypeFieldsVH otpSnippetTypeFieldsVH, int branch) {
        this.branch = branch;
        this.holder = otpSnippetTypeFieldsVH;
    }

    @Override
    public final void onClick(View view) {
        OTPSnippetTypeFieldsData oTPSnippetTypeFieldsData;
        OtpSnippetTypeFieldsVH otpSnippetTypeFieldsVH = this.holder;
        switch (this.branch) {
            case 0: {
                // With no handler set, this branch does nothing at all.
                OtpSnippetInteractionHandler otpSnippetInteractionHandler = otpSnippetTypeFieldsVH.getInteraction();
                if (otpSnippetInteractionHandler != null) {
                    oTPSnippetTypeFieldsData = otpSnippetTypeFieldsVH.getData();
                    ButtonData bottomButton;
                    ActionItemData clickAction;
                    // Null data or a null bottom button leads to a null action, which is still
                    // handed to the handler.
                    if (oTPSnippetTypeFieldsData != null && (bottomButton = oTPSnippetTypeFieldsData.getBottomButton()) != null) {
                        clickAction = bottomButton.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    // The bottom button is routed to the Button2 handler, with null as the second
                    // argument.
                    otpSnippetInteractionHandler.handleOtpTypeBottomButton2ClickAction(clickAction, null);
                }
                return;
            }
            default: {
                OtpSnippetInteractionHandler otpSnippetInteractionHandler2 = otpSnippetTypeFieldsVH.getInteraction();
                if (otpSnippetInteractionHandler2 != null) {
                    oTPSnippetTypeFieldsData = otpSnippetTypeFieldsVH.getData();
                    OtpFieldSnippetType1Data.OtpSnippetData otpSnippetData;
                    ButtonData buttonData;
                    ActionItemData clickAction;
                    // All three links must be non-null for an action; otherwise null is passed on.
                    if (oTPSnippetTypeFieldsData != null && (otpSnippetData = oTPSnippetTypeFieldsData.getOtpSnippetData()) != null
                            && (buttonData = otpSnippetData.getButtonData()) != null) {
                        clickAction = buttonData.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    // The OTP snippet's button goes to the Button1 handler, again with a null
                    // second argument.
                    otpSnippetInteractionHandler2.handleOtpTypeBottomButton1ClickAction(clickAction, null);
                }
                // This runs after the handler call and also when no handler is set, so every click
                // of this branch rebinds the resend button.
                otpSnippetTypeFieldsVH.bindResendButton();
                return;
            }
        }
    }
}
