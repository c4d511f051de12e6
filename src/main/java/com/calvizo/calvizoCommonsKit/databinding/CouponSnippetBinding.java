package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1VH;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for the coupon snippet. Its root is the snippet's view holder view, so getRoot hands
 * back that custom type.
 */
public final class CouponSnippetBinding implements ViewBinding {
    @NonNull
    public final ZTextView codeText;
    @NonNull
    public final BMediaView mediaView;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ZTextView descriptionText;
    @NonNull
    public final CouponSnippetType1VH rootView_;
    /**
     * The two plain dividers are passed as separate arguments in top-then-bottom order; swapping
     * them would silently swap which line each field refers to.
     */
    public CouponSnippetBinding(@NonNull final CouponSnippetType1VH rootView_, @NonNull final ZTextView codeText, @NonNull final View dividerTop, @NonNull final BMediaView mediaView, @NonNull final View dividerBottom, @NonNull final ZSeparator separator, @NonNull final ZTextView titleText, @NonNull final ZTextView descriptionText) {
        this.rootView_ = rootView_;
        this.codeText = codeText;
        this.dividerTop = dividerTop;
        this.mediaView = mediaView;
        this.dividerBottom = dividerBottom;
        this.separator = separator;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    /**
     * Returns the view holder root, so callers can rely on it being attached wherever the snippet
     * is shown.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}
