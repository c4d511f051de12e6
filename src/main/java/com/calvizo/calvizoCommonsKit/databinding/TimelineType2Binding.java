package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is the TimelineType2VH view. It also exposes an inner ConstraintLayout named
 * parent and two LinearLayouts.
 */
public final class TimelineType2Binding implements ViewBinding {
    @NonNull
    public final TimelineType2VH rootView;
    @NonNull
    public final ZTextView date;
    @NonNull
    public final ZIconFontTextView ifIcon;
    @NonNull
    public final ZTextView ifi;
    @NonNull
    public final ZTextView ifiIcon;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZRoundedImageView zImage2;
    @NonNull
    public final ZTextView zTitle1;
    @NonNull
    public final ZTextView zTitle2;
    @NonNull
    public final ZIconFontTextView zifi;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final LinearLayout linearLayout;

  @NonNull
  public final CalvizoTextView footerDescription;

  @NonNull
  public final CalvizoIconView footerRightIcon;

  @NonNull
  public final CalvizoTextView footerSubtitle;

  @NonNull
  public final CalvizoTextView footerTitle;

  @NonNull
  public final ConstraintLayout footerTitleContainer;

  @NonNull
  public final View headerBottomSeparator;

  @NonNull
  public final ZRoundedImageView headerLeftImage;

  @NonNull
  public final CalvizoTextView headerSubtitle;

  @NonNull
  public final CalvizoTextView headerTitle;

  @NonNull
  public final View rightIconTimelineType2;

  @NonNull
  public final ConstraintLayout timelineDetailsContainer;

  @NonNull
  public final ConstraintLayout timelineType2Container;

    /**
     * Six arguments are ZTextView and two are ZIconFontTextView. The compiler cannot catch swapped
     * positions among these, so keep the order in step with the fields.
     */
    public TimelineType2Binding(
            @NonNull final TimelineType2VH rootView,
            @NonNull final ZTextView date,
            @NonNull final ZIconFontTextView ifIcon,
            @NonNull final ZTextView ifi,
            @NonNull final ZTextView ifiIcon,
            @NonNull final ConstraintLayout parent,
            @NonNull final ZSeparator separator,
            @NonNull final ZRoundedImageView zImage2,
            @NonNull final ZTextView zTitle1,
            @NonNull final ZTextView  zTitle2,
            @NonNull final ZIconFontTextView zifi,
            @NonNull final LinearLayout llMain,
            @NonNull final LinearLayout linearLayout,
      @NonNull CalvizoTextView footerDescription,
      @NonNull CalvizoIconView footerRightIcon,
      @NonNull CalvizoTextView footerSubtitle,
      @NonNull CalvizoTextView footerTitle,
      @NonNull ConstraintLayout footerTitleContainer,
      @NonNull View headerBottomSeparator,
      @NonNull ZRoundedImageView headerLeftImage,
      @NonNull CalvizoTextView headerSubtitle,
      @NonNull CalvizoTextView headerTitle,
      @NonNull View rightIconTimelineType2,
      @NonNull ConstraintLayout timelineDetailsContainer,
      @NonNull ConstraintLayout timelineType2Container) {
        // Stored as given, with no null check.
        this.rootView = rootView;
        this.date = date;
        this.ifIcon = ifIcon;
        this.ifi = ifi;
        this.ifiIcon = ifiIcon;
        // parent is a child view of rootView. It does not refer to rootView's own parent in the
        // view tree.
        this.parent = parent;
        this.separator = separator;
        this.zImage2 = zImage2;
        this.zTitle1 = zTitle1;
        this.zTitle2 = zTitle2;
        this.zifi = zifi;
        this.llMain = llMain;
        this.linearLayout = linearLayout;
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

    /**
     * Returns rootView, the TimelineType2VH, typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static TimelineType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TimelineType2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ConstraintLayout parent) {
    // The layout is a <merge> whose parent is the TimelineType2VH itself: its views are added to
    // the parent, which is the binding's root.
    inflater.inflate(R.layout.timeline_type2, parent);
    return bind(parent);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TimelineType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_type2, parent, false);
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
  public static TimelineType2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      ZTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.if_icon;
      ZIconFontTextView ifIcon = ViewBindings.findChildViewById(rootView, id);
      if (ifIcon == null) {
        break missingId;
      }

      id = R.id.ifi;
      ZTextView ifi = ViewBindings.findChildViewById(rootView, id);
      if (ifi == null) {
        break missingId;
      }

      id = R.id.ifi_icon;
      ZTextView ifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ifiIcon == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.separator;
      ZSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.z_image2;
      ZRoundedImageView zImage2 = ViewBindings.findChildViewById(rootView, id);
      if (zImage2 == null) {
        break missingId;
      }

      id = R.id.z_title1;
      ZTextView zTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (zTitle1 == null) {
        break missingId;
      }

      id = R.id.z_title2;
      ZTextView zTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (zTitle2 == null) {
        break missingId;
      }

      id = R.id.zifi;
      ZIconFontTextView zifi = ViewBindings.findChildViewById(rootView, id);
      if (zifi == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.footer_description;
      CalvizoTextView footerDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
        break missingId;
      }

      id = R.id.footer_right_icon;
      CalvizoIconView footerRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerRightIcon == null) {
        break missingId;
      }

      id = R.id.footer_subtitle;
      CalvizoTextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.footer_title;
      CalvizoTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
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
      CalvizoTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      CalvizoTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.right_icon_timeline_type2;
      View rightIconTimelineType2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIconTimelineType2 == null) {
        break missingId;
      }

      id = R.id.timeline_details_container;
      ConstraintLayout timelineDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineDetailsContainer == null) {
        break missingId;
      }

      id = R.id.timeline_type2_container;
      ConstraintLayout timelineType2Container = ViewBindings.findChildViewById(rootView, id);
      if (timelineType2Container == null) {
        break missingId;
      }
      return new TimelineType2Binding((TimelineType2VH) rootView, date, ifIcon, ifi, ifiIcon, parent, separator, zImage2, zTitle1, zTitle2, zifi, llMain, linearLayout, footerDescription, footerRightIcon, footerSubtitle, footerTitle, footerTitleContainer, headerBottomSeparator, headerLeftImage, headerSubtitle, headerTitle, rightIconTimelineType2, timelineDetailsContainer, timelineType2Container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
