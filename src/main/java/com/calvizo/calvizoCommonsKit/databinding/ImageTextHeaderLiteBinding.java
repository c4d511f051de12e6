/*
 * Looks up the children of image_text_header_lite once the layout's views have been merged into an
 * ImageTextSnippetTypeHeaderLiteVH. The only inflate takes that view as the parent, merges the
 * layout into it and calls bind on it, so the header view is both the inflation parent and the
 * binding root. bind finds eight children by id in alphabetical order and casts the root back to
 * the header type before it builds the binding.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetTypeHeaderLiteVH;
import com.zomato.ui.atomiclib.atom.ZButton;

/**
 * Binding of image_text_header_lite, a <merge> inflated into the ImageTextSnippetTypeHeaderLiteVH
 * itself: the background image, title, subtitle, right button and the four padding guidelines.
 */
public final class ImageTextHeaderLiteBinding implements ViewBinding {

    /**
     * The root is private, so getRoot is the only way callers reach it.
     */
    @NonNull
    private final ImageTextSnippetTypeHeaderLiteVH rootView;

    @NonNull
    public final BShapeableImageView bgImage;

    /**
     * The four guidelines share one type and take adjacent arguments, so a swap among them
     * compiles and binds the wrong guideline.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ZButton tvRightCta;

    /**
     * tvSubtitle and tvTitle are both CalvizoTextView, so swapping their arguments also compiles.
     */
    @NonNull
    public final CalvizoTextView tvSubtitle;

    @NonNull
    public final CalvizoTextView tvTitle;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public ImageTextHeaderLiteBinding(@NonNull ImageTextSnippetTypeHeaderLiteVH rootView,
            @NonNull BShapeableImageView bgImage,
            @NonNull Guideline guidelineBottom,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop,
            @NonNull ZButton tvRightCta,
            @NonNull CalvizoTextView tvSubtitle,
            @NonNull CalvizoTextView tvTitle) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.tvRightCta = tvRightCta;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the <merge> layout into [parent], the header view itself, and binds its children.
     */
    @NonNull
    public static ImageTextHeaderLiteBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ImageTextSnippetTypeHeaderLiteVH parent) {
        // With a non-null parent this overload attaches to it, which a <merge> layout needs:
        // LayoutInflater throws InflateException for a <merge> with no parent or with attachToRoot
        // false.
        inflater.inflate(R.layout.image_text_header_lite, parent);
        // bind runs on parent because the merged views are now its children; calling bind on the
        // header before this inflate throws on the first id, bg_image.
        return bind(parent);
    }

    /**
     * Looks up each child by id; the first one missing ends the lookup and its resource name is
     * reported.
     */
    @NonNull
    public static ImageTextHeaderLiteBinding bind(@NonNull View rootView) {
        int id;
        // ViewBindings.findChildViewById searches the subtrees of rootView's children and never
        // matches rootView itself.
        missingId: {
            id = R.id.bg_image;
            BShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.tv_right_cta;
            ZButton tvRightCta = ViewBindings.findChildViewById(rootView, id);
            if (tvRightCta == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            CalvizoTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CalvizoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // bind accepts any View but succeeds only for an ImageTextSnippetTypeHeaderLiteVH;
            // another root that has all eight ids still throws ClassCastException here.
            return new ImageTextHeaderLiteBinding((ImageTextSnippetTypeHeaderLiteVH) rootView, bgImage, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, tvRightCta, tvSubtitle, tvTitle);
        }
        // For example, if tv_right_cta is missing, the five guideline and image lookups pass, id
        // holds tv_right_cta, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
