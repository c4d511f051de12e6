/*
 * Abstract data binding for the card re-cache screen, holding fifteen views and a view model that
 * subclasses bind through setViewModel. The views range from containers and text views to an OTP
 * input, two checkboxes and a loading button.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.cards.recachecard.CardRecacheViewModel;
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditText;

public abstract class ReCacheCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout consentContainer;
    @NonNull
    public final ZCheckBox consentCheckBox;
    @NonNull
    public final ZTextView description;
    @NonNull
    public final ZTextView errorText;
    @NonNull
    public final ZTextView footerText;
    @NonNull
    public final ZIconFontTextView icon;
    @NonNull
    public final ZIconFontTextView infoIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ZTextView heading;
    @NonNull
    public final ZTextView helperText;
    @NonNull
    public final ZCheckBox consentBox;
    @NonNull
    public final PaymentsOtpEditText otpInput;
    @NonNull
    public final ZTextView resendText;
    @NonNull
    public final ZButtonWithLoader submitButton;
    @NonNull
    public final ZTextView title;
    /**
     * Holds the model last given to setViewModel; it is null until then.
     */
    public CardRecacheViewModel viewModel;

    /**
     * Views are assigned by position in the order container, icon, title, consentContainer,
     * consentCheckBox, heading, description, helperText, otpInput, errorText, resendText,
     * infoIcon, consentBox, submitButton, footerText; many parameters share a type, so a swapped
     * pair still compiles and binds the wrong view.
     */
    public ReCacheCardBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, ZIconFontTextView zIconFontTextView, ZTextView zTextView, LinearLayout linearLayout2, ZCheckBox zCheckBox, ZTextView zTextView2, ZTextView zTextView3, ZTextView zTextView4, PaymentsOtpEditText paymentsOtpEditText, ZTextView zTextView5, ZTextView zTextView6, ZIconFontTextView zIconFontTextView2, ZCheckBox zCheckBox2, ZButtonWithLoader zButtonWithLoader, ZTextView zTextView7) {
        // Two observable slots are reserved, one for each LiveData the implementation watches.
        super(dataBindingComponent, view, 2);
        this.container = linearLayout;
        this.icon = zIconFontTextView;
        this.title = zTextView;
        this.consentContainer = linearLayout2;
        this.consentCheckBox = zCheckBox;
        this.heading = zTextView2;
        this.description = zTextView3;
        this.helperText = zTextView4;
        this.otpInput = paymentsOtpEditText;
        this.errorText = zTextView5;
        this.resendText = zTextView6;
        this.infoIcon = zIconFontTextView2;
        this.consentBox = zCheckBox2;
        this.submitButton = zButtonWithLoader;
        this.footerText = zTextView7;
    }

    public abstract void setViewModel(CardRecacheViewModel cardRecacheViewModel);
}
