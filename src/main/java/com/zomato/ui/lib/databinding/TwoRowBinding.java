/*
 * Binds R.layout.two_row, a ConstraintLayout holding a left and a right row container, a row_data
 * LinearLayout and a ZSeparator. bind turns each container into a TitleSubtitleRowBinding, so a
 * successful call also checks both rows' image, button, title and subtitle; ImageTextType19Binding
 * uses it for each of its four items.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.lib.R;

public final class TwoRowBinding implements ViewBinding {
    /**
     * Built from the view with id left_container; rightRow likewise from right_container.
     */
    @NonNull
    public final TitleSubtitleRowBinding leftRow;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TitleSubtitleRowBinding rightRow;
    @NonNull
    public final LinearLayout rowData;
    @NonNull
    public final ZSeparator separator;

    public TwoRowBinding(@NonNull ConstraintLayout rootView, @NonNull TitleSubtitleRowBinding leftRow, @NonNull TitleSubtitleRowBinding rightRow, @NonNull LinearLayout rowData, @NonNull ZSeparator separator) {
        this.root = rootView;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.rowData = rowData;
        this.separator = separator;
    }

    @NonNull
    public static TwoRowBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, and its XML layout_ attributes are not applied at
        // inflation.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.two_row; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static TwoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attachToRoot is false.
        View root = inflater.inflate(R.layout.two_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoRowBinding bind(@NonNull View rootView) {
        int id = R.id.left_container;
        View leftView = ViewBindings.findChildViewById(rootView, id);
        if (leftView != null) {
            // This nested bind throws its own exception, so a missing left_image inside the left
            // container is reported as left_image and right_container is never searched.
            TitleSubtitleRowBinding leftRow = TitleSubtitleRowBinding.bind(leftView);
            id = R.id.right_container;
            View rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView != null) {
                TitleSubtitleRowBinding rightRow = TitleSubtitleRowBinding.bind(rightView);
                id = R.id.row_data;
                LinearLayout rowData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (rowData != null) {
                    id = R.id.separator;
                    ZSeparator separator = (ZSeparator) ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        // The cast requires the layout root to be a ConstraintLayout.
                        return new TwoRowBinding((ConstraintLayout) rootView, leftRow, rightRow, rowData, separator);
                    }
                }
            }
        }
        // id is the last value assigned, which is the lookup that returned null; nested row
        // failures throw before reaching here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
