/*
 * Checks that a view has the expected title, subtitle and suffix icon children, then wraps it in a
 * binding that keeps only the root LinearLayout. If a child is missing, bind fails at once, naming
 * the first missing one.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelia.quickdelivery.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public TitleSubtitleBinding(@NonNull LinearLayout rootView2) {
        this.rootView = rootView2;
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView2) {
        // i holds the id being checked, so on failure it names the missing child. The order is
        // subtitle, then suffixIcon, then title.
        int i = R.id.subtitle;
        if (((ZTextView) ViewBindings.findChildViewById(rootView2, i)) != null) {
            i = R.id.suffixIcon;
            if (((ZIconFontTextView) ViewBindings.findChildViewById(rootView2, i)) != null) {
                i = R.id.title;
                if (((ZTextView) ViewBindings.findChildViewById(rootView2, i)) != null) {
                    // The cast assumes the root is a LinearLayout; any other view type throws
                    // ClassCastException here.
                    return new TitleSubtitleBinding((LinearLayout) rootView2);
                }
            }
        }
        String resourceName = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
