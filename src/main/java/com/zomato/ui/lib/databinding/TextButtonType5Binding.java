/*
 * Binds R.layout.text_button_type5, rooted at a ZTextButtonSnippetType5 with three ZButtons and
 * three divider views. inflate creates the layout, attaches it only on request and calls bind;
 * bind looks up the buttons and then the dividers, and either returns a binding with all six plus
 * the root or throws with the first missing id's resource name.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zomato.ui.lib.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.ZTextButtonSnippetType5;

public final class TextButtonType5Binding implements ViewBinding {
    @NonNull
    public final ZButton button1;
    @NonNull
    public final ZButton button2;
    @NonNull
    public final ZButton button3;
    /**
     * Dividers are plain Views; bind does not check their concrete type.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    /**
     * Typed as the snippet view, which getRoot returns as a plain View.
     */
    @NonNull
    public final ZTextButtonSnippetType5 root;

    /**
     * Takes views already found under rootView; bind is the usual way to call it.
     */
    public TextButtonType5Binding(@NonNull ZTextButtonSnippetType5 rootView, @NonNull ZButton button1, @NonNull ZButton button2, @NonNull ZButton button3, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
        this.root = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static TextButtonType5Binding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, with its XML layout_ attributes not yet applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.text_button_type5; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static TextButtonType5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds matching layout params without adding the
        // root.
        View root = inflater.inflate(R.layout.text_button_type5, parent, false);
        if (attachToParent) {
            // Added before bind runs, so a failing bind leaves the root already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextButtonType5Binding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // All buttons are checked before any divider: with button3 and divider1 both missing,
            // the exception names button3.
            id = R.id.button1;
            ZButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }
            id = R.id.button2;
            ZButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            id = R.id.button3;
            ZButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ZTextButtonSnippetType5.
            return new TextButtonType5Binding((ZTextButtonSnippetType5) rootView, button1, button2, button3, divider1, divider2, divider3);
        }
        // id is the value from the failed lookup, since each break follows its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
