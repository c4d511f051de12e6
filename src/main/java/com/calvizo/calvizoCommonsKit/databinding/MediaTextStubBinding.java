/*
 * Resolves sixteen children of the media_text_stub layout under a ConstraintLayout root and keeps
 * them in final fields: four guidelines, a title and a subtitle text, a plain indicator view and
 * nine fields of project view-stub types. The root is private and getRoot returns it typed as
 * ConstraintLayout. Views reach bind through the one-argument or three-argument inflate, or a root
 * inflated elsewhere is passed to bind directly. bind checks the ids in alphabetical order and
 * throws on the first one it cannot find, so a binding always has every field filled.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.BottomClipLottieImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.FlipperViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

/**
 * Binding of media_text_stub, the header snippet (HeaderType4View): the padding guidelines, title and subtitle, the left indicator and media, the right-side button, icon, icon text and media stubs, the tag list, the bottom flipper and the background media.
 */
public final class MediaTextStubBinding implements ViewBinding {

    /**
     * Private, so getRoot is the only access; its ConstraintLayout return type spares callers a
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field holds the BottomClipLottieImageViewStub object found under
     * bg_bottom_clip_media_view, typed as that stub class.
     */
    @NonNull
    public final BottomClipLottieImageViewStub bgBottomClipMediaView;

    @NonNull
    public final FlipperViewStub flipperView;

    /**
     * The four guidelines are bound by id like any child, so each must keep its id in the layout
     * or bind throws.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * Typed as HorizontalMediaTextViewStub; a view of another class under horizontal_tag_list
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final HorizontalMediaTextViewStub horizontalTagList;

    /**
     * Bound as a plain View, so any view class under left_indicator passes the lookup.
     */
    @NonNull
    public final View leftIndicator;

    /**
     * leftMedia and rightMedia share the BMediaViewStub type and differ only by id.
     */
    @NonNull
    public final BMediaViewStub leftMedia;

    /**
     * rightButton, rightIconText and subtitleSuffix are all ZTextViewStub, so only their ids and
     * constructor positions tell them apart.
     */
    @NonNull
    public final ZTextViewStub rightButton;

    @NonNull
    public final CalvizoIconViewStub rightIcon;

    @NonNull
    public final ZTextViewStub rightIconText;

    @NonNull
    public final BMediaViewStub rightMedia;

    /**
     * title and subtitle are both CalvizoTextView, found under the ids title and subtitle.
     */
    @NonNull
    public final CalvizoTextView subtitle;

    @NonNull
    public final ZTextViewStub subtitleSuffix;

    @NonNull
    public final CalvizoTextView title;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public MediaTextStubBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomClipLottieImageViewStub bgBottomClipMediaView,
            @NonNull FlipperViewStub flipperView,
            @NonNull Guideline guidelineBottom,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop,
            @NonNull HorizontalMediaTextViewStub horizontalTagList,
            @NonNull View leftIndicator,
            @NonNull BMediaViewStub leftMedia,
            @NonNull ZTextViewStub rightButton,
            @NonNull CalvizoIconViewStub rightIcon,
            @NonNull ZTextViewStub rightIconText,
            @NonNull BMediaViewStub rightMedia,
            @NonNull CalvizoTextView subtitle,
            @NonNull ZTextViewStub subtitleSuffix,
            @NonNull CalvizoTextView title) {
        this.rootView = rootView;
        this.bgBottomClipMediaView = bgBottomClipMediaView;
        this.flipperView = flipperView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.horizontalTagList = horizontalTagList;
        this.leftIndicator = leftIndicator;
        this.leftMedia = leftMedia;
        this.rightButton = rightButton;
        this.rightIcon = rightIcon;
        this.rightIconText = rightIconText;
        this.rightMedia = rightMedia;
        this.subtitle = subtitle;
        this.subtitleSuffix = subtitleSuffix;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MediaTextStubBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams; the
        // caller supplies them on adding.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching first, then adds the root to the parent when asked, so the
     * parent's layout params are still applied.
     */
    @NonNull
    public static MediaTextStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate returns the layout root, which bind casts to ConstraintLayout;
        // attached, it would return parent.
        View root = inflater.inflate(R.layout.media_text_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first one missing ends the lookup and its resource name is
     * reported.
     */
    @NonNull
    public static MediaTextStubBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds the failing id for the
        // message.
        int id;
        missingId: {
            // Ids are checked alphabetically, matching the constructor; if both
            // bg_bottom_clip_media_view and title are absent, the message names
            // bg_bottom_clip_media_view.
            id = R.id.bg_bottom_clip_media_view;
            BottomClipLottieImageViewStub bgBottomClipMediaView = ViewBindings.findChildViewById(rootView, id);
            if (bgBottomClipMediaView == null) {
                break missingId;
            }

            id = R.id.flipper_view;
            FlipperViewStub flipperView = ViewBindings.findChildViewById(rootView, id);
            if (flipperView == null) {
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

            id = R.id.horizontal_tag_list;
            HorizontalMediaTextViewStub horizontalTagList = ViewBindings.findChildViewById(rootView, id);
            if (horizontalTagList == null) {
                break missingId;
            }

            id = R.id.left_indicator;
            View leftIndicator = ViewBindings.findChildViewById(rootView, id);
            if (leftIndicator == null) {
                break missingId;
            }

            id = R.id.left_media;
            BMediaViewStub leftMedia = ViewBindings.findChildViewById(rootView, id);
            if (leftMedia == null) {
                break missingId;
            }

            id = R.id.right_button;
            ZTextViewStub rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.right_icon;
            CalvizoIconViewStub rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.right_icon_text;
            ZTextViewStub rightIconText = ViewBindings.findChildViewById(rootView, id);
            if (rightIconText == null) {
                break missingId;
            }

            id = R.id.right_media;
            BMediaViewStub rightMedia = ViewBindings.findChildViewById(rootView, id);
            if (rightMedia == null) {
                break missingId;
            }

            id = R.id.subtitle;
            CalvizoTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.subtitle_suffix;
            ZTextViewStub subtitleSuffix = ViewBindings.findChildViewById(rootView, id);
            if (subtitleSuffix == null) {
                break missingId;
            }

            id = R.id.title;
            CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Among the positional arguments are same-typed neighbours: the four guidelines,
            // leftMedia and rightMedia, and the three ZTextViewStub fields, so a swap within a
            // group compiles and binds the wrong view.
            return new MediaTextStubBinding((ConstraintLayout) rootView, bgBottomClipMediaView, flipperView, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, horizontalTagList, leftIndicator, leftMedia, rightButton, rightIcon, rightIconText, rightMedia, subtitle, subtitleSuffix, title);
        }
        // getResourceName gives the package-qualified name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
