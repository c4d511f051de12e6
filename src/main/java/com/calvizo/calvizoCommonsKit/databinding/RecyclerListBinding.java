package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a list with a header and footer text around a RecyclerView.
 */
public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    public final ZTextView footerText;
    @NonNull
    public final ZTextView headerText;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The first ZTextView is the header and the second is the footer. Both have the same type, so
     * only their position tells them apart.
     */
    public RecyclerListBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2) {
        this.rootLayout = linearLayout;
        this.itemsRecycler = recyclerView;
        this.headerText = zTextView;
        this.footerText = zTextView2;
    }

    /**
     * The root is the outer LinearLayout, which is the same object as rootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
