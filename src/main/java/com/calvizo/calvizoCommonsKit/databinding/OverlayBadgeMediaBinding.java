/*
 * Binds the overlay_badge_media layout to an OverlayBadgeView root and exposes twenty-four
 * children: ten BMediaView fields, ten PrefixMediaTextViewStub fields and four plain views. The
 * two- and three-argument inflate forms inflate the layout into the given parent and bind that
 * parent, so the parent is the OverlayBadgeView and must exist before inflate is called. bind
 * looks up all twenty-four ids in the constructor's parameter order and casts the root to
 * OverlayBadgeView only after the last lookup succeeds. Any missing id ends bind with a
 * NullPointerException naming it.
 */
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

public final class OverlayBadgeMediaBinding implements ViewBinding {
    /**
     * The root is the OverlayBadgeView passed to bind, which for the inflate paths is also the
     * parent the layout was inflated into.
     */
    @NonNull
    public final OverlayBadgeView rootView;
    /**
     * leftMedia, rightMedia, topMedia, centerMedia and bottomMedia form the first group of media
     * views, declared in bind's lookup order.
     */
    @NonNull
    public final BMediaView leftMedia;
    @NonNull
    public final BMediaView rightMedia;
    /**
     * divider and separator are bound as plain Views, so any view class under their ids passes.
     */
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
    /**
     * titleStub through extraStub share the PrefixMediaTextViewStub type and differ only by id.
     */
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
   * The fields from here on form a second group, declared in alphabetical id order: five
   * positional media views, two overlay text views and five text overlay stubs.
   */
  @NonNull
  public final BMediaView bottomLeftBMediaView;

  @NonNull
  public final BMediaView bottomRightBMediaView;

  /**
   * overlayTextLeftView and overlayTextRightView are plain Views, so their lookups accept any view
   * class.
   */
  @NonNull
  public final View overlayTextLeftView;

  @NonNull
  public final View overlayTextRightView;

  @NonNull
  public final BMediaView topCentreVerticalBMediaView;

  @NonNull
  public final BMediaView topLeftBMediaView;

  @NonNull
  public final BMediaView topRightBMediaView;

  /**
   * The five view_stub fields share one type with the first group's stubs, making ten
   * PrefixMediaTextViewStub fields in all.
   */
  @NonNull
  public final PrefixMediaTextViewStub viewStubBottomLeftTextOverlay;

  @NonNull
  public final PrefixMediaTextViewStub viewStubBottomRightTextOverlay;

  @NonNull
  public final PrefixMediaTextViewStub viewStubTopCentreVerticalTextOverlay;

  @NonNull
  public final PrefixMediaTextViewStub viewStubTopLeftTextOverlay;

  @NonNull
  public final PrefixMediaTextViewStub viewStubTopRightTextOverlay;

    /**
     * Twenty-five parameters: the root, then the twenty-four children in the order bind finds
     * them; with ten BMediaView and ten stub parameters, a swapped pair compiles and binds the
     * wrong view.
     */
    public OverlayBadgeMediaBinding(@NonNull OverlayBadgeView rootView, @NonNull BMediaView leftMedia, @NonNull BMediaView rightMedia, @NonNull View divider, @NonNull View separator, @NonNull BMediaView topMedia, @NonNull BMediaView centerMedia, @NonNull BMediaView bottomMedia, @NonNull PrefixMediaTextViewStub titleStub, @NonNull PrefixMediaTextViewStub subtitleStub, @NonNull PrefixMediaTextViewStub valueStub, @NonNull PrefixMediaTextViewStub footerStub, @NonNull PrefixMediaTextViewStub extraStub,
      @NonNull BMediaView bottomLeftBMediaView,
      @NonNull BMediaView bottomRightBMediaView,
      @NonNull View overlayTextLeftView,
      @NonNull View overlayTextRightView,
      @NonNull BMediaView topCentreVerticalBMediaView,
      @NonNull BMediaView topLeftBMediaView,
      @NonNull BMediaView topRightBMediaView,
      @NonNull PrefixMediaTextViewStub viewStubBottomLeftTextOverlay,
      @NonNull PrefixMediaTextViewStub viewStubBottomRightTextOverlay,
      @NonNull PrefixMediaTextViewStub viewStubTopCentreVerticalTextOverlay,
      @NonNull PrefixMediaTextViewStub viewStubTopLeftTextOverlay,
      @NonNull PrefixMediaTextViewStub viewStubTopRightTextOverlay) {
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
    this.bottomLeftBMediaView = bottomLeftBMediaView;
    this.bottomRightBMediaView = bottomRightBMediaView;
    this.overlayTextLeftView = overlayTextLeftView;
    this.overlayTextRightView = overlayTextRightView;
    this.topCentreVerticalBMediaView = topCentreVerticalBMediaView;
    this.topLeftBMediaView = topLeftBMediaView;
    this.topRightBMediaView = topRightBMediaView;
    this.viewStubBottomLeftTextOverlay = viewStubBottomLeftTextOverlay;
    this.viewStubBottomRightTextOverlay = viewStubBottomRightTextOverlay;
    this.viewStubTopCentreVerticalTextOverlay = viewStubTopCentreVerticalTextOverlay;
    this.viewStubTopLeftTextOverlay = viewStubTopLeftTextOverlay;
    this.viewStubTopRightTextOverlay = viewStubTopRightTextOverlay;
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
    // The layout is a <merge> whose parent is the OverlayBadgeView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.overlay_badge_media, parent);
    // An attached inflate returns the parent, and the layout's views sit directly under it, so
    // bind receives the parent.
    return bind(parent);
  }

  /**
   * Inflates the merge layout into the parent, which becomes the binding's root; a merge layout
   * can only be inflated attached, so its views are always added to the parent.
   */
  @NonNull
  public static OverlayBadgeMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The return value is not kept; attached, it would be the parent, which bind receives
    // directly.
    inflater.inflate(R.layout.overlay_badge_media, parent, true);
    return bind(parent);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static OverlayBadgeMediaBinding bind(@NonNull View rootView) {
    // id is set before each lookup and kept after the block, so after a break it names the missing
    // child.
    int id;
    missingId: {
      // The first group is looked up before the second, so with left_media and
      // view_stub_top_right_text_overlay both missing, the message names left_media.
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

      // divider is a plain View, so a view of any class under this id satisfies the lookup.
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

      // The second group is checked in alphabetical id order, from bottom_left_bmedia_view to
      // view_stub_top_right_text_overlay.
      id = R.id.bottom_left_bmedia_view;
      BMediaView bottomLeftBMediaView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftBMediaView == null) {
        break missingId;
      }

      id = R.id.bottom_right_bmedia_view;
      BMediaView bottomRightBMediaView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightBMediaView == null) {
        break missingId;
      }

      // A plain View lookup; any class under overlay_text_left_view passes.
      id = R.id.overlay_text_left_view;
      View overlayTextLeftView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextLeftView == null) {
        break missingId;
      }

      id = R.id.overlay_text_right_view;
      View overlayTextRightView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextRightView == null) {
        break missingId;
      }

      id = R.id.top_centre_vertical_bmedia_view;
      BMediaView topCentreVerticalBMediaView = ViewBindings.findChildViewById(rootView, id);
      if (topCentreVerticalBMediaView == null) {
        break missingId;
      }

      id = R.id.top_left_bmedia_view;
      BMediaView topLeftBMediaView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBMediaView == null) {
        break missingId;
      }

      id = R.id.top_right_bmedia_view;
      BMediaView topRightBMediaView = ViewBindings.findChildViewById(rootView, id);
      if (topRightBMediaView == null) {
        break missingId;
      }

      // From here the five text overlay stubs are checked; each must be a PrefixMediaTextViewStub
      // or the implicit cast throws ClassCastException.
      id = R.id.view_stub_bottom_left_text_overlay;
      PrefixMediaTextViewStub viewStubBottomLeftTextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBottomLeftTextOverlay == null) {
        break missingId;
      }

      id = R.id.view_stub_bottom_right_text_overlay;
      PrefixMediaTextViewStub viewStubBottomRightTextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBottomRightTextOverlay == null) {
        break missingId;
      }

      id = R.id.view_stub_top_centre_vertical_text_overlay;
      PrefixMediaTextViewStub viewStubTopCentreVerticalTextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTopCentreVerticalTextOverlay == null) {
        break missingId;
      }

      id = R.id.view_stub_top_left_text_overlay;
      PrefixMediaTextViewStub viewStubTopLeftTextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTopLeftTextOverlay == null) {
        break missingId;
      }

      id = R.id.view_stub_top_right_text_overlay;
      PrefixMediaTextViewStub viewStubTopRightTextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTopRightTextOverlay == null) {
        break missingId;
      }
      // Reached only when all twenty-four lookups succeed; the cast to OverlayBadgeView is the
      // only check of the root's class.
      return new OverlayBadgeMediaBinding((OverlayBadgeView) rootView, leftMedia, rightMedia, divider, separator, topMedia, centerMedia, bottomMedia, titleStub, subtitleStub, valueStub, footerStub, extraStub, bottomLeftBMediaView, bottomRightBMediaView, overlayTextLeftView, overlayTextRightView, topCentreVerticalBMediaView, topLeftBMediaView, topRightBMediaView, viewStubBottomLeftTextOverlay, viewStubBottomRightTextOverlay, viewStubTopCentreVerticalTextOverlay, viewStubTopLeftTextOverlay, viewStubTopRightTextOverlay);
    }
    // getResourceName gives the failing id's package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
