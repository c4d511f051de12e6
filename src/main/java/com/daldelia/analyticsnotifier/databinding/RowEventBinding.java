package com.daldelia.analyticsnotifier.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one row of the analytics event list: a status strip on the left (coloured by
 * the adapter), then the event name, its destinations and important keys, and its timestamp. The
 * row is built in code.
 */
public final class RowEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewEventStatusIndicator;

    @NonNull
    public final TextView txtEventName;

    @NonNull
    public final TextView txtEventImportantKeys;

    @NonNull
    public final TextView txtTimestamp;

    private RowEventBinding(@NonNull LinearLayout rootView, @NonNull View viewEventStatusIndicator,
            @NonNull TextView txtEventName, @NonNull TextView txtEventImportantKeys,
            @NonNull TextView txtTimestamp) {
        this.rootView = rootView;
        this.viewEventStatusIndicator = viewEventStatusIndicator;
        this.txtEventName = txtEventName;
        this.txtEventImportantKeys = txtEventImportantKeys;
        this.txtTimestamp = txtTimestamp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View indicator = new View(context);
        root.addView(indicator, new LinearLayout.LayoutParams(Math.round(4 * density),
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        root.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView eventName = new TextView(context);
        eventName.setTypeface(Typeface.DEFAULT_BOLD);
        TextView importantKeys = new TextView(context);
        TextView timestamp = new TextView(context);
        content.addView(eventName);
        content.addView(importantKeys);
        content.addView(timestamp);

        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RowEventBinding(root, indicator, eventName, importantKeys, timestamp);
    }
}
