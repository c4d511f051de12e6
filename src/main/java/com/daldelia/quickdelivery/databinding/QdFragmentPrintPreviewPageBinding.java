/*
 * Builds the print preview page's views in code: a FrameLayout root holds the page column, then a
 * shimmer frame and a loading/error overlay, each added after the column and so drawn over it. The
 * column stacks the preview list, which takes the spare height, above a bottom bar row. That row
 * has the page count and price in a column at its start and the add-to-cart button at its end.
 * inflate returns a binding holding the same view instances it added.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding of the print preview page: the horizontal list of page previews, then a bottom bar
 * with the page count, the price and the add-to-cart button; the shimmer shown while loading and
 * the loading/error overlay lie over the page. The views are built in code, so no layout
 * resource is needed.
 */
public final class QdFragmentPrintPreviewPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final BContainer printPreviewPageRv;
    @NonNull
    public final ZTextView pageCount;
    @NonNull
    public final ZTextView printPrice;
    @NonNull
    public final ZButton addToCartBtn;
    @NonNull
    public final FrameLayout shimmerGroup;
    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;

    public QdFragmentPrintPreviewPageBinding(@NonNull FrameLayout rootView, @NonNull BContainer printPreviewPageRv,
            @NonNull ZTextView pageCount, @NonNull ZTextView printPrice, @NonNull ZButton addToCartBtn,
            @NonNull FrameLayout shimmerGroup, @NonNull LoadingErrorOverlay loadingErrorOverlay) {
        this.rootView = rootView;
        this.printPreviewPageRv = printPreviewPageRv;
        this.pageCount = pageCount;
        this.printPrice = printPrice;
        this.addToCartBtn = addToCartBtn;
        this.shimmerGroup = shimmerGroup;
        this.loadingErrorOverlay = loadingErrorOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdFragmentPrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        LinearLayout page = CodeLayouts.column(context);
        // Added first among the root's children, so the shimmer group and the overlay added later
        // draw over the page.
        root.addView(page, CodeLayouts.matchMatch());

        BContainer printPreviewPageRv = CodeLayouts.withId(new BContainer(context));
        // Zero height with weight 1 gives the preview list all the column height left after the
        // bottom bar wraps its content.
        page.addView(printPreviewPageRv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bottomBar = CodeLayouts.row(context);
        LinearLayout priceColumn = CodeLayouts.column(context);
        ZTextView pageCount = new ZTextView(context);
        ZTextView printPrice = new ZTextView(context);
        // Both texts wrap, stacking the page count above the price.
        CodeLayouts.add(priceColumn, CodeLayouts.wrapWrap(), pageCount, printPrice);
        // Zero width with weight 1 lets the text column take the row's width left after the
        // wrap-sized button, which pushes the button to the row's end.
        bottomBar.addView(priceColumn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ZButton addToCartBtn = new ZButton(context);
        bottomBar.addView(addToCartBtn, CodeLayouts.wrapWrap());
        page.addView(bottomBar, CodeLayouts.matchWrap());

        FrameLayout shimmerGroup = CodeLayouts.frame(context);
        root.addView(shimmerGroup, CodeLayouts.matchMatch());
        LoadingErrorOverlay loadingErrorOverlay = new LoadingErrorOverlay(context);
        root.addView(loadingErrorOverlay, CodeLayouts.matchMatch());

        // Passes match-parent on both axes to CodeLayouts.finish, with the caller's parent and
        // attach flag.
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), parent, attachToParent);
        return new QdFragmentPrintPreviewPageBinding(root, printPreviewPageRv, pageCount, printPrice, addToCartBtn,
                shimmerGroup, loadingErrorOverlay);
    }
}
