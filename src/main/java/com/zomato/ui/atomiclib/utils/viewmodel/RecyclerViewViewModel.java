/*
 * Base for view models that own a RecyclerView's layout manager and carry its scroll state through
 * a parcel. Subclasses supply the layout manager, the adapter and an optional scroll listener, and
 * bindRecyclerView wires them onto a view. RecyclerViewViewModelState captures the layout
 * manager's saved state, and its parcel constructor reads that state back so a new view model can
 * apply it on its next bind.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewViewModel<T extends RecyclerView.Adapter> extends ViewModel {

    public RecyclerView.LayoutManager layoutManager;
    public Parcelable savedState;

    /**
     * Only a RecyclerViewViewModelState carries layout state; any other State, or null, leaves
     * savedState null.
     */
    public RecyclerViewViewModel (ViewModel.State savedState) {
        super(0);
        if (savedState instanceof RecyclerViewViewModelState) {
            this.savedState = ((RecyclerViewViewModelState) savedState).layoutState;
        }
    }

    public final void bindRecyclerView(RecyclerView rv) {

        layoutManager = createLayoutManager(rv.getContext());
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
            // Cleared after one restore, so binding a second RecyclerView does not apply the old
            // state again.
            savedState = null;
        }
        rv.setAdapter(createAdapter());
        rv.setLayoutManager(layoutManager);

        // createScrollListener is called twice here, so the listener that gets added is the one
        // returned by the second call.
        if (createScrollListener() != null) {
            rv.addOnScrollListener(createScrollListener());
        }
    }

    public RecyclerViewViewModel() {}

    public abstract RecyclerView.LayoutManager createLayoutManager(Context rvContext);

    public abstract T createAdapter();

    public abstract RecyclerView.OnScrollListener createScrollListener();

    public static class RecyclerViewViewModelState extends State {

        public static Parcelable.Creator<RecyclerViewViewModelState> CREATOR = new Parcelable.Creator<RecyclerViewViewModelState>() {
            @Override
            public RecyclerViewViewModelState createFromParcel(Parcel source) {
                return new RecyclerViewViewModelState(source);
            }

            @Override
            public RecyclerViewViewModelState[] newArray(int size) {
                return new RecyclerViewViewModelState[size];
            }
        };

        public Parcelable layoutState;

        public RecyclerViewViewModelState(RecyclerViewViewModel viewModel) {
            // If no RecyclerView was bound yet, layoutState stays null and a null parcelable is
            // written.
            if (viewModel.layoutManager == null) {
                return;
            }
            layoutState = viewModel.layoutManager.onSaveInstanceState();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(layoutState, flags);
        }

        public RecyclerViewViewModelState(Parcel in) {
            super(in);
            // Reads back the single value that writeToParcel wrote; the write and the read must
            // stay in the same order if fields are added.
            layoutState = in.readParcelable(RecyclerView.LayoutManager.class.getClassLoader());
        }
    }
}
