/*
 * On a long press of the OTP field, inflates a paste popup, stores it and its paste label on the
 * PaymentsOtpEditText, and shows it above the first OTP box. Tapping the label copies the
 * clipboard's first text item into the OTP input field and places the cursor at its end. The tap
 * then dismisses the popup and makes the field enabled and focusable again.
 */
package payments.zomato.paymentkit.ui.atoms;

import payments.zomato.paymentkit.R;
import android.content.ClipboardManager;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class OtpPasteLongClickListener implements View.OnLongClickListener {
    public final PaymentsOtpEditText editText;

    public OtpPasteLongClickListener(PaymentsOtpEditText otpEditText) {
        this.editText = otpEditText;
    }

    @Override
    public final boolean onLongClick(View view) {
        PaymentsOtpEditText otpEditText = this.editText;
        // A new view and popup are built on every long press, replacing the references the edit
        // text held before.
        View inflate = ((LayoutInflater) otpEditText.getContext().getSystemService("layout_inflater")).inflate(R.layout.payments_edittext_selection_popup, null);
        otpEditText.messageView = (TextView) inflate.findViewById(R.id.paste);
        otpEditText.popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The empty ColorDrawable background together with setOutsideTouchable(true) lets a tap
        // outside the popup dismiss it.
        otpEditText.popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Overrides the focusable flag passed to the constructor, so the popup does not take focus
        // from the OTP field.
        otpEditText.popupWindow.setFocusable(false);
        otpEditText.popupWindow.setOutsideTouchable(true);
        otpEditText.messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View pasteView) {
                PaymentsOtpEditText otpEditText1 = OtpPasteLongClickListener.this.editText;
                int defaultIndex = PaymentsOtpEditText.DEFAULT_INDEX;
                // Pastes the first clipboard item into the OTP field when it holds text.
                ClipboardManager clipboardManager = (ClipboardManager) otpEditText1.getContext().getSystemService("clipboard");
                // Every link is checked before the item is read, and plain or HTML text is
                // accepted. An item with no text is ignored.
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription() != null && (clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain") || clipboardManager.getPrimaryClipDescription().hasMimeType("text/html")) && clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemCount() > 0 && clipboardManager.getPrimaryClip().getItemAt(0) != null && clipboardManager.getPrimaryClip().getItemAt(0).getText() != null) {
                    String charSequence = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                    // Clearing first and then setting the text replaces any digits already typed
                    // rather than appending to them.
                    otpEditText1.otpInputField.getEditText().getText().clear();
                    otpEditText1.otpInputField.getEditText().setText(charSequence);
                    // Puts the cursor after the pasted text: pasting "1234" gives a length of 4,
                    // so the selection sits at 4.
                    otpEditText1.otpInputField.getEditText().setSelection(otpEditText1.otpInputField.getEditText().getText().toString().length());
                }
                // Runs whether or not anything was pasted, so the popup closes even when the
                // clipboard held no text.
                PopupWindow popupWindow = OtpPasteLongClickListener.this.editText.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                OtpPasteLongClickListener.this.editText.otpInputField.setEnabled(true);
                OtpPasteLongClickListener.this.editText.otpInputField.setFocusable(true);
            }
        });
        // showAsDropDown places the popup under the anchor's bottom edge, so for a 100 px box the
        // offset of -150 puts the popup's top 50 px above the box, shifted 10 px left.
        int height = (int) (((double) otpEditText.otpFields[0].getHeight()) * -1.5d);
        otpEditText.popupWindow.showAsDropDown(otpEditText.otpFields[0], -10, height);
        // Returning true consumes the long press, so the view's default long-press handling does
        // not also run.
        return true;
    }
}
