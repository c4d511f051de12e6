/*
 * Builds the full screen media page entirely in code. inflate uses the LayoutInflater only for its
 * Context: it creates each view, gives generated ids to the media, back arrow and bottom column,
 * sets their ConstraintLayout constraints, and passes every view to the constructor, which only
 * stores them. CodeLayouts supplies the containers, the per-child copies of params and the final
 * attach step. Order inside inflate matters: the bottom column must have its id before the
 * overlay's constraint reads it, and by default children added earlier are drawn beneath later
 * ones.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZIconFontTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

/**
 * View binding of the full screen media page: the media centred in a ConstraintLayout root (the
 * fragment sizes it through ConstraintLayout params), the back arrow at the top, and at the bottom
 * the seekbar, the row of video controls (play/pause, mute, remaining time, shrink) and the
 * title, subtitle and button stubs. The views are built in code, so no layout resource is needed.
 */
public final class FragmentFullScreenMediaBinding implements ViewBinding {
    /**
     * Returned by getRoot; finish gives it plain ViewGroup.LayoutParams that match the parent in
     * both directions.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BMediaView media;
    @NonNull
    public final ZIconFontTextView toolbarArrowBack;
    @NonNull
    public final ZExoSeekbar seekbar;
    @NonNull
    public final ZIconFontTextViewStub pausePlayButton;
    @NonNull
    public final ZIconFontTextViewStub muteButton;
    @NonNull
    public final ZTextViewStub remainingTime;
    @NonNull
    public final ZIconFontTextViewStub shrinkButton;
    @NonNull
    public final ZTextViewStub title;
    @NonNull
    public final ZTextViewStub subtitle;
    @NonNull
    public final ZButtonViewStub button;
    /**
     * Added to the root before the bottom column and not inside it, so by default it is drawn
     * beneath the controls.
     */
    @NonNull
    public final View controlGroupOverlay;

    /**
     * Only stores the given views and checks nothing; the arrangement described above is made in
     * inflate.
     */
    public FragmentFullScreenMediaBinding(@NonNull ConstraintLayout rootView, @NonNull BMediaView media,
            @NonNull ZIconFontTextView toolbarArrowBack, @NonNull ZExoSeekbar seekbar,
            @NonNull ZIconFontTextViewStub pausePlayButton, @NonNull ZIconFontTextViewStub muteButton,
            @NonNull ZTextViewStub remainingTime, @NonNull ZIconFontTextViewStub shrinkButton,
            @NonNull ZTextViewStub title, @NonNull ZTextViewStub subtitle, @NonNull ZButtonViewStub button,
            @NonNull View controlGroupOverlay) {
        this.rootView = rootView;
        this.media = media;
        this.toolbarArrowBack = toolbarArrowBack;
        this.seekbar = seekbar;
        this.pausePlayButton = pausePlayButton;
        this.muteButton = muteButton;
        this.remainingTime = remainingTime;
        this.shrinkButton = shrinkButton;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
        this.controlGroupOverlay = controlGroupOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No layout resource is read. If attachToParent is true but parent is null, the root is
     * returned unattached instead of failing.
     */
    @NonNull
    public static FragmentFullScreenMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);

        BMediaView media = CodeLayouts.withId(new BMediaView(context));
        // A MATCH_CONSTRAINT width with start and end tied to the parent stretches the media
        // across the root. Tying top and bottom to the parent with a wrapped height centres it
        // vertically: for example, a 400px media in a 1000px root gets 300px above and 300px
        // below.
        ConstraintLayout.LayoutParams mediaParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mediaParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        mediaParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        mediaParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        mediaParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(media, mediaParams);

        ZIconFontTextView toolbarArrowBack = CodeLayouts.withId(new ZIconFontTextView(context));
        // Only start and top constraints, so the arrow keeps its wrapped size in the top-start
        // corner.
        ConstraintLayout.LayoutParams backParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        backParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(toolbarArrowBack, backParams);

        // The id must exist before the overlay's top constraint reads it below. Without withId,
        // getId returns View.NO_ID, and the constraint would not point at the column.
        LinearLayout bottom = CodeLayouts.withId(CodeLayouts.column(context));
        // The layer behind the controls spans the bottom container and fades with it.
        View controlGroupOverlay = new View(context);
        ConstraintLayout.LayoutParams overlayParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        overlayParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        overlayParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // The top follows the column's top and the bottom follows the parent's bottom. With
        // MATCH_CONSTRAINT in both directions, the overlay covers exactly the band the column
        // occupies, whatever its wrapped height.
        overlayParams.topToTop = bottom.getId();
        overlayParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(controlGroupOverlay, overlayParams);
        // The seekbar is built with a null attribute set, so no XML attributes are applied.
        ZExoSeekbar seekbar = new ZExoSeekbar(context, null);
        bottom.addView(seekbar, CodeLayouts.matchWrap());
        LinearLayout controls = CodeLayouts.row(context);
        // These stubs, like the title, subtitle and button stubs, get no ids; callers reach them
        // only through this binding's fields.
        ZIconFontTextViewStub pausePlayButton = new ZIconFontTextViewStub(context);
        ZIconFontTextViewStub muteButton = new ZIconFontTextViewStub(context);
        ZTextViewStub remainingTime = new ZTextViewStub(context);
        ZIconFontTextViewStub shrinkButton = new ZIconFontTextViewStub(context);
        // CodeLayouts.add copies the wrapWrap params for each child, so the four controls sit side
        // by side in this order at their own sizes, with no weights.
        CodeLayouts.add(controls, CodeLayouts.wrapWrap(), pausePlayButton, muteButton, remainingTime, shrinkButton);
        bottom.addView(controls, CodeLayouts.matchWrap());
        ZTextViewStub title = new ZTextViewStub(context);
        ZTextViewStub subtitle = new ZTextViewStub(context);
        ZButtonViewStub button = new ZButtonViewStub(context);
        CodeLayouts.add(bottom, CodeLayouts.matchWrap(), title, subtitle, button);
        // There is no top constraint, so the column hangs from the parent's bottom edge at full
        // width and grows upward with its wrapped content.
        ConstraintLayout.LayoutParams bottomParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        bottomParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        bottomParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(bottom, bottomParams);

        // finish sets match_parent params on the root and adds it only when attachToParent is true
        // and parent is non-null.
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), parent, attachToParent);
        return new FragmentFullScreenMediaBinding(root, media, toolbarArrowBack, seekbar, pausePlayButton,
                muteButton, remainingTime, shrinkButton, title, subtitle, button, controlGroupOverlay);
    }
}
