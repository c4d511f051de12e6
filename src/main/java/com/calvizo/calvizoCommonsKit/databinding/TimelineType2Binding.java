/*
 * Looks up the children of timeline_type2 once the layout has been merged into a TimelineType2VH.
 * inflate takes that view as the parent, merges the layout into it and binds it, so the view is
 * both the inflation parent and the root. bind looks up thirteen children in alphabetical order of
 * their ids and builds the binding. The root is private and reached through getRoot.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of timeline_type2, a <merge> inflated into the TimelineType2VH itself: the header (title,
 * subtitle, left image, expand icon), the timeline rows' container inside the collapsible details,
 * and the footer (title, subtitle, right icon, description).
 */
public final class TimelineType2Binding implements ViewBinding {

    @NonNull
    private final TimelineType2VH rootView;

    /**
     * connectorLine and headerBottomSeparator are both plain View, so swapping their arguments
     * compiles.
     */
    @NonNull
    public final View connectorLine;

    /**
     * footerDescription, footerSubtitle, footerTitle, headerSubtitle and headerTitle are all
     * ZTextView; a misplaced argument among these five compiles.
     */
    @NonNull
    public final ZTextView footerDescription;

    /**
     * footerRightIcon and rightIconTimelineType2 share the ZIconFontTextView type, so a swap
     * between them also compiles.
     */
    @NonNull
    public final ZIconFontTextView footerRightIcon;

    @NonNull
    public final ZTextView footerSubtitle;

    @NonNull
    public final ZTextView footerTitle;

    /**
     * footerTitleContainer and timelineDetailsContainer are both ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout footerTitleContainer;

    @NonNull
    public final View headerBottomSeparator;

    @NonNull
    public final ZRoundedImageView headerLeftImage;

    @NonNull
    public final ZTextView headerSubtitle;

    @NonNull
    public final ZTextView headerTitle;

    @NonNull
    public final ZIconFontTextView rightIconTimelineType2;

    @NonNull
    public final ConstraintLayout timelineDetailsContainer;

    /**
     * The only LinearLayout among the children, so a misplaced argument of it fails to compile.
     */
    @NonNull
    public final LinearLayout timelineType2Container;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public TimelineType2Binding(@NonNull TimelineType2VH rootView,
            @NonNull View connectorLine,
            @NonNull ZTextView footerDescription,
            @NonNull ZIconFontTextView footerRightIcon,
            @NonNull ZTextView footerSubtitle,
            @NonNull ZTextView footerTitle,
            @NonNull ConstraintLayout footerTitleContainer,
            @NonNull View headerBottomSeparator,
            @NonNull ZRoundedImageView headerLeftImage,
            @NonNull ZTextView headerSubtitle,
            @NonNull ZTextView headerTitle,
            @NonNull ZIconFontTextView rightIconTimelineType2,
            @NonNull ConstraintLayout timelineDetailsContainer,
            @NonNull LinearLayout timelineType2Container) {
        this.rootView = rootView;
        this.connectorLine = connectorLine;
        this.footerDescription = footerDescription;
        this.footerRightIcon = footerRightIcon;
        this.footerSubtitle = footerSubtitle;
        this.footerTitle = footerTitle;
        this.footerTitleContainer = footerTitleContainer;
        this.headerBottomSeparator = headerBottomSeparator;
        this.headerLeftImage = headerLeftImage;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.rightIconTimelineType2 = rightIconTimelineType2;
        this.timelineDetailsContainer = timelineDetailsContainer;
        this.timelineType2Container = timelineType2Container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the <merge> layout into [parent], the TimelineType2VH, and binds its children.
     */
    @NonNull
    public static TimelineType2Binding inflate(@NonNull LayoutInflater inflater, @NonNull TimelineType2VH parent) {
        // With a non-null parent this overload attaches to it, which a <merge> layout needs;
        // LayoutInflater throws InflateException for a <merge> with no parent or with attachToRoot
        // false.
        inflater.inflate(R.layout.timeline_type2, parent);
        // bind runs on parent because the merged views are now its children; calling bind on the
        // view before this inflate throws on the first id, connector_line.
        return bind(parent);
    }

    /**
     * Looks up each child by id; the first one missing ends the lookup and its resource name is
     * reported.
     */
    @NonNull
    public static TimelineType2Binding bind(@NonNull View rootView) {
        int id;
        // ViewBindings.findChildViewById searches the subtrees of rootView's children and never
        // matches rootView itself.
        missingId: {
            id = R.id.connector_line;
            View connectorLine = ViewBindings.findChildViewById(rootView, id);
            if (connectorLine == null) {
                break missingId;
            }

            id = R.id.footer_description;
            ZTextView footerDescription = ViewBindings.findChildViewById(rootView, id);
            if (footerDescription == null) {
                break missingId;
            }

            id = R.id.footer_right_icon;
            ZIconFontTextView footerRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (footerRightIcon == null) {
                break missingId;
            }

            id = R.id.footer_subtitle;
            ZTextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (footerSubtitle == null) {
                break missingId;
            }

            id = R.id.footer_title;
            ZTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            id = R.id.footer_title_container;
            ConstraintLayout footerTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerTitleContainer == null) {
                break missingId;
            }

            id = R.id.header_bottom_separator;
            View headerBottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (headerBottomSeparator == null) {
                break missingId;
            }

            id = R.id.header_left_image;
            ZRoundedImageView headerLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (headerLeftImage == null) {
                break missingId;
            }

            id = R.id.header_subtitle;
            ZTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }

            id = R.id.header_title;
            ZTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.right_icon_timeline_type2;
            ZIconFontTextView rightIconTimelineType2 = ViewBindings.findChildViewById(rootView, id);
            if (rightIconTimelineType2 == null) {
                break missingId;
            }

            id = R.id.timeline_details_container;
            ConstraintLayout timelineDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (timelineDetailsContainer == null) {
                break missingId;
            }

            id = R.id.timeline_type2_container;
            LinearLayout timelineType2Container = ViewBindings.findChildViewById(rootView, id);
            if (timelineType2Container == null) {
                break missingId;
            }

            // The root must be a TimelineType2VH; any other root that has all thirteen ids still
            // throws ClassCastException here.
            return new TimelineType2Binding((TimelineType2VH) rootView, connectorLine, footerDescription, footerRightIcon, footerSubtitle, footerTitle, footerTitleContainer, headerBottomSeparator, headerLeftImage, headerSubtitle, headerTitle, rightIconTimelineType2, timelineDetailsContainer, timelineType2Container);
        }
        // For example, if only timeline_type2_container is missing, the twelve earlier lookups
        // pass, id holds timeline_type2_container, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
