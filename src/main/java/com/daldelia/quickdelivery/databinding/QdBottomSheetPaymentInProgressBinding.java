/*
 * Builds the payment in progress sheet's views in code as one vertical column, top to bottom:
 * image, title, subtitle, horizontal progress bar and cancel button. inflate creates each view and
 * adds it in display order. It then hands the root to CodeLayouts.finish with the caller's parent
 * and attach flag, and passes the same instances to the constructor, so each public field is the
 * very view that sits in the tree.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding of the "payment in progress" bottom sheet: the top image, the title and subtitle,
 * the progress bar that fills while the payment waits, and the cancel button. The views are
 * built in code, so no layout resource is needed.
 */
public final class QdBottomSheetPaymentInProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ZRoundedImageView topImage;
    @NonNull
    public final ZTextView title;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ProgressBar dialogProgressView;
    @NonNull
    public final ZButton dialogCancelButton;

    /**
     * Only stores the views and adds nothing to the tree, so the views passed in must already be
     * children of rootView for the fields to reach what is on screen.
     */
    public QdBottomSheetPaymentInProgressBinding(@NonNull LinearLayout rootView, @NonNull ZRoundedImageView topImage,
            @NonNull ZTextView title, @NonNull ZTextView subtitle, @NonNull ProgressBar dialogProgressView,
            @NonNull ZButton dialogCancelButton) {
        this.rootView = rootView;
        this.topImage = topImage;
        this.title = title;
        this.subtitle = subtitle;
        this.dialogProgressView = dialogProgressView;
        this.dialogCancelButton = dialogCancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdBottomSheetPaymentInProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = CodeLayouts.column(context);
        // Centres children narrower than the column, which here is only the wrap-sized top image;
        // the match-width views fill the row anyway.
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ZRoundedImageView topImage = CodeLayouts.withId(new ZRoundedImageView(context));
        root.addView(topImage, CodeLayouts.wrapWrap());
        ZTextView title = new ZTextView(context);
        ZTextView subtitle = new ZTextView(context);
        CodeLayouts.add(root, CodeLayouts.matchWrap(), title, subtitle);
        // The defStyleAttr picks the platform's horizontal bar style, giving a bar that fills
        // rather than the default spinner.
        ProgressBar dialogProgressView = CodeLayouts.withId(
                new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        root.addView(dialogProgressView, CodeLayouts.matchWrap());
        ZButton dialogCancelButton = new ZButton(context);
        root.addView(dialogCancelButton, CodeLayouts.matchWrap());
        CodeLayouts.finish(root, CodeLayouts.matchWrap(), parent, attachToParent);
        return new QdBottomSheetPaymentInProgressBinding(root, topImage, title, subtitle, dialogProgressView,
                dialogCancelButton);
    }
}
