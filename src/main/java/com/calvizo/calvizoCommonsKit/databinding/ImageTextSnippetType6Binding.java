package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.TooltipCustomViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZIconFontTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6VH;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The root is a BImageTextSnippetType6VH, so this binding is tied to that custom view type.
 */
public final class ImageTextSnippetType6Binding implements ViewBinding {
    @NonNull
    public final BImageTextSnippetType6VH rootView;
    @NonNull
    public final TooltipCustomViewStub tooltipStub;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZIconFontTextView iconText;
    @NonNull
    public final ZIconFontTextViewStub iconTextStub;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final CalvizoTextView bodyText;
    @NonNull
    public final ZTag tag;
    @NonNull
    public final ZTextView subtitleText;

    /**
     * The four guidelines are adjacent and the same type, ordered start, end, top, bottom. A swap
     * compiles but misplaces constraints.
     */
    public ImageTextSnippetType6Binding(@NonNull BImageTextSnippetType6VH rootView, @NonNull TooltipCustomViewStub tooltipStub, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom, @NonNull ZRoundedImageView image, @NonNull ZIconFontTextView iconText, @NonNull ZIconFontTextViewStub iconTextStub, @NonNull ZTextView titleText, @NonNull CalvizoTextView bodyText, @NonNull ZTag tagText, @NonNull ZTextView subtitleText) {
        this.rootView = rootView;
        this.tooltipStub = tooltipStub;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.image = image;
        // iconText is the inflated view, while iconTextStub is the separate stub that is kept
        // alongside it.
        this.iconText = iconText;
        this.iconTextStub = iconTextStub;
        this.titleText = titleText;
        this.bodyText = bodyText;
        // The tagText parameter fills the tag field.
        this.tag = tagText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
