/*
 * Keeps the bank options no-content view in step with the view model's empty and loading LiveData.
 * setViewModel and the two LiveData slots each set one dirty bit, and requestRebind later runs
 * executeBindings. That method takes and clears the bits under the lock, re-registers only the
 * LiveData whose masks are hit, then writes the state and visibility to the view. Every access to
 * the dirty bits is synchronized on this binding.
 */
package payments.zomato.paymentkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel;
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentViewKtKt;

public class BankSearchV2BindingImpl extends BankSearchV2Binding {
    /**
     * Maps the layout ids of views with no binding expression to their slots in the bindings
     * array: the search view to 2 and the bank list to 3.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Bits: 1 empty LiveData changed, 2 loading LiveData changed, 4 new view model, 8 full rebind;
     * the initial -1 is replaced by 8 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.bank_search, 2);
        VIEW_ID_MAP.put(R.id.banks_view_data, 3);
    }

    public BankSearchV2BindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: the root at 0 and the no-content view at 1, both found by their layout tags,
        // and the two id-mapped views at 2 and 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_ID_MAP));
    }

    private BankSearchV2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (SearchView) bindings[2], (RecyclerView) bindings[3],
                (PaymentsNoContentView) bindings[1]);
        // Clears the layout tags on the two tagged views, then setRootTag links this binding to
        // the root view.
        this.root.setTag(null);
        this.noContentView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 8 forces the first full bind: it matches none of the masks 13 or 14, but it
            // makes hasPendingBindings report pending work.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int loadingState;
        int emptyVisibility;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a change flagged during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BankOptionsViewModel bankOptionsViewModel = this.viewModel;
        // With dirty 8, as set by the constructor and invalidateAll, 8 & 13 and 8 & 14 are both
        // nonzero, so both LiveData are read and both view writes below run; with dirty 1 only the
        // empty branch runs.
        if ((15 & dirty) != 0) {
            Boolean emptyValue = null;
            if ((dirty & 13) != 0) {
                MutableLiveData mutableLiveData = bankOptionsViewModel != null ? bankOptionsViewModel.isEmpty() : null;
                // Registers slot 0 on the new LiveData, so later changes reach onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, mutableLiveData);
                if (mutableLiveData != null) {
                    emptyValue = (Boolean) mutableLiveData.getValue();
                }
                // A null view model, a null LiveData or a LiveData with no value yet all count as
                // not empty, which makes the view GONE.
                boolean isEmpty = emptyValue != null ? emptyValue.booleanValue() : false;
                if ((dirty & 13) != 0) {
                    dirty |= isEmpty ? 32 : 16;
                }
                emptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
            } else {
                // Reached for example with dirty 2; this value is not written, because the same
                // mask 13 guards the setVisibility call.
                emptyVisibility = View.VISIBLE;
            }
            if ((14 & dirty) != 0) {
                MutableLiveData mutableLiveData2 = bankOptionsViewModel != null ? bankOptionsViewModel.getLoading() : null;
                updateLiveDataRegistration(1, mutableLiveData2);
                Boolean loadingValue = mutableLiveData2 != null ? (Boolean) mutableLiveData2.getValue() : null;
                boolean isLoading = loadingValue != null ? loadingValue.booleanValue() : false;
                if ((dirty & 14) != 0) {
                    dirty |= isLoading ? 128 : 64;
                }
                // Loading maps to state 1 and idle to state 2; 0 only arises when mask 14 missed,
                // and then applyState is skipped.
                loadingState = isLoading ? 1 : 2;
            } else {
                loadingState = 0;
            }
        } else {
            // Reached only when no bit in 15 is set, in which case neither view write below runs
            // either.
            emptyVisibility = View.VISIBLE;
            loadingState = 0;
        }
        // Writes to the view only for the bits that changed, so an unrelated update leaves
        // visibility as it was. The state goes first: applyState shows the view for loading and
        // error alike, so the empty flag's visibility has the last word.
        if ((dirty & 14) != 0) {
            PaymentsNoContentViewKtKt.applyState(this.noContentView, loadingState);
        }
        if ((dirty & 13) != 0) {
            this.noContentView.setVisibility(emptyVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, so the flags are clear only between a finished pass and the
            // next change.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the empty LiveData and sets bit 1, slot 1 is the loading LiveData and sets bit
        // 2; only fieldId 0 counts, other ids and slots return false and mark nothing, and a true
        // result lets the base class schedule the rebind.
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            LiveData liveData2 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(BankOptionsViewModel bankOptionsViewModel) {
        this.viewModel = bankOptionsViewModel;
        synchronized (this) {
            // Bit 4 lies in both masks 13 and 14, so a new model makes the next pass re-register
            // both LiveData slots against it.
            this.dirtyFlags |= 4;
        }
        // Tells property-change callbacks on this binding that the view model changed, before the
        // rebind is queued.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 8 alone already hits both masks and so covers
            // every pending change.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 18 is the BR id of the viewModel variable, the id its setter notifies.
        if (variableId == 18) {
            setViewModel((BankOptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
