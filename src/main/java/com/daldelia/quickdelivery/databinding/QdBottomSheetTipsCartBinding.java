/*
 * Builds the tips cart sheet's views in code inside a FrameLayout root whose children stack in add
 * order: the sheet column first, then the loader container, then the no-CVV flow container on top.
 * The column holds the cross button's container and the data container, which lists the tips above
 * the cart button container and a shimmer view. inflate creates every view and wires the nesting.
 * It passes the root to CodeLayouts.finish with wrap height and hands the same instances to the
 * constructor, which only stores them.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.GenericCartButton;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * View binding of the tips cart bottom sheet: the cross button above the sheet's data container,
 * which holds the tips list and, under it, the cart button (or its shimmer while loading); the
 * loader with its loading/error overlay and the no-CVV flow's container lie over the sheet. The
 * views are built in code, so no layout resource is needed.
 */
public final class QdBottomSheetTipsCartBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout crossButtonContainer;
    @NonNull
    public final ZIconFontTextView crossButton;
    @NonNull
    public final LinearLayout dataContainer;
    @NonNull
    public final RecyclerView tipsCartRv;
    @NonNull
    public final FrameLayout cartButtonContainer;
    @NonNull
    public final GenericCartButton genericCartButton;
    @NonNull
    public final ViewBinding cartButtonShimmer;
    @NonNull
    public final FrameLayout loaderContainer;
    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;
    @NonNull
    public final FrameLayout noCvvFlowContainer;

    /**
     * Only stores the references; the shimmer arrives as a ViewBinding, so callers reach its view
     * through getRoot rather than as a View field.
     */
    public QdBottomSheetTipsCartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout crossButtonContainer,
            @NonNull ZIconFontTextView crossButton, @NonNull LinearLayout dataContainer,
            @NonNull RecyclerView tipsCartRv, @NonNull FrameLayout cartButtonContainer,
            @NonNull GenericCartButton genericCartButton, @NonNull ViewBinding cartButtonShimmer,
            @NonNull FrameLayout loaderContainer, @NonNull LoadingErrorOverlay loadingErrorOverlay,
            @NonNull FrameLayout noCvvFlowContainer) {
        this.rootView = rootView;
        this.crossButtonContainer = crossButtonContainer;
        this.crossButton = crossButton;
        this.dataContainer = dataContainer;
        this.tipsCartRv = tipsCartRv;
        this.cartButtonContainer = cartButtonContainer;
        this.genericCartButton = genericCartButton;
        this.cartButtonShimmer = cartButtonShimmer;
        this.loaderContainer = loaderContainer;
        this.loadingErrorOverlay = loadingErrorOverlay;
        this.noCvvFlowContainer = noCvvFlowContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdBottomSheetTipsCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        LinearLayout sheet = CodeLayouts.column(context);
        // Added first, so the loader and no-CVV containers added later draw over it.
        root.addView(sheet, CodeLayouts.matchWrap());

        FrameLayout crossButtonContainer = CodeLayouts.frame(context);
        ZIconFontTextView crossButton = new ZIconFontTextView(context);
        // Explicit FrameLayout params with CENTER_HORIZONTAL keep the wrap-sized icon centred in
        // the full-width container.
        crossButtonContainer.addView(crossButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER_HORIZONTAL));
        sheet.addView(crossButtonContainer, CodeLayouts.matchWrap());

        LinearLayout dataContainer = CodeLayouts.withId(CodeLayouts.column(context));
        sheet.addView(dataContainer, CodeLayouts.matchWrap());
        RecyclerView tipsCartRv = CodeLayouts.withId(new RecyclerView(context));
        // Zero height with weight 1 lets the list take the column height left once the cart button
        // and shimmer are measured, so the button stays below the list.
        dataContainer.addView(tipsCartRv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        FrameLayout cartButtonContainer = CodeLayouts.frame(context);
        GenericCartButton genericCartButton = new GenericCartButton(context);
        cartButtonContainer.addView(genericCartButton, CodeLayouts.matchWrap());
        dataContainer.addView(cartButtonContainer, CodeLayouts.matchWrap());
        // The shimmer is a plain View that starts gone, taking no space until shown, and is
        // exposed only through the binding CodeLayouts.rootBinding builds from it.
        View shimmer = new View(context);
        shimmer.setVisibility(View.GONE);
        dataContainer.addView(shimmer, CodeLayouts.matchWrap());

        FrameLayout loaderContainer = CodeLayouts.frame(context);
        // Starts gone; once shown it covers the whole root, sheet included, because it matches the
        // root on both axes and is added after the sheet.
        loaderContainer.setVisibility(View.GONE);
        LoadingErrorOverlay loadingErrorOverlay = new LoadingErrorOverlay(context);
        loaderContainer.addView(loadingErrorOverlay, CodeLayouts.matchMatch());
        root.addView(loaderContainer, CodeLayouts.matchMatch());
        FrameLayout noCvvFlowContainer = CodeLayouts.frame(context);
        // Added last, so anything placed in it draws above both the sheet and the loader.
        root.addView(noCvvFlowContainer, CodeLayouts.matchMatch());

        // Passes wrap-content height to CodeLayouts.finish, as for the sheet column, together with
        // the caller's parent and attach flag.
        CodeLayouts.finish(root, CodeLayouts.matchWrap(), parent, attachToParent);
        return new QdBottomSheetTipsCartBinding(root, crossButtonContainer, crossButton, dataContainer, tipsCartRv,
                cartButtonContainer, genericCartButton, CodeLayouts.rootBinding(shimmer), loaderContainer,
                loadingErrorOverlay, noCvvFlowContainer);
    }
}
