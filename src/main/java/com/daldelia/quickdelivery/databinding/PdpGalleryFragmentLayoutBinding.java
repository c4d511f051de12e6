/*
 * Builds the gallery page in code. inflate creates a FrameLayout root, fills a vertical column
 * with the pager and the thumbnail strip, and lays the cross button over the column. It then
 * passes the views to the constructor, which only stores them. The column, pager, strip and button
 * get generated ids; the root does not.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * View binding of the product gallery page: the content (the pager of full-size media over the
 * strip of thumbnails) with the cross button at the top corner. The views are built in code, so
 * no layout resource is needed.
 */
public final class PdpGalleryFragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZIconFontTextView crossButton;

    public PdpGalleryFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull ViewPager2 viewPager, @NonNull RecyclerView recyclerView,
            @NonNull ZIconFontTextView crossButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.crossButton = crossButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpGalleryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        LinearLayout contentLayout = CodeLayouts.withId(CodeLayouts.column(context));
        root.addView(contentLayout, CodeLayouts.matchMatch());
        ViewPager2 viewPager = CodeLayouts.withId(new ViewPager2(context));
        // A height of 0 with weight 1 gives the pager whatever height is left once the strip's
        // wrapped height is taken. For example, an 1800px column with a 200px strip leaves 1600px
        // for the pager.
        contentLayout.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        RecyclerView recyclerView = CodeLayouts.withId(new RecyclerView(context));
        // Added after the pager, so the strip sits below it at the bottom of the column.
        contentLayout.addView(recyclerView, CodeLayouts.matchWrap());
        ZIconFontTextView crossButton = CodeLayouts.withId(new ZIconFontTextView(context));
        // Added after the content column, so within the FrameLayout the button is drawn over it,
        // placed by gravity in the top-end corner.
        root.addView(crossButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Adds the root to parent only when attachToParent is true and parent is non-null;
        // otherwise the root is returned detached.
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), parent, attachToParent);
        return new PdpGalleryFragmentLayoutBinding(root, contentLayout, viewPager, recyclerView, crossButton);
    }
}
