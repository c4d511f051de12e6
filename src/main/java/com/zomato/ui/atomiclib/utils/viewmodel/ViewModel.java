/*
 * Base for observable view models, with two constructors that do nothing. Its nested State is
 * Parcelable but holds no data, so subclasses such as RecyclerViewViewModelState add and parcel
 * their own fields.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public abstract class ViewModel extends BaseObservable{

    public ViewModel() {}

    public ViewModel(int i) {}

    public static class State implements Parcelable {

        public static Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override
            public State createFromParcel(Parcel source) {
                return new State(source);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        /**
         * Reads nothing, matching writeToParcel, which writes nothing, so a subclass that calls
         * super(in) starts reading at the parcel's current position.
         */
        public State(Parcel in) {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public State() {
        }
    }
}
