package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

/**
 * View binding of the scratch card popup: a card centred on the screen that holds the scratch
 * card snippet's container, the overlay image and, over them, the scratch view; the close button
 * sits at the top corner. The views are built in code, so no layout resource is needed.
 */
public final class ActivityScratchCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout scratchCardSnippet;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final ZScratchViewV2 scratchview;
    @NonNull
    public final ZIconFontTextView closeButton;

    public ActivityScratchCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
            @NonNull FrameLayout scratchCardSnippet, @NonNull ImageView overlayImage,
            @NonNull ZScratchViewV2 scratchview, @NonNull ZIconFontTextView closeButton) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.scratchCardSnippet = scratchCardSnippet;
        this.overlayImage = overlayImage;
        this.scratchview = scratchview;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);

        CardView cardView = CodeLayouts.withId(new CardView(context));
        root.addView(cardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        FrameLayout scratchCardSnippet = CodeLayouts.frame(context);
        cardView.addView(scratchCardSnippet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView overlayImage = CodeLayouts.withId(new ImageView(context));
        overlayImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(overlayImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ZScratchViewV2 scratchview = CodeLayouts.withId(new ZScratchViewV2(context));
        cardView.addView(scratchview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ZIconFontTextView closeButton = CodeLayouts.withId(new ZIconFontTextView(context));
        root.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        CodeLayouts.finish(root, CodeLayouts.matchMatch(), null, false);
        return new ActivityScratchCardBinding(root, cardView, scratchCardSnippet, overlayImage, scratchview,
                closeButton);
    }
}
