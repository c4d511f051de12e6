/*
 * Binds R.layout.image_text_type19, which is inflated straight into a ZV4ImageTextSnippetType19
 * and contains four two-row items. For each item view it finds, bind builds a nested
 * TwoRowBinding, which in turn binds a left and a right TitleSubtitleRowBinding, so one call
 * validates the whole tree down to each row's image, button, title and subtitle.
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

import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.ZV4ImageTextSnippetType19;

public final class ImageTextType19Binding implements ViewBinding {
    /**
     * Each item is a full TwoRowBinding, giving access to that item's rows through leftRow and
     * rightRow.
     */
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

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates R.layout.image_text_type19 into parent, which is the snippet view itself, and binds its views.
     */
    @NonNull
    public static ImageTextType19Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with NullPointerException("parent") before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views into parent, so parent, not a new
        // view, is searched by bind and later cast to ZV4ImageTextSnippetType19.
        inflater.inflate(R.layout.image_text_type19, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageTextType19Binding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            id = R.id.item1;
            View item1View = ViewBindings.findChildViewById(rootView, id);
            if (item1View == null) {
                break missingId;
            }
            // A nested bind can throw on its own: if item1 exists but lacks right_button deep
            // inside, the message names right_button and item2 onward is never looked up.
            TwoRowBinding binding_item1 = TwoRowBinding.bind(item1View);
            id = R.id.item2;
            View item2View = ViewBindings.findChildViewById(rootView, id);
            if (item2View == null) {
                break missingId;
            }
            TwoRowBinding binding_item2 = TwoRowBinding.bind(item2View);
            id = R.id.item3;
            View item3View = ViewBindings.findChildViewById(rootView, id);
            if (item3View == null) {
                break missingId;
            }
            TwoRowBinding binding_item3 = TwoRowBinding.bind(item3View);
            id = R.id.item4;
            View item4View = ViewBindings.findChildViewById(rootView, id);
            if (item4View == null) {
                break missingId;
            }
            TwoRowBinding binding_item4 = TwoRowBinding.bind(item4View);
            // The cast means this binding can only bind into the snippet view class; any other
            // parent fails with ClassCastException.
            return new ImageTextType19Binding((ZV4ImageTextSnippetType19) rootView, binding_item1, binding_item2, binding_item3, binding_item4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
