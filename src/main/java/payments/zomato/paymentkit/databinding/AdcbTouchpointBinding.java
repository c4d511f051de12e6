package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.TouchPointViewModel;

/**
 * Holds the root and text views for the touchpoint layout and its TouchPointViewModel.
 */
public abstract class AdcbTouchpointBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ZTextView text;
    public TouchPointViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AdcbTouchpointBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ZTextView zTextView) {
        // Passes the count 11 to ViewDataBinding.
        super(dataBindingComponent, view, 11);
        this.root = frameLayout;
        this.text = zTextView;
    }

    public abstract void setViewModel(TouchPointViewModel touchPointViewModel);
}
