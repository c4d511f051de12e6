/*
 * Builds a title-over-subtitle header in code instead of inflating XML. create makes the root with
 * CodeLayouts.column, adds two new ZTextViews to it with CodeLayouts.matchWrap() params, and wraps
 * all three views in the binding; getRoot returns that same root for the caller to attach.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of an included sheet header: a title over a subtitle.
 */
public final class TitleSubtitleHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ZTextView title;
    @NonNull
    public final ZTextView subtitle;

    public TitleSubtitleHeaderBinding(@NonNull LinearLayout rootView, @NonNull ZTextView title,
            @NonNull ZTextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSubtitleHeaderBinding create(@NonNull Context context) {
        LinearLayout root = CodeLayouts.column(context);
        ZTextView title = new ZTextView(context);
        ZTextView subtitle = new ZTextView(context);
        CodeLayouts.add(root, CodeLayouts.matchWrap(), title, subtitle);
        // The title and subtitle fields hold the very views added to root, so setting text on them
        // changes the header on screen.
        return new TitleSubtitleHeaderBinding(root, title, subtitle);
    }
}
