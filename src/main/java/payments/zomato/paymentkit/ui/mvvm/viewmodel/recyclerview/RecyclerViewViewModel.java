/*
 * View model base for RecyclerView screens that carries the layout manager's saved state across
 * recreation. The nested state writes that Parcelable into a parcel and reads it back. The
 * constructor taking a State copies it into layoutManagerState when the state is of the nested
 * type.
 */
package payments.zomato.paymentkit.ui.mvvm.viewmodel.recyclerview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.paymentkit.ui.mvvm.viewmodel.ViewModel;

public abstract class RecyclerViewViewModel<T extends RecyclerView.Adapter> extends ViewModel {
    /**
     * Null unless restored from a RecyclerViewViewModelState.
     */
    public Parcelable layoutManagerState;

    public static class RecyclerViewViewModelState extends State {
        public static Parcelable.Creator<RecyclerViewViewModelState> CREATOR = new Parcelable.Creator<RecyclerViewViewModelState>() {
            public RecyclerViewViewModelState createFromParcel(Parcel parcel) {
                return new RecyclerViewViewModelState(parcel);
            }

            public RecyclerViewViewModelState[] newArray(int size) {
                return new RecyclerViewViewModelState[size];
            }
        };
        public Parcelable layoutManagerState;

        public RecyclerViewViewModelState(RecyclerViewViewModel recyclerViewViewModel) {
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // Writes only this one value. The parcel constructor reads it back after
            // super(parcel), which reads nothing, so write and read order match.
            parcel.writeParcelable(this.layoutManagerState, flags);
        }

        public RecyclerViewViewModelState(Parcel parcel) {
            super(parcel);
            // The LayoutManager class loader lets the framework instantiate the stored
            // Parcelable's class.
            this.layoutManagerState = parcel.readParcelable(RecyclerView.LayoutManager.class.getClassLoader());
        }
    }

    public RecyclerViewViewModel(ViewModel.State state) {
        super(0);
        // Any other State type, including null, leaves layoutManagerState null.
        if (state instanceof RecyclerViewViewModelState) {
            this.layoutManagerState = ((RecyclerViewViewModelState) state).layoutManagerState;
        }
    }

    public RecyclerViewViewModel() {
    }
}
