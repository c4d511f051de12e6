package com.daldelia.analyticsnotifier.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelia.analyticsnotifier.R;

/**
 * View binding of row_section_header: the bold title that opens a section of the event detail
 * screen. The title view is built in code inside the layout's root frame.
 */
public final class RowSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvSectionTitle;

    private RowSectionHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSectionTitle) {
        this.rootView = rootView;
        this.tvSectionTitle = tvSectionTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_section_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the header's root frame, adding the title view to it on first bind. */
    @NonNull
    public static RowSectionHeaderBinding bind(@NonNull View rootView) {
        FrameLayout root = (FrameLayout) rootView;
        Object tag = root.getTag();
        if (tag instanceof RowSectionHeaderBinding) {
            return (RowSectionHeaderBinding) tag;
        }
        Context context = root.getContext();
        int horizontalPadding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        int verticalPadding = Math.round(12 * context.getResources().getDisplayMetrics().density);

        TextView title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RowSectionHeaderBinding binding = new RowSectionHeaderBinding(root, title);
        root.setTag(binding);
        return binding;
    }
}
