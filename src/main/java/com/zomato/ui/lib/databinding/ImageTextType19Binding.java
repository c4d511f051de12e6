package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.ZV4ImageTextSnippetType19;

/**
 * Binding for the type 19 snippet built from four nested TwoRowBinding items. Each item holds two
 * title and subtitle rows, so the snippet shows eight rows in total.
 */
public final class ImageTextType19Binding implements ViewBinding {
    @NonNull
    public final TwoRowBinding item1;
    @NonNull
    public final TwoRowBinding item2;
    @NonNull
    public final TwoRowBinding item3;
    @NonNull
    public final TwoRowBinding item4;
    @NonNull
    public final ZV4ImageTextSnippetType19 root;

    public ImageTextType19Binding(@NonNull ZV4ImageTextSnippetType19 rootView, @NonNull TwoRowBinding item1, @NonNull TwoRowBinding item2, @NonNull TwoRowBinding item3, @NonNull TwoRowBinding item4) {
        this.root = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
