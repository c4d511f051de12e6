package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.R;

/**
 * View binding for R.layout.layout_text_button_snippet_type_5, a merge layout of up to three
 * buttons in a row with a separator before the second and the third. The layout's views are
 * added to the parent given to inflate, which is therefore also the binding's root.
 */
public final class LayoutTextButtonSnippetType5Binding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ZButton button1;
    @NonNull
    public final ZButton button2;
    @NonNull
    public final ZButton button3;
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;

    private LayoutTextButtonSnippetType5Binding(@NonNull ViewGroup rootView, @NonNull ZButton button1,
            @NonNull ZButton button2, @NonNull ZButton button3, @NonNull View separator1,
            @NonNull View separator2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.separator1 = separator1;
        this.separator2 = separator2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into parent, which a merge layout needs, and binds its views.
     */
    @NonNull
    public static LayoutTextButtonSnippetType5Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_text_button_snippet_type_5, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutTextButtonSnippetType5Binding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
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
            id = R.id.separator1;
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }
            id = R.id.separator2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }
            return new LayoutTextButtonSnippetType5Binding((ViewGroup) rootView, button1, button2, button3,
                    separator1, separator2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
