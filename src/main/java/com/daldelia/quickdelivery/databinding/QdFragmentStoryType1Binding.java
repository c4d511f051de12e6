/*
 * Builds one story page as stacked layers inside a root FrameLayout and exposes each view that the
 * story screen fills in or listens to. inflate adds the layers from bottom to top: the background
 * image, the video player, the two-half tap row, the top column (progress segments and header),
 * the centre column, the footer with its full-size tap view, and last the hidden video progress
 * bar. Each later layer is therefore drawn over the earlier ones. The root goes to
 * CodeLayouts.finish with the caller's parent and attach flag, and the same views are passed to
 * the constructor in field order.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.ProgressIndicatorView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * View binding of one story page: the background image and video filling the page; over them the
 * progress segments, the header (image and close icon), the centre media, the title, subtitle and
 * info text, and the footer (icon, button or text); the left and right halves take the taps that
 * move between stories, and the footer's tap view takes its click. The views are built in code,
 * so no layout resource is needed.
 */
public final class QdFragmentStoryType1Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final BShapeableImageView bgImage;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final View leftTapView;
    @NonNull
    public final View rightTapView;
    @NonNull
    public final ProgressIndicatorView progressIndicatorView;
    @NonNull
    public final ZRoundedImageView topImage;
    @NonNull
    public final ZIconFontTextView topRightCloseIcon;
    @NonNull
    public final BMediaView centerLottieMediaView;
    @NonNull
    public final CalvizoTextView title;
    @NonNull
    public final CalvizoTextView subtitle;
    @NonNull
    public final CalvizoTextView infoText;
    @NonNull
    public final ZIconFontTextView bottomIcon;
    @NonNull
    public final CalvizoTextView bottomButton;
    @NonNull
    public final CalvizoTextView bottomText;
    @NonNull
    public final View bottomTapView;
    @NonNull
    public final ProgressBar progressBarVideo;

    /**
     * Keeps the seventeen views exactly as passed. Many parameters share a type, such as the
     * CalvizoTextViews and plain Views, so swapping two arguments in inflate's final call would
     * still compile but bind the wrong view to a field.
     */
    public QdFragmentStoryType1Binding(@NonNull FrameLayout rootView, @NonNull BShapeableImageView bgImage,
            @NonNull PlayerView playerView, @NonNull View leftTapView, @NonNull View rightTapView,
            @NonNull ProgressIndicatorView progressIndicatorView, @NonNull ZRoundedImageView topImage,
            @NonNull ZIconFontTextView topRightCloseIcon, @NonNull BMediaView centerLottieMediaView,
            @NonNull CalvizoTextView title, @NonNull CalvizoTextView subtitle, @NonNull CalvizoTextView infoText,
            @NonNull ZIconFontTextView bottomIcon, @NonNull CalvizoTextView bottomButton,
            @NonNull CalvizoTextView bottomText, @NonNull View bottomTapView,
            @NonNull ProgressBar progressBarVideo) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.playerView = playerView;
        this.leftTapView = leftTapView;
        this.rightTapView = rightTapView;
        this.progressIndicatorView = progressIndicatorView;
        this.topImage = topImage;
        this.topRightCloseIcon = topRightCloseIcon;
        this.centerLottieMediaView = centerLottieMediaView;
        this.title = title;
        this.subtitle = subtitle;
        this.infoText = infoText;
        this.bottomIcon = bottomIcon;
        this.bottomButton = bottomButton;
        this.bottomText = bottomText;
        this.bottomTapView = bottomTapView;
        this.progressBarVideo = progressBarVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdFragmentStoryType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        // The root's children are stacked in the order they are added, so the addView calls below
        // fix both the drawing order and the touch order. A ViewGroup offers touches to its
        // topmost children first, so moving a call changes which layer catches a tap.
        FrameLayout root = new FrameLayout(context);

        BShapeableImageView bgImage = CodeLayouts.withId(new BShapeableImageView(context));
        // Both views fill the page. The player is added after the image, so the video surface is
        // drawn over the background image.
        root.addView(bgImage, CodeLayouts.matchMatch());
        PlayerView playerView = CodeLayouts.withId(new PlayerView(context));
        root.addView(playerView, CodeLayouts.matchMatch());

        // The left and right halves of the page take the taps that move between stories.
        LinearLayout tapRow = CodeLayouts.row(context);
        View leftTapView = CodeLayouts.withId(new View(context));
        View rightTapView = CodeLayouts.withId(new View(context));
        // Each half gets width 0 and weight 1, so the row's width is split equally. For example, a
        // 1080 px wide row gives each tap view 540 px.
        tapRow.addView(leftTapView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        tapRow.addView(rightTapView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        // The tap row is added before the header, centre and footer layers. A view in those later
        // layers that handles a touch takes it before the halves see it, so the halves only get
        // taps that no layer above them handles.
        root.addView(tapRow, CodeLayouts.matchMatch());

        LinearLayout top = CodeLayouts.column(context);
        ProgressIndicatorView progressIndicatorView = CodeLayouts.withId(new ProgressIndicatorView(context));
        top.addView(progressIndicatorView, CodeLayouts.matchWrap());
        // The header overlaps its two children in one frame. The image is pinned to the start edge
        // and the close icon to the end edge, and both are centred vertically.
        FrameLayout header = new FrameLayout(context);
        ZRoundedImageView topImage = CodeLayouts.withId(new ZRoundedImageView(context));
        header.addView(topImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        ZIconFontTextView topRightCloseIcon = CodeLayouts.withId(new ZIconFontTextView(context));
        header.addView(topRightCloseIcon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        top.addView(header, CodeLayouts.matchWrap());
        // The top column spans the width but is only as tall as its content, and it is pinned to
        // the top of the page.
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout centre = CodeLayouts.column(context);
        // Centres each child horizontally inside the column, so the media and the three texts line
        // up on the page's vertical centre line.
        centre.setGravity(Gravity.CENTER_HORIZONTAL);
        BMediaView centerLottieMediaView = CodeLayouts.withId(new BMediaView(context));
        centre.addView(centerLottieMediaView, CodeLayouts.wrapWrap());
        CalvizoTextView title = CodeLayouts.withId(new CalvizoTextView(context));
        CalvizoTextView subtitle = CodeLayouts.withId(new CalvizoTextView(context));
        CalvizoTextView infoText = CodeLayouts.withId(new CalvizoTextView(context));
        // The title, subtitle and info text follow the media in this order, each sized to its own
        // content.
        CodeLayouts.add(centre, CodeLayouts.wrapWrap(), title, subtitle, infoText);
        // The centre column is centred on the page in both directions and sits over the tap row.
        root.addView(centre, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        FrameLayout footer = new FrameLayout(context);
        LinearLayout footerColumn = CodeLayouts.column(context);
        footerColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        ZIconFontTextView bottomIcon = CodeLayouts.withId(new ZIconFontTextView(context));
        CalvizoTextView bottomButton = CodeLayouts.withId(new CalvizoTextView(context));
        CalvizoTextView bottomText = CodeLayouts.withId(new CalvizoTextView(context));
        CodeLayouts.add(footerColumn, CodeLayouts.wrapWrap(), bottomIcon, bottomButton, bottomText);
        footer.addView(footerColumn, CodeLayouts.matchWrap());
        View bottomTapView = CodeLayouts.withId(new View(context));
        // The tap view is added after the footer column and matches the footer frame. It therefore
        // lies over the icon, button and text and receives the footer's taps ahead of them. Its
        // height follows the frame, which wraps its content, so it takes the column's height.
        footer.addView(bottomTapView, CodeLayouts.matchMatch());
        root.addView(footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Shown over the video while it plays; the player listener toggles it.
        ProgressBar progressBarVideo = CodeLayouts.withId(new ProgressBar(context));
        // The bar starts hidden. Because it is added last, it is drawn above every other layer,
        // centred on the page, whenever it is made visible.
        progressBarVideo.setVisibility(View.GONE);
        root.addView(progressBarVideo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Every layer is in place before the root is handed over with the caller's parent and
        // attach flag.
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), parent, attachToParent);
        return new QdFragmentStoryType1Binding(root, bgImage, playerView, leftTapView, rightTapView,
                progressIndicatorView, topImage, topRightCloseIcon, centerLottieMediaView, title, subtitle, infoText,
                bottomIcon, bottomButton, bottomText, bottomTapView, progressBarVideo);
    }
}
