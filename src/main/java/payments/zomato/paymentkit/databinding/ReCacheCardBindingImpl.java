/*
 * Binds the card re-cache screen to its view model. The CVV valid state enables two views, the
 * pretick LiveData and the consent checkbox are kept in sync both ways, and a click on the resend
 * text view submits. LiveData slot 0 (CVV valid) and slot 1 (pretick) set dirty bits 1 and 2
 * through onFieldChange, setViewModel sets bit 4, and bit 8 forces a full pass. executeBindings
 * takes and clears the bits under the lock and redoes only the work whose mask they hit.
 */
package payments.zomato.paymentkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.recachecard.CardRecacheViewModel;
import payments.zomato.paymentkit.generated.callback.IndexedClickHandler;
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditText;

public class ReCacheCardBindingImpl extends ReCacheCardBinding implements IndexedClickHandler.IndexedClickCallback {
    /**
     * Maps the ids of views without binding expressions to bindings array slots 4 to 15.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    // Pushes the checkbox state back into the view model.
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the checkbox toggles; with no view model or no pretick LiveData, the new
            // state is dropped.
            boolean checked = consentBox.isChecked();
            CardRecacheViewModel currentViewModel = viewModel;
            if (currentViewModel != null) {
                MutableLiveData<Boolean> pretick = currentViewModel.getPretickLiveData();
                if (pretick != null) {
                    pretick.setValue(checked);
                }
            }
        }
    };
    /**
     * Bits: 1 CVV valid changed, 2 pretick changed, 4 new view model, 8 full rebind; the initial
     * -1 is replaced by 8 in the constructor.
     */
    public long dirtyFlags = -1;
    /**
     * Click handler for the resend text view, created in the constructor and attached on a full
     * pass.
     */
    public final IndexedClickHandler clickCallback;

    static {
        VIEW_ID_MAP.put(R.id.banner, 4);
        VIEW_ID_MAP.put(R.id.banner_icon, 5);
        VIEW_ID_MAP.put(R.id.banner_tv, 6);
        VIEW_ID_MAP.put(R.id.page_desc, 7);
        VIEW_ID_MAP.put(R.id.enter_cvv, 8);
        VIEW_ID_MAP.put(R.id.what_is_cvv, 9);
        VIEW_ID_MAP.put(R.id.bottom_container, 10);
        VIEW_ID_MAP.put(R.id.bottom_container_checkbox, 11);
        VIEW_ID_MAP.put(R.id.bottom_container_title, 12);
        VIEW_ID_MAP.put(R.id.bottom_container_subtitle, 13);
        VIEW_ID_MAP.put(R.id.consent_message, 14);
        VIEW_ID_MAP.put(R.id.submit, 15);
    }

    public ReCacheCardBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Sixteen slots: 0 to 3 are found by layout tag, 4 to 15 through the id map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, VIEW_ID_MAP));
    }

    private ReCacheCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot by slot, container gets banner (4), icon banner_icon (5), title banner_tv (6),
        // consentContainer bottom_container (10), consentCheckBox bottom_container_checkbox (11),
        // heading bottom_container_subtitle (13), description bottom_container_title (12),
        // helperText consent_message (14), otpInput enter_cvv (8), errorText page_desc (7),
        // footerText what_is_cvv (9) and submitButton submit (15); slots 1 to 3 are the tagged
        // consentBox, resendText and infoIcon.
        super(dataBindingComponent, view, (LinearLayout) bindings[4], (ZIconFontTextView) bindings[5], (ZTextView) bindings[6],
                (LinearLayout) bindings[10], (ZCheckBox) bindings[11], (ZTextView) bindings[13], (ZTextView) bindings[12],
                (ZTextView) bindings[14], (PaymentsOtpEditText) bindings[8], (ZTextView) bindings[7], (ZTextView) bindings[2],
                (ZIconFontTextView) bindings[3], (ZCheckBox) bindings[1], (ZButtonWithLoader) bindings[15],
                (ZTextView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.resendText.setTag(null);
        this.infoIcon.setTag(null);
        this.consentBox.setTag(null);
        setRootTag(view);
        // Created before the first rebind is requested, since the full pass installs it; the id 1
        // comes back in onPositionClicked, which does not check it.
        this.clickCallback = new IndexedClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClicked(int i) {
        // Submits only when a model is bound; a click before setViewModel does nothing.
        CardRecacheViewModel cardRecacheViewModel = this.viewModel;
        if (cardRecacheViewModel != null) {
            cardRecacheViewModel.onSubmitClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean cvvValid;
        boolean pretickChecked;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardRecacheViewModel cardRecacheViewModel = this.viewModel;
        // Example: dirty 2 (pretick changed) misses mask 13, so the CVV state is neither reread
        // nor applied, and it hits 14, so the checkbox is resynced; dirty 4 or 8 hits both masks.
        if ((15 & dirty) != 0) {
            Boolean validValue = null;
            boolean validState = false;
            if ((dirty & 13) != 0) {
                MediatorLiveData mediatorLiveData = cardRecacheViewModel != null ? cardRecacheViewModel.getCvvValidState() : null;
                updateLiveDataRegistration(0, mediatorLiveData);
                if (mediatorLiveData != null) {
                    validValue = (Boolean) mediatorLiveData.getValue();
                }
                // A null model, a null LiveData or a LiveData with no value yet all count as
                // invalid, which disables both views.
                if (validValue != null) {
                    validState = validValue.booleanValue();
                }
            }
            if ((14 & dirty) != 0) {
                MutableLiveData<Boolean> mutableLiveData = cardRecacheViewModel != null ? cardRecacheViewModel.getPretickLiveData() : null;
                updateLiveDataRegistration(1, mutableLiveData);
                Boolean pretickValue = mutableLiveData != null ? mutableLiveData.getValue() : null;
                if (pretickValue != null) {
                    pretickChecked = pretickValue.booleanValue();
                    cvvValid = validState;
                } else {
                    pretickChecked = false;
                    cvvValid = validState;
                }
            } else {
                cvvValid = validState;
                pretickChecked = false;
            }
        } else {
            cvvValid = false;
            pretickChecked = false;
        }
        // The valid state sets the enabled flag of the resend text view and the info icon
        // together.
        if ((13 & dirty) != 0) {
            this.resendText.setEnabled(cvvValid);
            this.infoIcon.setEnabled(cvvValid);
        }
        // Bit 8 is set only by the constructor and invalidateAll, so the click callback and the
        // checkbox listener are installed once per full pass, not on every change.
        if ((8 & dirty) != 0) {
            this.resendText.setOnClickListener(this.clickCallback);
            InverseBindingListener listener = this.checkedListener;
            if (listener == null) {
                this.consentBox.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.consentBox, null, listener);
            }
        }
        // The comparison stops a loop: setChecked fires the inverse listener, which writes the
        // value back into the pretick LiveData and flags bit 2 again; on that next pass the box
        // already matches and nothing is written.
        if ((dirty & 14) != 0 && this.consentBox.isChecked() != pretickChecked) {
            this.consentBox.setChecked(pretickChecked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the CVV valid LiveData and sets bit 1, slot 1 is the pretick LiveData and sets
        // bit 2; only fieldId 0 counts, and a true result lets the base class schedule the rebind.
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
            MutableLiveData mutableLiveData = (MutableLiveData) object;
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
    public final void setViewModel(CardRecacheViewModel cardRecacheViewModel) {
        this.viewModel = cardRecacheViewModel;
        synchronized (this) {
            // Bit 4 hits masks 13 and 14, so both LiveData are re-registered against the new
            // model; it misses bit 8, so the listeners are not reinstalled.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 8 alone is enough, since it hits every mask in executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the BR id of the viewModel variable, the id its setter notifies.
        if (variableId == 20) {
            setViewModel((CardRecacheViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
