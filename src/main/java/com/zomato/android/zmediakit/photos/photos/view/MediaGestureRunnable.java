/*
 * Runs one UI step on a CameraXPreview, reading and writing the host's fields directly; a missing
 * preview or image view is skipped.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * UI task on a CameraXPreview. 0 attaches pinch zoom, 1 hides the overlay and shows the preview,
 * and any other value hides the image view.
 */
public final class MediaGestureRunnable
    implements Runnable {
    public final int type;
    public final CameraXPreview host;

    public MediaGestureRunnable(CameraXPreview cameraXPreview, int type) {
        this.type = type;
        this.host = cameraXPreview;
    }

    @Override
    public final void run() {
        switch (
            type
        ) {
            default: {
                ImageView imageView = this.host.imageView;
                // A missing image view makes this a no-op rather than an error.
                if (imageView == null) return;
                imageView.setVisibility(View.GONE);
                return;
            }
            case 1: {
                // overlayView is used without a null check, unlike the preview and image views, so
                // it must be set before type 1 runs.
                this.host.overlayView.setVisibility(View.INVISIBLE);
                View view = this.host.previewView;
                if (view == null) return;
                view.setVisibility(View.VISIBLE);
                return;
            }
            case 0: {
                // Pinch-to-zoom detection on the preview, attached once the view is laid out
                VideoTrackingSource videoTrackingSource = new VideoTrackingSource(this.host);
                Context context = this.host.context;
                ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, videoTrackingSource);
                View view = this.host.previewView;
                if (view != null) {
                    CameraXPreview cameraXPreview = this.host;
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new SnippetInteractionListener(view, cameraXPreview, scaleGestureDetector));
                }
                // The stream listener is installed only when the host has an image view; the zoom
                // setup above runs either way.
                if (this.host.imageView == null) return;
                // PaymentOptionCallbacks is an inner class, so the new instance is bound to this
                // host.
                this.host.streamListener = this.host.new PaymentOptionCallbacks();
                return;
            }
        }
    }
}
