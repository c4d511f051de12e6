/*
 * Binds the collapsible_bullet_point_list layout, a ConstraintLayout root, to thirteen typed
 * children. These include two CollapsibleBulletPointList views, a nested ConstraintLayout, a
 * Group, a ViewStub and a plain View divider and overlay. The three-argument inflate does the work
 * for all overloads: it inflates detached, adds the root to the parent only when asked, then calls
 * bind. bind checks the children in a fixed order and either builds the binding with all of them
 * or throws naming the first id not found.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.collapsibleBulletPointList.CollapsibleBulletPointList;
import com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview.SeparatorV2View;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CollapsibleBulletPointListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZButton button;

    @NonNull
    public final View divider;

    /**
     * firstList and secondList share a type, so swapping them in the constructor call would still
     * compile; their order there must match the parameters.
     */
    @NonNull
    public final CollapsibleBulletPointList firstList;

    @NonNull
    public final CollapsibleBulletPointList secondList;

    @NonNull
    public final ConstraintLayout bulletLayout;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZRoundedImageView image;

    /**
     * A ConstraintLayout Group controls the visibility of the views it references and draws
     * nothing itself, yet bind still requires it.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ZButtonWithLoader loaderButton;

    @NonNull
    public final SeparatorV2View separator;

    /**
     * Holds the ViewStub itself; a ViewStub leaves the hierarchy once it is inflated, so this
     * reference never points at the inflated content.
     */
    @NonNull
    public final ViewStub stub;

  @NonNull
  public final View bulletPointsBottomOverlay;

    /**
     * Stores the references unchecked. Several parameters share a type (the two lists, title and
     * subtitle, divider and overlay), so argument order must match bind's call exactly.
     */
    public CollapsibleBulletPointListBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton button, @NonNull View divider, @NonNull CollapsibleBulletPointList firstList, @NonNull CollapsibleBulletPointList secondList, @NonNull ConstraintLayout bulletLayout, @NonNull ZTextView title, @NonNull ZTextView subtitle, @NonNull ZRoundedImageView image, @NonNull Group group, @NonNull ZButtonWithLoader loaderButton, @NonNull SeparatorV2View separator, @NonNull ViewStub stub,
      @NonNull View bulletPointsBottomOverlay) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
        this.firstList = firstList;
        this.secondList = secondList;
        this.bulletLayout = bulletLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.group = group;
        this.loaderButton = loaderButton;
        this.separator = separator;
        this.stub = stub;
    this.bulletPointsBottomOverlay = bulletPointsBottomOverlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static CollapsibleBulletPointListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone binding with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CollapsibleBulletPointListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CollapsibleBulletPointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.collapsible_bullet_point_list, parent, false);
    // Attaching needs a non-null parent, since addView is called on it unchecked.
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
  public static CollapsibleBulletPointListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both button and stub is reported as missing button.
      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_list;
      CollapsibleBulletPointList firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      CollapsibleBulletPointList secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.bullet_layout;
      ConstraintLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.loader_button;
      ZButtonWithLoader loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.separator;
      SeparatorV2View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.bullet_points_bottom_overlay;
      View bulletPointsBottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointsBottomOverlay == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeed. The root cast comes last, so a root that
      // is not a ConstraintLayout fails only after every child was found.
      return new CollapsibleBulletPointListBinding((ConstraintLayout) rootView, button, divider, firstList, secondList, bulletLayout, title, subtitle, image, group, loaderButton, separator, stub, bulletPointsBottomOverlay);
    }
    // id holds the failed lookup's id, and getResourceName gives its name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
