/*
 * Binds nitro_separator_item to typed fields. Its root is a ConstraintLayout with a nested content
 * ConstraintLayout, header and footer text pairs, an image, two buttons, a LinearLayout and a
 * BNitroSeparator. The one- and two-argument inflate overloads delegate to the three-argument one,
 * which inflates without attaching, attaches on request, then calls bind. bind resolves ten
 * children in a fixed order and builds the binding, or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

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
import com.calvizo.calvizoCommonsKit.base.BNitroSeparator;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for an item with text, an image, two buttons in a container and a ticketView. The
 * ticketView is the last constructor argument.
 */
public final class NitroSeparatorItemBinding implements ViewBinding {
    /**
     * Declared first among the fields but passed as the second-to-last constructor argument, so
     * field order says nothing about argument order.
     */
    @NonNull
    public final LinearLayout termsAndConditionsList;
    /**
     * A ConstraintLayout found below the root, distinct from rootView even though both have the
     * same type.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ZTextView footerTitle;
    @NonNull
    public final ZTextView footerSubtitle;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZButton leftButton;
    /**
     * The custom BNitroSeparator is found by id like the other children. bind does not configure
     * it.
     */
    @NonNull
    public final BNitroSeparator ticketView;
    @NonNull
    public final ZTextView headerSubtitle;
    @NonNull
    public final ZTextView headerTitle;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZButton rightButton;

    /**
     * The four ZTextView parameters come in the order header title, header subtitle, footer title,
     * footer subtitle, and the two ZButton parameters come left then right. bind passes them in
     * the same order, and a swap of same-typed arguments would still compile.
     */
    public NitroSeparatorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ZTextView headerTitle, @NonNull ZTextView headerSubtitle, @NonNull ZTextView footerTitle, @NonNull ZTextView footerSubtitle, @NonNull ZRoundedImageView image, @NonNull ZButton leftButton, @NonNull ZButton rightButton, @NonNull LinearLayout termsAndConditionsList, @NonNull BNitroSeparator ticketView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.image = image;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.termsAndConditionsList = termsAndConditionsList;
        this.ticketView = ticketView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout cast in bind, not contentLayout.
        return this.rootView;
    }

  @NonNull
  public static NitroSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return a detached root whose XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static NitroSeparatorItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload always attaches, so parent must be non-null.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static NitroSeparatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when attaching is requested. addView below does the attaching before
    // bind runs.
    View root = inflater.inflate(R.layout.nitro_separator_item, parent, false);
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
  public static NitroSeparatorItemBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up, so a break leaves it naming the
    // missing view.
    int id;
    missingId: {
      // content_layout is checked first. If the root is not a ViewGroup, every lookup returns null
      // and content_layout is the id reported.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      ZTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      ZTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.footer_title;
      ZTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footer_subtitle;
      ZTextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // left_button is checked before right_button. For example, if both are missing, only
      // left_button is reported.
      id = R.id.left_button;
      ZButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ZButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_list;
      LinearLayout termsAndConditionsList = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsList == null) {
        break missingId;
      }

      id = R.id.ticket_view;
      BNitroSeparator ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }
      // The ConstraintLayout cast runs only after all ten children are found.
      return new NitroSeparatorItemBinding((ConstraintLayout) rootView, contentLayout, headerTitle, headerSubtitle, footerTitle, footerSubtitle, image, leftButton, rightButton, termsAndConditionsList, ticketView);
    }
    // The message uses the resource name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
