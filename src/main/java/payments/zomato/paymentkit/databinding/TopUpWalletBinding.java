/*
 * Abstract data binding for the wallet top-up screen, holding its views and a view model that
 * subclasses bind through setViewModel. The views range from title, image and text input to four
 * numbered buttons, a primary button, a loading button and a no-content view.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpViewModel;
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView;

public abstract class TopUpWalletBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Group group;
    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final ZTextInputField inputField;
    @NonNull
    public final ZTextView label;

    @NonNull
    public final PaymentsNoContentView noContentView;

    @NonNull
    public final ZButtonWithLoader loadingButton;
    @NonNull
    public final ZButton primaryButton;
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView text;
    @NonNull
    public final ZTextView title;
    /**
     * Holds the model last given to setViewModel; it is null until then.
     */
    public TopUpViewModel viewModel;
    @NonNull
    public final ZButton button1;

    @NonNull
    public final ZButton button2;

    @NonNull
    public final ZButton button3;
    @NonNull
    public final ZButton button4;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are assigned by position: root, title, noContentView, group, primaryButton, subtitle,
     * image, text, loadingButton, inputField, button1, button2, label, button3, button4; label
     * sits between button2 and button3, and since the buttons and text views share types, a
     * misordered call still compiles.
     */
    public TopUpWalletBinding(
            DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ZTextView zTextView,
            PaymentsNoContentView paymentsNoContentView, Group group, ZButton zButton, ZTextView zTextView2,
            ZRoundedImageView zRoundedImageView, ZTextView zTextView3, ZButtonWithLoader zButtonWithLoader,
            ZTextInputField zTextInputField, ZButton zButton2, ZButton zButton3, ZTextView zTextView4,
            ZButton zButton4, ZButton zButton5)
    {
        // Nine observable slots are reserved for this binding's registrations.
        super(dataBindingComponent, view, 9);
        this.root = frameLayout;
        this.title = zTextView;
        this.noContentView = paymentsNoContentView;
        this.group = group;
        this.primaryButton = zButton;
        this.subtitle = zTextView2;
        this.image = zRoundedImageView;
        this.text = zTextView3;
        this.loadingButton = zButtonWithLoader;
        this.inputField = zTextInputField;
        this.button1 = zButton2;
        this.button2 = zButton3;
        this.label = zTextView4;
        this.button3 = zButton4;
        this.button4 = zButton5;
    }

    public abstract void setViewModel(TopUpViewModel topUpViewModel);
}
