/*
 * Binds the promo_offer layout, whose root is a ViewPromoOffer, and exposes its action button,
 * divider and title text. The three inflate overloads inflate without attaching, optionally add
 * the root, and then call bind. bind looks up the three children by id, throws naming the first
 * one that is absent, and casts the root last.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewPromoOffer;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PromoOfferBinding implements ViewBinding {
    @NonNull
    public final ViewPromoOffer rootView;
    @NonNull
    public final ZButton actionButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ZTextView titleText;

    /**
     * Stores the views that bind found, in bind's argument order. The root is the ViewPromoOffer
     * itself, not a child.
     */
    public PromoOfferBinding(@NonNull ViewPromoOffer rootView, @NonNull ZButton actionButton, @NonNull View divider, @NonNull ZTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static PromoOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false return a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static PromoOfferBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static PromoOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives layout params that suit the parent's type without adding the
    // view. A null parent leaves those params unset.
    View root = inflater.inflate(R.layout.promo_offer, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static PromoOfferBinding bind(@NonNull View rootView) {
    // id stays on the failing lookup after a break, so the message names the missing child.
    int id;
    missingId: {
      id = R.id.action_button;
      ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is fetched as a plain View, so any view type under that id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Throws a ClassCastException if the layout root is not a ViewPromoOffer, and only after all
      // three children were found.
      return new PromoOfferBinding((ViewPromoOffer) rootView, actionButton, divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
