/*
 * Builds the binding for the map_confirm_location card, which holds two address texts, a change
 * button, a confirm button and a bottom text. It has no inflate method, so callers hand bind a
 * root that was already inflated, for instance as an included layout. bind then looks up the five
 * children in a fixed order and stores them with the root.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The map screen's confirm card (layout map_confirm_location): the resolved address with a change
 * button, the confirm button and the server's bottom button text.
 */
public final class MapConfirmLocationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final ZButton changeButton;

    @NonNull
    public final ZButton confirmButton;

    @NonNull
    public final ZTextView bottomButton;

    public MapConfirmLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZTextView titleText, @NonNull ZTextView subtitleText,
            @NonNull ZButton changeButton, @NonNull ZButton confirmButton,
            @NonNull ZTextView bottomButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.changeButton = changeButton;
        this.confirmButton = confirmButton;
        this.bottomButton = bottomButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated map_confirm_location layout; a missing view fails with the name of its id.
     */
    @NonNull
    public static MapConfirmLocationBinding bind(@NonNull View rootView) {
        int id;
        // The views are looked up in order: title, subtitle, change, confirm, bottom. The first
        // one not found breaks out of the block, so the exception names only that id. For example,
        // if both buttons are missing, the message names change_button.
        missingId: {
            id = R.id.title_text;
            ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.change_button;
            ZButton changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            ZButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.bottom_button;
            ZTextView bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            // Reached only when all five views were found. The cast requires the root to be a
            // ConstraintLayout.
            return new MapConfirmLocationBinding((ConstraintLayout) rootView, titleText,
                    subtitleText, changeButton, confirmButton, bottomButton);
        }
        // id holds the id that failed, turned into its full resource name (ending in id/<entry>)
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
