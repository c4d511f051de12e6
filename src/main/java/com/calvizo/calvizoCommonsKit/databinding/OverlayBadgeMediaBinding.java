package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.PrefixMediaTextViewStub;

/**
 * The root is an OverlayBadgeView, so getRoot returns that custom view typed as a plain View.
 */
public final class OverlayBadgeMediaBinding implements ViewBinding {
    @NonNull
    public final OverlayBadgeView rootView;
    @NonNull
    public final BMediaView leftMedia;
    @NonNull
    public final BMediaView rightMedia;
    @NonNull
    public final View divider;
    @NonNull
    public final View separator;
    @NonNull
    public final BMediaView topMedia;
    @NonNull
    public final BMediaView centerMedia;
    @NonNull
    public final BMediaView bottomMedia;
    @NonNull
    public final PrefixMediaTextViewStub titleStub;
    @NonNull
    public final PrefixMediaTextViewStub subtitleStub;
    @NonNull
    public final PrefixMediaTextViewStub valueStub;
    @NonNull
    public final PrefixMediaTextViewStub footerStub;
    @NonNull
    public final PrefixMediaTextViewStub extraStub;

    /**
     * Several arguments share a type: four BMediaView and five PrefixMediaTextViewStub parameters.
     * A swapped argument still compiles, so callers must keep the declared order.
     */
    public OverlayBadgeMediaBinding(@NonNull OverlayBadgeView rootView, @NonNull BMediaView leftMedia, @NonNull BMediaView rightMedia, @NonNull View divider, @NonNull View separator, @NonNull BMediaView topMedia, @NonNull BMediaView centerMedia, @NonNull BMediaView bottomMedia, @NonNull PrefixMediaTextViewStub titleStub, @NonNull PrefixMediaTextViewStub subtitleStub, @NonNull PrefixMediaTextViewStub valueStub, @NonNull PrefixMediaTextViewStub footerStub, @NonNull PrefixMediaTextViewStub extraStub) {
        this.rootView = rootView;
        this.leftMedia = leftMedia;
        this.rightMedia = rightMedia;
        this.divider = divider;
        this.separator = separator;
        this.topMedia = topMedia;
        this.centerMedia = centerMedia;
        this.bottomMedia = bottomMedia;
        this.titleStub = titleStub;
        this.subtitleStub = subtitleStub;
        this.valueStub = valueStub;
        this.footerStub = footerStub;
        this.extraStub = extraStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static OverlayBadgeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static OverlayBadgeMediaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static OverlayBadgeMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_badge_media, parent, false);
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
  public static OverlayBadgeMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_media;
      BMediaView leftMedia = ViewBindings.findChildViewById(rootView, id);
      if (leftMedia == null) {
        break missingId;
      }

      id = R.id.right_media;
      BMediaView rightMedia = ViewBindings.findChildViewById(rootView, id);
      if (rightMedia == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.top_media;
      BMediaView topMedia = ViewBindings.findChildViewById(rootView, id);
      if (topMedia == null) {
        break missingId;
      }

      id = R.id.center_media;
      BMediaView centerMedia = ViewBindings.findChildViewById(rootView, id);
      if (centerMedia == null) {
        break missingId;
      }

      id = R.id.bottom_media;
      BMediaView bottomMedia = ViewBindings.findChildViewById(rootView, id);
      if (bottomMedia == null) {
        break missingId;
      }

      id = R.id.title_stub;
      PrefixMediaTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      PrefixMediaTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      id = R.id.value_stub;
      PrefixMediaTextViewStub valueStub = ViewBindings.findChildViewById(rootView, id);
      if (valueStub == null) {
        break missingId;
      }

      id = R.id.footer_stub;
      PrefixMediaTextViewStub footerStub = ViewBindings.findChildViewById(rootView, id);
      if (footerStub == null) {
        break missingId;
      }

      id = R.id.extra_stub;
      PrefixMediaTextViewStub extraStub = ViewBindings.findChildViewById(rootView, id);
      if (extraStub == null) {
        break missingId;
      }
      return new OverlayBadgeMediaBinding((OverlayBadgeView) rootView, leftMedia, rightMedia, divider, separator, topMedia, centerMedia, bottomMedia, titleStub, subtitleStub, valueStub, footerStub, extraStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
