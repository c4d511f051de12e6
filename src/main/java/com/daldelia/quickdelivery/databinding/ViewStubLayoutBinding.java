/*
 * Holds non-null references to a layout rooted in a ConstraintLayout and made mostly of view
 * stubs: a button stub, text stubs and icon stubs. It also holds a media view, a seekbar, a
 * divider and an image. The constructor only stores its twelve arguments, and getRoot returns the
 * root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZIconFontTextViewStub;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

public final class ViewStubLayoutBinding implements ViewBinding {
    @NonNull
    public final ZButtonViewStub button;
    @NonNull
    public final CalvizoTextViewStub captionStub;
    @NonNull
    public final ZIconFontTextViewStub bottomIconStub;
    @NonNull
    public final ZIconFontTextViewStub suffixIconStub;
    @NonNull
    public final BMediaView mediaView;
    @NonNull
    public final CalvizoTextViewStub subtitleStub;
    @NonNull
    public final CalvizoTextViewStub titleStub;
    @NonNull
    public final ZIconFontTextViewStub topIconStub;
    @NonNull
    public final ZExoSeekbar seekbar;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * divider is typed as a plain View, so any view type in the layout fits it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageView;
    
    /**
     * Parameter order differs from the field order, and there are four ZIconFontTextViewStubs and
     * three CalvizoTextViewStubs, so a misplaced argument still compiles.
     */
    public ViewStubLayoutBinding(final ConstraintLayout rootView, final ZButtonViewStub button, final View divider, final BMediaView mediaView, final ZIconFontTextViewStub topIconStub, final ZIconFontTextViewStub bottomIconStub, final CalvizoTextViewStub titleStub, final ZExoSeekbar seekbar, final ZIconFontTextViewStub suffixIconStub, final CalvizoTextViewStub subtitleStub, final CalvizoTextViewStub captionStub, final ImageView imageView) {
        // Each argument is stored once, with no checks. The fields' @NonNull annotations are not
        // enforced at runtime, and these parameters carry none.
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
        this.mediaView = mediaView;
        this.topIconStub = topIconStub;
        this.bottomIconStub = bottomIconStub;
        this.titleStub = titleStub;
        this.seekbar = seekbar;
        this.suffixIconStub = suffixIconStub;
        this.subtitleStub = subtitleStub;
        this.captionStub = captionStub;
        this.imageView = imageView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same root instance on every call.
        return this.rootView;
    }
}
