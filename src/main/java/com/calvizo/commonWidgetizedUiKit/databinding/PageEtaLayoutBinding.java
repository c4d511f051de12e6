/*
 * Inflates the page_eta_layout resource and wraps its root frame and the ETA image in typed
 * fields; both inflate overloads end in bind, which does the lookup and the checks.
 */
package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.commonWidgetizedUiKit.R;
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.eta.EtaImageView;

/**
 * View binding for a page's ETA strip (page_eta_layout): a frame holding the ETA image.
 */
public final class PageEtaLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final EtaImageView ivEta;

    private PageEtaLayoutBinding(@NonNull FrameLayout rootView, @NonNull EtaImageView ivEta) {
        this.rootView = rootView;
        this.ivEta = ivEta;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageEtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageEtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater build layout params of the parent's type, while
        // false keeps attaching a separate, explicit step.
        View root = inflater.inflate(R.layout.page_eta_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the ETA strip's root frame; throws naming the id when the image is missing.
     */
    @NonNull
    public static PageEtaLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.iv_eta;
        // The image is searched for among the root's descendants, not the root itself.
        EtaImageView ivEta = ViewBindings.findChildViewById(rootView, id);
        if (ivEta == null) {
            // getResourceName gives the id's full package, type and entry name, so the message
            // names the missing view.
            String missingIdName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        // The root must be a FrameLayout; any other view makes this cast throw ClassCastException.
        return new PageEtaLayoutBinding((FrameLayout) rootView, ivEta);
    }
}
