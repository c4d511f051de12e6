package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the grouped_icon_text layout, with the views that PrintOptionClickListener, SnippetClickListener reads.
 */
public final class GroupedIconTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZIconFontTextView stepperDecrementIcon;

  @NonNull
  public final ZTextView primaryText;

  @NonNull
  public final ZIconFontTextView stepperIncrementIcon;

  public GroupedIconTextBinding(@NonNull View rootView,
      @NonNull ZIconFontTextView stepperDecrementIcon,
      @NonNull ZTextView primaryText,
      @NonNull ZIconFontTextView stepperIncrementIcon) {
    this.rootView = rootView;
    this.stepperDecrementIcon = stepperDecrementIcon;
    this.primaryText = primaryText;
    this.stepperIncrementIcon = stepperIncrementIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static GroupedIconTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static GroupedIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.grouped_icon_text, parent, false);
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
  public static GroupedIconTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stepper_decrement_icon;
      ZIconFontTextView stepperDecrementIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepperDecrementIcon == null) {
        break missingId;
      }

      id = R.id.primary_text;
      ZTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.stepper_increment_icon;
      ZIconFontTextView stepperIncrementIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepperIncrementIcon == null) {
        break missingId;
      }
      return new GroupedIconTextBinding(rootView, stepperDecrementIcon, primaryText, stepperIncrementIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
