/*
 * Abstract data binding for the touchpoint layout, holding its frame root and text view plus a
 * view model that subclasses set through setViewModel; the static bind attaches it to a view
 * already inflated from that layout.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.TouchPointViewModel;

public abstract class AdcbTouchpointBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ZTextView text;
    /**
     * Holds whatever setViewModel last stored; it may stay null until that is called.
     */
    public TouchPointViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AdcbTouchpointBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ZTextView zTextView) {
        // 11 is the number of observable slots the base class reserves for this binding's
        // registrations.
        super(dataBindingComponent, view, 11);
        this.root = frameLayout;
        this.text = zTextView;
    }

    public abstract void setViewModel(TouchPointViewModel touchPointViewModel);

    /**
     * Binds the touchpoint layout (payments_adcb_touchpoints_activity) that is already inflated at
     * view.
     */
    @NonNull
    public static AdcbTouchpointBinding bind(@NonNull View view) {
        // The cast assumes the view came from payments_adcb_touchpoints_activity, the layout id
        // the library uses to choose the binding class.
        return (AdcbTouchpointBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payments_adcb_touchpoints_activity);
    }
}
