/*
 * Gathers typed, non-null references to the seventeen views of a crop item layout rooted in a
 * ConstraintLayout, so callers reach each view through a field instead of looking it up. The views
 * include images, texts, icons, a media view and a video player, progress views and spacer views.
 * The class does no lookup itself: the constructor only stores what it is given, and getRoot
 * returns the root layout.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.ProgressIndicatorView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class CropItemBinding implements ViewBinding {
    /**
     * This is the root passed first to the constructor, and getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BShapeableImageView imageView;
    @NonNull
    public final CalvizoTextView titleText;
    @NonNull
    public final ZIconFontTextView iconText;
    @NonNull
    public final View divider;
    @NonNull
    public final CalvizoTextView subtitleText;
    @NonNull
    public final BMediaView mediaView;
    @NonNull
    public final CalvizoTextView descriptionText;
    @NonNull
    public final View separator;
    /**
     * A media3 PlayerView, held apart from the BMediaView above it.
     */
    @NonNull
    public final PlayerView playerView;
    /**
     * Two progress widgets are held: a platform ProgressBar here and a ProgressIndicatorView in
     * the next field.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressIndicatorView progressIndicatorView;
    @NonNull
    public final View spacerView;
    @NonNull
    public final CalvizoTextView footerText;
    @NonNull
    public final CalvizoTextView tagText;
    @NonNull
    public final BShapeableImageView overlayImageView;
    @NonNull
    public final ZIconFontTextView overlayIconText;

    /**
     * Arguments are positional and several share a type, for example five CalvizoTextViews and
     * three plain Views, so swapping two of them compiles but binds the wrong views.
     */
    public CropItemBinding(@NonNull ConstraintLayout rootView, @NonNull BShapeableImageView imageView, @NonNull CalvizoTextView titleText, @NonNull ZIconFontTextView iconText, @NonNull View divider, @NonNull CalvizoTextView subtitleText, @NonNull BMediaView mediaView, @NonNull CalvizoTextView descriptionText, @NonNull View separator, @NonNull PlayerView playerView, @NonNull ProgressBar progressBar, @NonNull ProgressIndicatorView progressIndicatorView, @NonNull View spacerView, @NonNull CalvizoTextView footerText, @NonNull CalvizoTextView tagText, @NonNull BShapeableImageView overlayImageView, @NonNull ZIconFontTextView overlayIconText) {
        // Each argument is stored as given. Null safety rests only on the @NonNull annotations,
        // which are not checked at runtime.
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.iconText = iconText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.mediaView = mediaView;
        this.descriptionText = descriptionText;
        this.separator = separator;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.progressIndicatorView = progressIndicatorView;
        this.spacerView = spacerView;
        this.footerText = footerText;
        this.tagText = tagText;
        this.overlayImageView = overlayImageView;
        this.overlayIconText = overlayIconText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the field directly, so repeated calls give the same instance.
        return this.rootView;
    }
}
