/*
 * Holds non-null references to the views of a layout rooted in a LinearLayout. These include a
 * LoadingErrorOverlay, a video Container and three nested bindings: two TitleSubtitleBinding
 * blocks and an ItemSlotBinding. The constructor only stores its sixteen arguments, and getRoot
 * returns the root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class LoadingErrorLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final ZIconFontTextView bottomIcon;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final View dividerView;
    /**
     * This is a nested binding, so its views are reached through that object rather than through
     * fields here.
     */
    @NonNull
    public final ItemSlotBinding includedBlock;
    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;
    /**
     * leftTitleBlock and rightTitleBlock share one binding type, and the constructor takes them
     * second and third, in that order.
     */
    @NonNull
    public final TitleSubtitleBinding leftTitleBlock;
    @NonNull
    public final TitleSubtitleBinding rightTitleBlock;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final ZIconFontTextView topIcon;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final Container videoContainer;
    
    /**
     * Parameter order differs from field order, and several types repeat: three LinearLayouts
     * counting the root, two FrameLayouts, two ZIconFontTextViews, two ZTextViews and two
     * TitleSubtitleBindings. A swapped argument therefore still compiles.
     */
    public LoadingErrorLayoutBinding(@NonNull final LinearLayout rootView, @NonNull final TitleSubtitleBinding leftTitleBlock, @NonNull final TitleSubtitleBinding rightTitleBlock, @NonNull final LinearLayout contentContainer, @NonNull final ItemSlotBinding includedBlock, @NonNull final ZTextView titleText, @NonNull final FrameLayout topFrame, @NonNull final ZIconFontTextView topIcon, @NonNull final FrameLayout bottomFrame, @NonNull final LinearLayout bottomContainer, @NonNull final LoadingErrorOverlay loadingErrorOverlay, @NonNull final ZSeparator separator, @NonNull final ZIconFontTextView bottomIcon, @NonNull final Container videoContainer, @NonNull final View dividerView, @NonNull final ZTextView subtitleText) {
        this.rootView = rootView;
        this.leftTitleBlock = leftTitleBlock;
        this.rightTitleBlock = rightTitleBlock;
        this.contentContainer = contentContainer;
        this.includedBlock = includedBlock;
        this.titleText = titleText;
        this.topFrame = topFrame;
        this.topIcon = topIcon;
        this.bottomFrame = bottomFrame;
        this.bottomContainer = bottomContainer;
        this.loadingErrorOverlay = loadingErrorOverlay;
        this.separator = separator;
        this.bottomIcon = bottomIcon;
        this.videoContainer = videoContainer;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
