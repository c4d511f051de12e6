/*
 * Binds a LinearLayout-rooted layout to eleven children: two ZSeparator views, a LinearLayout
 * container, a ConstraintLayout container and seven plain View fields. inflate inflates against an
 * optional parent without attaching, adds the root when asked and passes it to bind. bind looks
 * the ids up in a fixed order and either builds the binding or throws naming the first absent one.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZSeparator;

public final class SeparatorLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bottomSeparator and upperBottomSeparator are ZSeparator; a view of another class at either id
   * throws ClassCastException during lookup.
   */
  @NonNull
  public final ZSeparator bottomSeparator;

  /**
   * bottomDivider, topDivider, dividerView, gradientSeparator, separator, thickV216Separator and
   * topSeparator are plain View, so any widget class binds there, and swapping two of their ids in
   * the layout binds without error but fills the wrong fields.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  /**
   * Found below the root, never the root object itself, because the lookup searches only the
   * root's children.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ZSeparator upperBottomSeparator;

  @NonNull
  public final View gradientSeparator;

  /**
   * A ConstraintLayout child at R.id.inner_container inside the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final View thickV216Separator;

  @NonNull
  public final View topSeparator;

  public SeparatorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ZSeparator bottomSeparator, @NonNull View bottomDivider,
      @NonNull View topDivider, @NonNull LinearLayout bottomContainer,
      @NonNull View dividerView, @NonNull ZSeparator upperBottomSeparator,
      @NonNull View gradientSeparator,
      @NonNull ConstraintLayout innerContainer,
      @NonNull View separator,
      @NonNull View thickV216Separator,
      @NonNull View topSeparator) {
    // bind fills these parameters by position, so a reordered parameter must be matched in bind's
    // final call.
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.bottomContainer = bottomContainer;
    this.dividerView = dividerView;
    this.upperBottomSeparator = upperBottomSeparator;
    this.gradientSeparator = gradientSeparator;
    this.innerContainer = innerContainer;
    this.separator = separator;
    this.thickV216Separator = thickV216Separator;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static SeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static SeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.separator_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after addView, so a missing-id exception leaves the root already attached.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static SeparatorLayoutBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing child.
    int id;
    // Any of the eleven checks can break out of this labeled block; only a full pass reaches the
    // return.
    missingId: {
      id = R.id.bottom_separator;
      ZSeparator bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.upper_bottom_separator;
      ZSeparator upperBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (upperBottomSeparator == null) {
        break missingId;
      }

      id = R.id.gradient_separator;
      View gradientSeparator = ViewBindings.findChildViewById(rootView, id);
      if (gradientSeparator == null) {
        break missingId;
      }

      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.thick_v216_separator;
      View thickV216Separator = ViewBindings.findChildViewById(rootView, id);
      if (thickV216Separator == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }
      // The root cast runs only here, after all eleven lookups, so a wrong root type shows up as
      // ClassCastException, not as the missing-id error.
      return new SeparatorLayoutBinding((LinearLayout) rootView, bottomSeparator, bottomDivider, topDivider, bottomContainer, dividerView, upperBottomSeparator, gradientSeparator, innerContainer, separator, thickV216Separator, topSeparator);
    }
    // Example: with divider_view absent, the first four lookups pass and the fifth breaks out, so
    // the message names divider_view and later ids such as top_separator are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
