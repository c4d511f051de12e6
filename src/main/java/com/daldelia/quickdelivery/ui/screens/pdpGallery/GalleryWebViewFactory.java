/*
 * Builds per-item objects for a gallery view holder: id 0 yields a WebView attached to the
 * holder's binding root and sized to fill it, and any other id yields a new PlayerEventListener.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldelia.quickdelivery.init.QuickDeliveryLib;

import kotlin.jvm.functions.Function0;

public final class GalleryWebViewFactory implements Function0 {
    // 0 creates the web view, anything else the player listener
    public final int classId;
    public final PdpImageAdapter.ImageViewHolder holder;

    public GalleryWebViewFactory(PdpImageAdapter.ImageViewHolder imageViewHolder, int id) {
        this.classId = id;
        this.holder = imageViewHolder;
    }

    @Override
    public final Object invoke() {
        PdpImageAdapter.ImageViewHolder holder = this.holder;
        switch (this.classId) {
            case 0:
                // The web view is created on the application context, not on the holder's own
                // context.
                WebView webView = new WebView(QuickDeliveryLib.application);
                if (holder.getBinding().getRoot().indexOfChild(webView) < 0) {
                    holder.getBinding().getRoot().addView(webView);
                }
                // addView gives the view params from its parent; they are set to MATCH_PARENT only
                // when they are ConstraintLayout params, otherwise they are left as they are.
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                if (layoutParams2 != null) {
                    layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                return webView;
            default:
                // The inner listener is bound to this holder and also receives it as an argument.
                return holder.new PlayerEventListener(holder);
        }
    }
}
