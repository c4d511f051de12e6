/*
 * Binds a location card under a ConstraintLayout root: a title, a label, two subtitles, an image,
 * first, second and right icons, a container and a progress view for the second icon, a nested tag
 * binding and a stub for a bottom container. bind finds twelve children in a fixed order and binds
 * the tag's own views as soon as the tag is found. It throws on the first missing id, naming its
 * resource.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.databinding.QdProductCardTagBinding;
import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class LocationCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root itself, which the layout gives the id root_layout. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZIconFontTextView firstIcon;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTextView locationSubtitle;

  @NonNull
  public final ZTextView locationSubtitle2;

  @NonNull
  public final ZTextView locationTitle;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final ZIconFontTextView secondIcon;

  @NonNull
  public final LinearLayout secondIconContainer;

  @NonNull
  public final ZProgressView secondIconProgress;

  @NonNull
  public final QdProductCardTagBinding tag;

  @NonNull
  public final ZTextView titleLabel;

  @NonNull
  public final ViewStub viewStubBottomContainer;

  /**
   * Takes no rootLayout argument because that field is derived from rootView. Four parameters are
   * ZTextView and three are ZIconFontTextView, so same-typed arguments can be swapped without a
   * compile error.
   */
  public LocationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView firstIcon, @NonNull ZRoundedImageView image,
      @NonNull ZTextView locationSubtitle, @NonNull ZTextView locationSubtitle2,
      @NonNull ZTextView locationTitle, @NonNull ZIconFontTextView rightIcon,
      @NonNull ZIconFontTextView secondIcon, @NonNull LinearLayout secondIconContainer,
      @NonNull ZProgressView secondIconProgress, @NonNull QdProductCardTagBinding tag,
      @NonNull ZTextView titleLabel, @NonNull ViewStub viewStubBottomContainer) {
    this.rootView = rootView;
    // rootLayout gets no lookup of its own, since findChildViewById searches only below the root;
    // it is set to the same object as rootView.
    this.rootLayout = rootView;
    this.firstIcon = firstIcon;
    this.image = image;
    this.locationSubtitle = locationSubtitle;
    this.locationSubtitle2 = locationSubtitle2;
    this.locationTitle = locationTitle;
    this.rightIcon = rightIcon;
    this.secondIcon = secondIcon;
    this.secondIconContainer = secondIconContainer;
    this.secondIconProgress = secondIconProgress;
    this.tag = tag;
    this.titleLabel = titleLabel;
    this.viewStubBottomContainer = viewStubBottomContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw after the block reports the first one that
    // failed.
    int id;
    missingId: {
      id = R.id.first_icon;
      // Each explicit cast turns a wrong view type under an id into a ClassCastException, which
      // escapes without the missing-view message.
      ZIconFontTextView firstIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location_subtitle;
      ZTextView locationSubtitle = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationSubtitle == null) {
        break missingId;
      }

      id = R.id.location_subtitle_2;
      ZTextView locationSubtitle2 = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationSubtitle2 == null) {
        break missingId;
      }

      id = R.id.location_title;
      ZTextView locationTitle = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZIconFontTextView rightIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ZIconFontTextView secondIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_icon_container;
      // second_icon_container must be a LinearLayout; any other ViewGroup type fails this cast.
      LinearLayout secondIconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondIconContainer == null) {
        break missingId;
      }

      id = R.id.second_icon_progress;
      ZProgressView secondIconProgress = (ZProgressView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconProgress == null) {
        break missingId;
      }

      id = R.id.tag;
      // Found as a plain View, since the field keeps a binding that wraps it rather than the view
      // itself.
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }
      // Binding the tag child delegates to QdProductCardTagBinding.bind, which may throw for its own
      // missing children before the remaining lookups here run.
      QdProductCardTagBinding binding_tag = QdProductCardTagBinding.bind(tag);

      id = R.id.title_label;
      ZTextView titleLabel = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.view_stub_bottom_container;
      // A ViewStub removes itself from the hierarchy when it is inflated. Calling bind after the
      // stub is inflated therefore finds no ViewStub under this id and fails.
      ViewStub viewStubBottomContainer = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubBottomContainer == null) {
        break missingId;
      }

      // binding_tag is passed here, not the raw tag view. The root is cast to ConstraintLayout
      // only once every lookup has passed.
      return new LocationCardBinding((ConstraintLayout) rootView, firstIcon, image,
          locationSubtitle, locationSubtitle2, locationTitle, rightIcon, secondIcon,
          secondIconContainer, secondIconProgress, binding_tag, titleLabel,
          viewStubBottomContainer);
    }
    // Reached only through a break; id then holds the missing view's id, which is turned into its
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
