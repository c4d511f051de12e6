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
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is the TimelineType2VH view. It also exposes an inner ConstraintLayout named
 * parent and two LinearLayouts.
 */
public final class TimelineType2Binding implements ViewBinding {
    @NonNull
    public final TimelineType2VH rootView;
    @NonNull
    public final ZTextView date;
    @NonNull
    public final ZIconFontTextView ifIcon;
    @NonNull
    public final ZTextView ifi;
    @NonNull
    public final ZTextView ifiIcon;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZRoundedImageView zImage2;
    @NonNull
    public final ZTextView zTitle1;
    @NonNull
    public final ZTextView zTitle2;
    @NonNull
    public final ZIconFontTextView zifi;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Six arguments are ZTextView and two are ZIconFontTextView. The compiler cannot catch swapped
     * positions among these, so keep the order in step with the fields.
     */
    public TimelineType2Binding(
            @NonNull final TimelineType2VH rootView,
            @NonNull final ZTextView date,
            @NonNull final ZIconFontTextView ifIcon,
            @NonNull final ZTextView ifi,
            @NonNull final ZTextView ifiIcon,
            @NonNull final ConstraintLayout parent,
            @NonNull final ZSeparator separator,
            @NonNull final ZRoundedImageView zImage2,
            @NonNull final ZTextView zTitle1,
            @NonNull final ZTextView  zTitle2,
            @NonNull final ZIconFontTextView zifi,
            @NonNull final LinearLayout llMain,
            @NonNull final LinearLayout linearLayout) {
        // Stored as given, with no null check.
        this.rootView = rootView;
        this.date = date;
        this.ifIcon = ifIcon;
        this.ifi = ifi;
        this.ifiIcon = ifiIcon;
        // parent is a child view of rootView. It does not refer to rootView's own parent in the
        // view tree.
        this.parent = parent;
        this.separator = separator;
        this.zImage2 = zImage2;
        this.zTitle1 = zTitle1;
        this.zTitle2 = zTitle2;
        this.zifi = zifi;
        this.llMain = llMain;
        this.linearLayout = linearLayout;
    }

    /**
     * Returns rootView, the TimelineType2VH, typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static TimelineType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TimelineType2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TimelineType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_type2, parent, false);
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
  public static TimelineType2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      ZTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.if_icon;
      ZIconFontTextView ifIcon = ViewBindings.findChildViewById(rootView, id);
      if (ifIcon == null) {
        break missingId;
      }

      id = R.id.ifi;
      ZTextView ifi = ViewBindings.findChildViewById(rootView, id);
      if (ifi == null) {
        break missingId;
      }

      id = R.id.ifi_icon;
      ZTextView ifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ifiIcon == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.separator;
      ZSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.z_image2;
      ZRoundedImageView zImage2 = ViewBindings.findChildViewById(rootView, id);
      if (zImage2 == null) {
        break missingId;
      }

      id = R.id.z_title1;
      ZTextView zTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (zTitle1 == null) {
        break missingId;
      }

      id = R.id.z_title2;
      ZTextView zTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (zTitle2 == null) {
        break missingId;
      }

      id = R.id.zifi;
      ZIconFontTextView zifi = ViewBindings.findChildViewById(rootView, id);
      if (zifi == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      return new TimelineType2Binding((TimelineType2VH) rootView, date, ifIcon, ifi, ifiIcon, parent, separator, zImage2, zTitle1, zTitle2, zifi, llMain, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
