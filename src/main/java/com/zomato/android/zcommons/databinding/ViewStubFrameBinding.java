package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.android.zcommons.R;

/**
 * Binding of the view_stub_frame layout: a FrameLayout root holding the ViewStub that a lazy
 * fragment inflates its real layout into.
 */
public final class ViewStubFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewStub viewStub;

    public ViewStubFrameBinding(@NonNull FrameLayout rootView, @NonNull ViewStub stub) {
        this.rootView = rootView;
        this.viewStub = stub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates view_stub_frame; with attachToParent the root is added to parent.
     */
    @NonNull
    public static ViewStubFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_stub_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated view_stub_frame layout; a missing stub fails with the name of its id.
     */
    @NonNull
    public static ViewStubFrameBinding bind(@NonNull View rootView) {
        int id = R.id.view_stub;
        ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
        if (viewStub == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewStubFrameBinding((FrameLayout) rootView, viewStub);
    }
}
