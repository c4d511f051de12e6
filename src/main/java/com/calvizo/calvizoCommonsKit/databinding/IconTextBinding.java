/*
 * Binds a LinearLayout row that holds an icon-font view and a text view: bind finds both by id,
 * and the constructor stores them.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ZIconFontTextView icon;
    @NonNull
    public final ZTextView text;

    public IconTextBinding(@NonNull LinearLayout rootView, @NonNull ZIconFontTextView icon, @NonNull ZTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the error names icon when icon is missing. It names
        // text when icon was found but text was not.
        id = R.id.icon;
        ZIconFontTextView icon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.text;
            ZTextView text = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // The root cast to LinearLayout happens only after both children were found. A
                // wrong root type then throws a ClassCastException instead of the missing-view
                // error.
                return new IconTextBinding((LinearLayout) rootView, icon, text);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
