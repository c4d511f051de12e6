/*
 * Binds the overlapping_text layout, whose root is an ImageWithOverlappingTextView: a container,
 * an image, a text view, and two text view stubs for the badge and the subtitle. The three inflate
 * overloads all inflate without attaching, optionally add the root, and then call bind. bind finds
 * the five children by id and stores them through the constructor. The first child that cannot be
 * found stops binding with an exception that carries its resource name.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextView;

public final class OverlappingTextBinding implements ViewBinding {
    @NonNull
    public final ImageWithOverlappingTextView rootView;
    @NonNull
    public final CalvizoTextViewStub badge;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final BShapeableImageView image;
    @NonNull
    public final CalvizoTextViewStub subtitle;
    @NonNull
    public final CalvizoTextView text;

    /**
     * badge and subtitle are both CalvizoTextViewStub, so swapping those two arguments still
     * compiles. bind passes badge first and subtitle fourth, which matches this order.
     */
    public OverlappingTextBinding(@NonNull ImageWithOverlappingTextView rootView, @NonNull CalvizoTextViewStub badge, @NonNull ConstraintLayout containerLayout, @NonNull BShapeableImageView image, @NonNull CalvizoTextViewStub subtitle, @NonNull CalvizoTextView text) {
        this.rootView = rootView;
        this.badge = badge;
        this.containerLayout = containerLayout;
        this.image = image;
        this.subtitle = subtitle;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static OverlappingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static OverlappingTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The root is attached through addView in the three-argument overload, not through the
    // inflater.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static OverlappingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout's root must inflate to an ImageWithOverlappingTextView, or bind's cast fails
    // after the lookups.
    View root = inflater.inflate(R.layout.overlapping_text, parent, false);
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
  public static OverlappingTextBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so after a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.badge;
      // findChildViewById searches the root's descendants only, never the root itself. If an id
      // occurs twice, the first child subtree that holds a match wins.
      CalvizoTextViewStub badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CalvizoTextViewStub subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      CalvizoTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The root cast comes last, so a wrong root type with all five children present throws a
      // ClassCastException instead of the missing-view error.
      return new OverlappingTextBinding((ImageWithOverlappingTextView) rootView, badge, containerLayout, image, subtitle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
