/*
 * Supplies one of two buttons from the view holder's current data each time it is invoked. Branch
 * 0 returns the bottom button, and any other value returns the button inside the OTP snippet data.
 * Any missing link in the data chain yields null, so callers must accept a null result.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding;

import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a button of the holder's data: branch 0 the bottom button, any other value the OTP snippet's button.
 */
public final class OtpSnippetTypeFieldsButtonSupplier implements Function0 {
    /**
     * 0 picks the bottom button; 1, -1 or any other value picks the OTP snippet's button.
     */
    public final int branch;
    public final OtpSnippetTypeFieldsVH holder;

    public OtpSnippetTypeFieldsButtonSupplier(OtpSnippetTypeFieldsVH otpSnippetTypeFieldsVH, int branch) {
        this.branch = branch;
        this.holder = otpSnippetTypeFieldsVH;
    }

    @Override
    public final Object invoke() {
        OTPSnippetTypeFieldsData oTPSnippetTypeFieldsData;
        OTPSnippetTypeFieldsData oTPSnippetTypeFieldsData2;
        switch (this.branch) {
            case 0:
                // Data is fetched at invoke time, so the result follows the holder's latest bind.
                oTPSnippetTypeFieldsData = this.holder.getData();
                if (oTPSnippetTypeFieldsData != null) {
                    return oTPSnippetTypeFieldsData.getBottomButton();
                }
                return null;
            default:
                // Two-step lookup: null holder data and null OTP snippet data both end in null.
                oTPSnippetTypeFieldsData2 = this.holder.getData();
                if (oTPSnippetTypeFieldsData2 != null) {
                    OtpFieldSnippetType1Data.OtpSnippetData otpSnippetData = oTPSnippetTypeFieldsData2.getOtpSnippetData();
                    if (otpSnippetData != null) {
                        return otpSnippetData.getButtonData();
                    }
                }
                return null;
        }
    }
}
