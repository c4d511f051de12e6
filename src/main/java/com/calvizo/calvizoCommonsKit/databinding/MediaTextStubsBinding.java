/*
 * Binds the media_text_stubs merge layout: a media view, two spacers and five text stubs with no
 * root of their own. Because the layout is a merge, the binding's root is whatever container
 * received the views, either the caller's parent or a FrameLayout made on the spot. bind then runs
 * against that container and throws, naming the first of the eight ids it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

public final class MediaTextStubsBinding implements ViewBinding {
  /**
   * rootView is typed as a plain View because the root is whichever container the merge went into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ZTextViewStub detailStubOne;

  @NonNull
  public final ZTextViewStub detailStubThree;

  @NonNull
  public final ZTextViewStub detailStubTwo;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final View spacerTop;

  @NonNull
  public final ZTextViewStub subtitleStub;

  @NonNull
  public final ZTextViewStub titleStub;

  /**
   * The parameter order differs from the field order: detailStubTwo comes after spacerTop,
   * matching the order in which bind finds the views.
   */
  public MediaTextStubsBinding(@NonNull View rootView, @NonNull ZTextViewStub detailStubOne,
      @NonNull ZTextViewStub detailStubThree, @NonNull BMediaView mediaView,
      @NonNull View spacerBottom, @NonNull View spacerTop, @NonNull ZTextViewStub detailStubTwo,
      @NonNull ZTextViewStub subtitleStub, @NonNull ZTextViewStub titleStub) {
    this.rootView = rootView;
    this.detailStubOne = detailStubOne;
    this.detailStubThree = detailStubThree;
    this.detailStubTwo = detailStubTwo;
    this.mediaView = mediaView;
    this.spacerBottom = spacerBottom;
    this.spacerTop = spacerTop;
    this.subtitleStub = subtitleStub;
    this.titleStub = titleStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaTextStubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: parent is null and attachToParent is false, so the three-argument overload inflates
    // into a new FrameLayout, and that FrameLayout becomes the root.
    return inflate(inflater, null, false);
  }

  /**
   * The layout's root is a merge: its views are added to the parent, which is the binding's root.
   */
  @NonNull
  public static MediaTextStubsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null root and no attach flag, the inflater attaches the merged views to parent,
    // so parent must be non-null and is the root bind receives.
    inflater.inflate(R.layout.media_text_stubs, parent);
    return bind(parent);
  }

  /**
   * The layout's root is a merge, so its views are added to the parent when asked, otherwise to a
   * new container, which becomes the binding's root.
   */
  @NonNull
  public static MediaTextStubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The two-argument inflate with a non-null root attaches the views and returns that root, so
    // root is parent when attaching and the new FrameLayout otherwise; passing true with a null
    // parent leaves the merge layout nowhere to go, and inflation fails.
    View root = inflater.inflate(R.layout.media_text_stubs,
        attachToParent ? parent : new FrameLayout(inflater.getContext()));
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static MediaTextStubsBinding bind(@NonNull View rootView) {
    // Eight ids are looked up in this order, and the first one that returns null is the one named
    // in the exception.
    int id;
    missingId: {
      id = R.id.detail_stub_one;
      ZTextViewStub detailStubOne = ViewBindings.findChildViewById(rootView, id);
      if (detailStubOne == null) {
        break missingId;
      }

      id = R.id.detail_stub_three;
      ZTextViewStub detailStubThree = ViewBindings.findChildViewById(rootView, id);
      if (detailStubThree == null) {
        break missingId;
      }

      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.spacer_bottom;
      View spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = R.id.spacer_top;
      View spacerTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = R.id.detail_stub_two;
      ZTextViewStub detailStubTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailStubTwo == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      ZTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      id = R.id.title_stub;
      ZTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }
      // No cast is needed because the root field is a plain View, so any container type works
      // here.
      return new MediaTextStubsBinding(rootView, detailStubOne, detailStubThree, mediaView, spacerBottom, spacerTop, detailStubTwo, subtitleStub, titleStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
