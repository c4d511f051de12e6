/*
 * Binds the expand_collapse layout to an ExpandCollapseType1View root. The two-argument inflate
 * fills a parent the caller supplies, and the three-argument one builds a new
 * ExpandCollapseType1View. Both then call bind, which finds the title, both bullet lists and the
 * bottom button by id and casts the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1View;
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.list.BulletPointList;

public final class ExpandCollapseBinding implements ViewBinding {

    @NonNull
    public final ExpandCollapseType1View expandView;
    @NonNull
    public final BulletPointList primaryBullets;
    @NonNull
    public final BulletPointList secondaryBullets;
    @NonNull
    public final CalvizoTextView titleText;

  @NonNull
  public final ZButton bottomCta;

    /**
     * primaryBullets and secondaryBullets share a type, so their order here is the only thing that
     * keeps them apart.
     */
    public ExpandCollapseBinding(@NonNull ExpandCollapseType1View expandView, @NonNull CalvizoTextView titleText, @NonNull BulletPointList primaryBullets, @NonNull BulletPointList secondaryBullets,
      @NonNull ZButton bottomCta) {
        this.expandView = expandView;
        this.titleText = titleText;
        this.primaryBullets = primaryBullets;
        this.secondaryBullets = secondaryBullets;
    this.bottomCta = bottomCta;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.expandView;
    }

  @NonNull
  public static ExpandCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false builds a new ExpandCollapseType1View that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout's views into the given parent, the view itself, and binds them.
   */
  @NonNull
  public static ExpandCollapseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.expand_collapse, parent);
    // bind casts this parent to ExpandCollapseType1View, so the parent given here must be one, or
    // ClassCastException follows once the children are found.
    return bind(parent);
  }

  /**
   * Makes a new ExpandCollapseType1View, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static ExpandCollapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the inflater's Context is used; its inflate method is not called on this path.
    View root = new ExpandCollapseType1View(inflater.getContext());
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ExpandCollapseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      CalvizoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primary_bullets;
      BulletPointList primaryBullets = ViewBindings.findChildViewById(rootView, id);
      if (primaryBullets == null) {
        break missingId;
      }

      id = R.id.secondary_bullets;
      BulletPointList secondaryBullets = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBullets == null) {
        break missingId;
      }

      id = R.id.bottom_cta;
      ZButton bottomCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomCta == null) {
        break missingId;
      }
      // Example: a plain FrameLayout that holds all four children passes every lookup and then
      // fails this cast.
      return new ExpandCollapseBinding((ExpandCollapseType1View) rootView, titleText, primaryBullets, secondaryBullets, bottomCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If bottom_cta is missing, the first three lookups succeed and the message names
    // id/bottom_cta.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
