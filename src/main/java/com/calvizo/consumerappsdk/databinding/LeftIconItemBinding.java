/*
 * Binds a row with a left icon, a location text, a subtitle and a right icon under a
 * ConstraintLayout root. The static bind method looks up the four children by id in that order and
 * breaks out at the first one that is missing, throwing with its resource name. On success it
 * casts the root and builds the binding.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LeftIconItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final ZTextView locationItem;

  /**
   * Unlike the other text fields this is a CalvizoTextView, so the layout must declare that exact
   * type under this id.
   */
  @NonNull
  public final CalvizoTextView locationSubtitle;

  @NonNull
  public final ZIconFontTextView rightIcon;

  public LeftIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView leftIcon, @NonNull ZTextView locationItem,
      @NonNull CalvizoTextView locationSubtitle, @NonNull ZIconFontTextView rightIcon) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.locationItem = locationItem;
    this.locationSubtitle = locationSubtitle;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftIconItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can name the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.left_icon;
      // The explicit cast means a view of another type under left_icon throws ClassCastException
      // rather than the missing-view error, and the remaining lookups never run.
      ZIconFontTextView leftIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.location_item;
      ZTextView locationItem = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.location_subtitle;
      CalvizoTextView locationSubtitle = (CalvizoTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationSubtitle == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZIconFontTextView rightIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LeftIconItemBinding((ConstraintLayout) rootView, leftIcon, locationItem,
          locationSubtitle, rightIcon);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
