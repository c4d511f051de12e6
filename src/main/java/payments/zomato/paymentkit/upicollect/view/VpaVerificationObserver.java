/*
 * Sends each observed value to one of ten static update methods on VPAVerificationActivity, chosen
 * by the type fixed at construction. An instance therefore serves one kind of value: type decides
 * both the handler and the cast applied to everything it receives.
 */
package payments.zomato.paymentkit.upicollect.view;

import com.zomato.lifecycle.ValueObserver;

import java.util.List;

import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippetData;

public final class VpaVerificationObserver implements ValueObserver {
    /**
     * 0 is status, 1 timer text, 2 progress maximum, 3 progress, 4 header, 5 and 6 the two
     * descriptions, 7 instructions and 8 image. Every other value shows a snippet.
     */
    public final int type;
    public final VPAVerificationActivity activity;

    public VpaVerificationObserver(VPAVerificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                // A value of the wrong class throws ClassCastException here; a null passes the
                // cast and reaches the handler.
                VPAVerificationActivity.onStatusChanged(this.activity, (Integer) value);
                return;
            case 1:
                VPAVerificationActivity.setTimerText(this.activity, (String) value);
                return;
            case 2:
                VPAVerificationActivity.setProgressMax(this.activity, (Integer) value);
                return;
            case 3:
                VPAVerificationActivity.updateProgress(this.activity, (Integer) value);
                return;
            case 4:
                VPAVerificationActivity.setHeader(this.activity, (String) value);
                return;
            case 5:
                VPAVerificationActivity.setDescription1(this.activity, (String) value);
                return;
            case 6:
                VPAVerificationActivity.setDescription2(this.activity, (String) value);
                return;
            case 7:
                VPAVerificationActivity.setInstructions(this.activity, (List) value);
                return;
            case 8:
                VPAVerificationActivity.setImage(this.activity, (String) value);
                return;
            // Catches every type outside 0 to 8, negatives included, and expects a
            // MultiImageTextSnippetData.
            default:
                VPAVerificationActivity.showSnippet(this.activity, (MultiImageTextSnippetData) value);
                return;
        }
    }
}
