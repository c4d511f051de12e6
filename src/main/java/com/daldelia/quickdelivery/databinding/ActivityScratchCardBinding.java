/*
 * Builds the scratch card popup's view tree in code and keeps a reference to each view that the
 * activity uses. The inflate method creates every view, sets its layout parameters and adds it to
 * the root or the card, then passes them all to the constructor, which only stores them. Inside
 * the card, the order in which children are added sets their drawing order, so the overlay
 * container lies on top.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

/**
 * View binding of the scratch card popup: a card centred on the screen (in a ConstraintLayout, so
 * the activity can give it a dimension ratio) that holds the scratch card snippet's container, the
 * overlay image, the scratch view and, over them, the overlay container that hides on first touch;
 * the close button sits at the top corner. The views are built in code, so no layout resource is
 * needed.
 */
public final class ActivityScratchCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout scratchCardSnippet;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final ZScratchViewV2 scratchview;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final ZIconFontTextView closeButton;

    /**
     * Only stores the references. Views passed in directly must already be arranged as inflate
     * arranges them, since nothing here attaches or lays them out.
     */
    public ActivityScratchCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull FrameLayout scratchCardSnippet, @NonNull ImageView overlayImage,
            @NonNull ZScratchViewV2 scratchview, @NonNull FrameLayout overlayContainer,
            @NonNull ZIconFontTextView closeButton) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.scratchCardSnippet = scratchCardSnippet;
        this.overlayImage = overlayImage;
        this.scratchview = scratchview;
        this.overlayContainer = overlayContainer;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is used only for its context; no parent is taken, so the caller attaches the
     * returned root itself.
     */
    @NonNull
    public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        // Converts 32 dp to pixels for the card's side margins, rounded to the nearest pixel; at
        // density 2.0 this gives 64 px.
        int sideMargin = Math.round(32 * context.getResources().getDisplayMetrics().density);

        CardView cardView = CodeLayouts.withId(new CardView(context));
        // A MATCH_CONSTRAINT width with start and end tied to the parent makes the card exactly as
        // wide as the root minus both margins. The four parent constraints centre it on both axes.
        ConstraintLayout.LayoutParams cardParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParams.setMarginStart(sideMargin);
        cardParams.setMarginEnd(sideMargin);
        root.addView(cardView, cardParams);
        FrameLayout scratchCardSnippet = CodeLayouts.frame(context);
        // The card stacks its children in the order they are added, so this snippet container is
        // drawn beneath the image, the scratch view and the overlay.
        cardView.addView(scratchCardSnippet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView overlayImage = CodeLayouts.withId(new ImageView(context));
        overlayImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(overlayImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ZScratchViewV2 scratchview = CodeLayouts.withId(new ZScratchViewV2(context));
        cardView.addView(scratchview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout overlayContainer = CodeLayouts.frame(context);
        // Starts GONE, so it takes no space and gets no touches until the activity shows it.
        overlayContainer.setVisibility(View.GONE);
        cardView.addView(overlayContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ZIconFontTextView closeButton = CodeLayouts.withId(new ZIconFontTextView(context));
        // Tied to the root's top and end, not to the card, so the button sits in the screen's
        // top-end corner whatever the card's size.
        ConstraintLayout.LayoutParams closeParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        closeParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // Added after the card, so it is drawn over the card where the two overlap.
        root.addView(closeButton, closeParams);

        CodeLayouts.finish(root, CodeLayouts.matchMatch(), null, false);
        return new ActivityScratchCardBinding(root, cardView, scratchCardSnippet, overlayImage, scratchview,
                overlayContainer, closeButton);
    }
}
