/*
 * Runnable with two modes picked by its constructor: type 0 smooth-scrolls a RecyclerView, and
 * type 1 reloads the first top-container image of a ZV2ImageTextSnippetType40 through Glide. It is
 * built to be posted, so each mode rechecks that its view or activity is still usable before
 * acting.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.utils.CommonUtilsKt;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40.ImageLoadTarget;
import com.zomato.ui.lib.utils.ImageUtils;

import java.io.Serializable;

import kotlin.Unit;

public final class ImageLoadTask implements Runnable {
    public final int type;
    public final ViewGroup target;
    /**
     * Holds a Float in mode 0 and the snippet data in mode 1; run casts it back according to the
     * type code.
     */
    public final Serializable payload;
    public final int height;
    public final int width;

    public ImageLoadTask(RecyclerView recyclerView, int width, int height, Float payload) {
        this.type = 0;
        this.target = recyclerView;
        this.width = width;
        this.height = height;
        this.payload = payload;
    }

    public ImageLoadTask(ZV2ImageTextSnippetType40 snippet, V2ImageTextSnippetDataType40 data, int width, int height) {
        this.type = 1;
        this.target = snippet;
        this.payload = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                // A detached RecyclerView is skipped, so a run that arrives after the list has
                // left the window does nothing.
                if (recyclerView.isAttachedToWindow()) {
                    // The smooth scroll keeps its defaults: a 150 ms delay, snap preference -1
                    // and no scroll callback.
                    RecyclerViewExtensionsKt.smoothScrollToWithCallback(recyclerView, this.width, this.height, (Float) this.payload, 150L, -1, isScrolling -> Unit.INSTANCE);
                    return;
                }
                return;
            default:
                ZV2ImageTextSnippetType40 zV2ImageTextSnippetType40 = (ZV2ImageTextSnippetType40) this.target;
                // Each check below returns silently on failure: no image view, no context, no
                // activity, or an activity the helper reports as invalid.
                View view = zV2ImageTextSnippetType40.getImageView();
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        Activity activity = ImageUtils.getActivity(context);
                        if (activity != null && !CommonUtilsKt.isActivityInvalid(activity)) {
                            AppCompatImageView appCompatImageView = zV2ImageTextSnippetType40.getImageView();
                            // The old drawable is cleared first so the previous image does not
                            // stay on screen while the new one loads.
                            appCompatImageView.setImageDrawable(null);
                            // The application context ties the request to the application's
                            // lifecycle rather than the activity's.
                            RequestManager requestManager = Glide.with(activity.getApplicationContext());
                            V2ImageTextSnippetDataType40 currentData = zV2ImageTextSnippetType40.getSnippetData();
                            V2ImageTextSnippetDataType40.TopContainerData topContainerData = null;
                            if (currentData != null) {
                                topContainerData = currentData.getTopContainer();
                            }
                            // The URL comes from the snippet's current data as read at run time,
                            // while the target below gets the payload captured at construction;
                            // the two differ if the snippet was rebound in between.
                            ImageData imageData = CommonUtilsKt.getSafely(0, topContainerData == null ? null : topContainerData.getImages());
                            V2ImageTextSnippetDataType40 v2ImageTextSnippetDataType40 = (V2ImageTextSnippetDataType40) this.payload;
                            // dontAnimate turns off Glide's transition; the target receives the
                            // captured data, the snippet, both sizes and the activity.
                            requestManager.load(imageData != null ? imageData.getUrl() : null).dontAnimate().into(new ImageLoadTarget(v2ImageTextSnippetDataType40, zV2ImageTextSnippetType40, this.width, activity, this.height));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
