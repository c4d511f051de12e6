/*
 * Turns the tip_selection layout into a ConstraintLayout root plus six children found by id.
 * inflate builds the tree detached, adds it to a parent when asked, and calls bind. bind walks
 * pills_container, footer_layout, checkbox_content, checkbox, checkbox_title and
 * bottom_right_button in that order. It throws NullPointerException naming the first one it cannot
 * find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder;

/**
 * The views of tip_selection: the row of tip pills above a footer that holds the save-tip checkbox
 * with its title and the right button.
 */
public final class TipSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TipOptionViewHolder pillsContainer;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout checkboxContent;

    @NonNull
    public final ZCheckBox checkbox;

    @NonNull
    public final CalvizoTextView checkboxTitle;

    @NonNull
    public final CalvizoTextView bottomRightButton;

    /**
     * checkboxTitle and bottomRightButton share a type, as do rootLayout and footerLayout, so only
     * position keeps each pair apart.
     */
    public TipSelectionBinding(@NonNull ConstraintLayout rootLayout, @NonNull TipOptionViewHolder pillsContainer,
            @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout checkboxContent, @NonNull ZCheckBox checkbox,
            @NonNull CalvizoTextView checkboxTitle, @NonNull CalvizoTextView bottomRightButton) {
        this.rootLayout = rootLayout;
        this.pillsContainer = pillsContainer;
        this.footerLayout = footerLayout;
        this.checkboxContent = checkboxContent;
        this.checkbox = checkbox;
        this.checkboxTitle = checkboxTitle;
        this.bottomRightButton = bottomRightButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static TipSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching first, then adds the root to the parent when asked, so the
     * parent's layout params are still applied.
     */
    @NonNull
    public static TipSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tip_selection, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first one missing ends the lookup and its resource name is
     * reported.
     */
    @NonNull
    public static TipSelectionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits by break on the first missing child, skipping the constructor
        // call, with id left at that child's id.
        missingId: {
            id = R.id.pills_container;
            // Each local is declared with its target type, so a view with the right id but a
            // different class makes the assignment throw ClassCastException, not the missing-view
            // error.
            TipOptionViewHolder pillsContainer = ViewBindings.findChildViewById(rootView, id);
            if (pillsContainer == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.checkbox_content;
            LinearLayout checkboxContent = ViewBindings.findChildViewById(rootView, id);
            if (checkboxContent == null) {
                break missingId;
            }
            id = R.id.checkbox;
            // checkbox is searched after checkbox_content, so if both are absent only
            // checkbox_content is reported.
            ZCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.checkbox_title;
            CalvizoTextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTitle == null) {
                break missingId;
            }
            id = R.id.bottom_right_button;
            CalvizoTextView bottomRightButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightButton == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout; a root of another type throws
            // ClassCastException once all six children have been found.
            return new TipSelectionBinding((ConstraintLayout) rootView, pillsContainer, footerLayout, checkboxContent,
                    checkbox, checkboxTitle, bottomRightButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: without bottom_right_button, five lookups succeed and the message ends in
        // id/bottom_right_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
