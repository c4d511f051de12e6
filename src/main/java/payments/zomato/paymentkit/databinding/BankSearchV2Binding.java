/*
 * Abstract data binding for the bank options screen, exposing its search view, bank list,
 * no-content view and root, plus a view model slot set through setViewModel. The two static bind
 * overloads attach it to an already inflated view, and the short one delegates with the default
 * component.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel;
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView;

public abstract class BankSearchV2Binding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final SearchView bankSearch;
    @NonNull
    public final RecyclerView banksView;

    @NonNull
    public final PaymentsNoContentView noContentView;

    @NonNull
    public final ConstraintLayout root;
    /**
     * Read on each rebind by the implementation; null is allowed and reads as neither empty nor
     * loading.
     */
    public BankOptionsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public BankSearchV2Binding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, SearchView searchView, RecyclerView recyclerView, PaymentsNoContentView paymentsNoContentView) {
        // Two observable slots are reserved, matching the implementation's registrations for the
        // empty and loading LiveData.
        super(dataBindingComponent, view, 2);
        this.root = constraintLayout;
        this.bankSearch = searchView;
        this.banksView = recyclerView;
        this.noContentView = paymentsNoContentView;
    }

    public abstract void setViewModel(BankOptionsViewModel bankOptionsViewModel);

    /**
     * Binds an already inflated bank options layout with the default binding component.
     */
    @NonNull
    public static BankSearchV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated bank options layout with the given binding component.
     */
    @NonNull
    public static BankSearchV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from payments_activity_bank_options, the layout id the
        // library uses to choose the binding class.
        return (BankSearchV2Binding) ViewDataBinding.bind(component, view, R.layout.payments_activity_bank_options);
    }
}
