/*
 * Builds the cancel order sheet's views in code as one vertical column: the close button's
 * container centred on top, the recycler view of the title and reasons, and the cancel button at
 * the bottom. inflate adds them in that order and passes the root to CodeLayouts.finish with wrap
 * height and the caller's parent and attach flag. It returns a binding holding the same instances.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;

/**
 * View binding of the cancel order bottom sheet: the close button's container above the sheet,
 * the list of the title and the cancellation reasons, and the cancel button under it. The views
 * are built in code, so no layout resource is needed.
 */
public final class QdCancelOrderBottomsheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * A nested binding: its getRoot is the view that sits in this column, so callers reach the
     * close button's container through it.
     */
    @NonNull
    public final FrameRootBinding closeButtonContainer;
    @NonNull
    public final RecyclerView cancelDialog;
    @NonNull
    public final ZButton cancelButton;

    public QdCancelOrderBottomsheetBinding(@NonNull LinearLayout rootView,
            @NonNull FrameRootBinding closeButtonContainer, @NonNull RecyclerView cancelDialog,
            @NonNull ZButton cancelButton) {
        this.rootView = rootView;
        this.closeButtonContainer = closeButtonContainer;
        this.cancelDialog = cancelDialog;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdCancelOrderBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = CodeLayouts.column(context);
        FrameRootBinding closeButtonContainer = FrameRootBinding.create(context);
        // Wrap size with centre gravity on the LinearLayout params centres the container
        // horizontally in the vertical column; with match width the gravity would have no effect.
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(closeButtonContainer.getRoot(), closeParams);
        RecyclerView cancelDialog = CodeLayouts.withId(new RecyclerView(context));
        root.addView(cancelDialog, CodeLayouts.matchWrap());
        ZButton cancelButton = new ZButton(context);
        root.addView(cancelButton, CodeLayouts.matchWrap());
        CodeLayouts.finish(root, CodeLayouts.matchWrap(), parent, attachToParent);
        return new QdCancelOrderBottomsheetBinding(root, closeButtonContainer, cancelDialog, cancelButton);
    }
}
