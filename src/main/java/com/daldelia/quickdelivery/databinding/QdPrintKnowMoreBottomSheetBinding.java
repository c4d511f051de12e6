/*
 * Builds the print "know more" bottom sheet in code and returns its views in a binding. inflate
 * puts the close button's slot, a FrameRootBinding created from the context, at the top of a root
 * column, with the card below it. Inside the card, a column holds the image first, then the title
 * and the points column, which is created empty. The root then goes to CodeLayouts.finish with the
 * caller's parent and attach flag.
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

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding of the print "know more" bottom sheet: the close button's container above a card
 * that holds the safe-and-secure image and title and the list of points added at run time. The
 * views are built in code, so no layout resource is needed.
 */
public final class QdPrintKnowMoreBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameRootBinding closeButtonContainer;
    @NonNull
    public final CardView rootCardView;
    @NonNull
    public final LinearLayout safeSecureConstraintLayout;
    @NonNull
    public final ZRoundedImageView safeAndSecureImage;
    @NonNull
    public final ZTextView safeAndSecureTitle;
    @NonNull
    public final LinearLayout knowMorePoints;

    /**
     * Stores the seven references as passed. The close button slot is kept as its
     * FrameRootBinding, so its view is closeButtonContainer.getRoot().
     */
    public QdPrintKnowMoreBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull FrameRootBinding closeButtonContainer, @NonNull CardView rootCardView,
            @NonNull LinearLayout safeSecureConstraintLayout, @NonNull ZRoundedImageView safeAndSecureImage,
            @NonNull ZTextView safeAndSecureTitle, @NonNull LinearLayout knowMorePoints) {
        this.rootView = rootView;
        this.closeButtonContainer = closeButtonContainer;
        this.rootCardView = rootCardView;
        this.safeSecureConstraintLayout = safeSecureConstraintLayout;
        this.safeAndSecureImage = safeAndSecureImage;
        this.safeAndSecureTitle = safeAndSecureTitle;
        this.knowMorePoints = knowMorePoints;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdPrintKnowMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = CodeLayouts.column(context);
        FrameRootBinding closeButtonContainer = FrameRootBinding.create(context);
        // The close slot wraps its size in both directions, so it takes only its content's room at
        // the top of the column, while the card below spans the full width.
        root.addView(closeButtonContainer.getRoot(), CodeLayouts.wrapWrap());
        CardView rootCardView = CodeLayouts.withId(new CardView(context));
        root.addView(rootCardView, CodeLayouts.matchWrap());
        LinearLayout safeSecureConstraintLayout = CodeLayouts.column(context);
        // CardView extends FrameLayout, so its child takes FrameLayout params; here the column
        // spans the card's width and wraps its height.
        rootCardView.addView(safeSecureConstraintLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ZRoundedImageView safeAndSecureImage = new ZRoundedImageView(context);
        ZTextView safeAndSecureTitle = new ZTextView(context);
        LinearLayout knowMorePoints = CodeLayouts.column(context);
        // The image keeps its own size, while the title and the points column below it span the
        // card's width, in that order.
        CodeLayouts.add(safeSecureConstraintLayout, CodeLayouts.wrapWrap(), safeAndSecureImage);
        CodeLayouts.add(safeSecureConstraintLayout, CodeLayouts.matchWrap(), safeAndSecureTitle, knowMorePoints);
        CodeLayouts.finish(root, CodeLayouts.matchWrap(), parent, attachToParent);
        return new QdPrintKnowMoreBottomSheetBinding(root, closeButtonContainer, rootCardView,
                safeSecureConstraintLayout, safeAndSecureImage, safeAndSecureTitle, knowMorePoints);
    }
}
