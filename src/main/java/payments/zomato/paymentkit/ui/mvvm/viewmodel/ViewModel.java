/*
 * Base view model on the data binding BaseObservable, paired with a Parcelable State that writes
 * and reads nothing, for subclasses to extend with their own saved data.
 */
package payments.zomato.paymentkit.ui.mvvm.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public abstract class ViewModel extends BaseObservable {

    public ViewModel() {
    }

    /**
     * The argument is ignored; RecyclerViewViewModel calls this with 0.
     */
    public ViewModel(int i) {
    }

    public static class State implements Parcelable {
        /**
         * The Android parcel mechanism looks up this static CREATOR to rebuild a State; it is
         * assigned once in the static block.
         */
        public static Parcelable.Creator<State> CREATOR;

        static {
            State.CREATOR = new Parcelable.Creator<State>() {
                public State createFromParcel(final Parcel parcel) {
                    return new State(parcel);
                }

                public State[] newArray(final int size) {
                    return new State[size];
                }
            };
        }

        public State() {
        }

        /**
         * Reads nothing, matching writeToParcel, so subclass fields start at the parcel's
         * beginning.
         */
        public State(final Parcel parcel) {
        }

        public final int describeContents() {
            // Zero declares that the parcel carries no file descriptors.
            return 0;
        }

        public void writeToParcel(final Parcel parcel, final int flags) {
        }
    }

}
