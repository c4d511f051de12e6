package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup;

/**
 * Wraps a single checkable strip radio group inside a linear layout root; getRoot returns the
 * wrapper, not the group.
 */
public final class StripRadioGroupBinding implements ViewBinding {
    @NonNull
    public final ZCheckableStripRadioGroup stripRadioGroup;
    @NonNull
    public final LinearLayout rootView_;
    public StripRadioGroupBinding(@NonNull final LinearLayout rootView_, @NonNull final ZCheckableStripRadioGroup stripRadioGroup) {
        this.rootView_ = rootView_;
        this.stripRadioGroup = stripRadioGroup;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static StripRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static StripRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static StripRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.strip_radio_group, parent, false);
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
  public static StripRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.strip_radio_group;
      ZCheckableStripRadioGroup stripRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (stripRadioGroup == null) {
        break missingId;
      }
      return new StripRadioGroupBinding((LinearLayout) rootView, stripRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
