/*
 * Builds the upload file bottom sheet in code and returns its five references in a binding.
 * inflate adds the close button's FrameRootBinding slot to a root column, then a card, then an
 * inner column inside the card with the title as its first child. The root goes to
 * CodeLayouts.finish with the caller's parent and attach flag.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding of the print "upload file" bottom sheet: the close button's container above a card
 * holding the title and the file sources below it. The views are built in code, so no layout
 * resource is needed.
 */
public final class QdUploadFileBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameRootBinding closeButtonContainer;
    @NonNull
    public final CardView rootCardView;
    @NonNull
    public final LinearLayout safeSecureConstraintLayout;
    @NonNull
    public final ZTextView title;

    /**
     * Stores the references as passed. The close slot is kept as its binding, so its view is
     * closeButtonContainer.getRoot().
     */
    public QdUploadFileBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull FrameRootBinding closeButtonContainer, @NonNull CardView rootCardView,
            @NonNull LinearLayout safeSecureConstraintLayout, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.closeButtonContainer = closeButtonContainer;
        this.rootCardView = rootCardView;
        this.safeSecureConstraintLayout = safeSecureConstraintLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdUploadFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = CodeLayouts.column(context);
        FrameRootBinding closeButtonContainer = FrameRootBinding.create(context);
        // The close slot wraps its size in both directions, so it takes only its content's room
        // above the full-width card.
        root.addView(closeButtonContainer.getRoot(), CodeLayouts.wrapWrap());
        CardView rootCardView = CodeLayouts.withId(new CardView(context));
        root.addView(rootCardView, CodeLayouts.matchWrap());
        LinearLayout safeSecureConstraintLayout = CodeLayouts.withId(CodeLayouts.column(context));
        // CardView extends FrameLayout, so the inner column takes FrameLayout params; it spans the
        // card's width and wraps its height.
        rootCardView.addView(safeSecureConstraintLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ZTextView title = new ZTextView(context);
        // The title is the column's only child here and spans its width. Views later added to this
        // column with addView land below it.
        safeSecureConstraintLayout.addView(title, CodeLayouts.matchWrap());
        CodeLayouts.finish(root, CodeLayouts.matchWrap(), parent, attachToParent);
        return new QdUploadFileBottomSheetBinding(root, closeButtonContainer, rootCardView,
                safeSecureConstraintLayout, title);
    }
}
