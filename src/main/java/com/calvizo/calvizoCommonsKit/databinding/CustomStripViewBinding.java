package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The root is the CustomStripView itself, holding one ZTextView and one CalvizoTextView label.
 */
public final class CustomStripViewBinding implements ViewBinding {
    @NonNull
    public final CustomStripView rootView;

    @NonNull
    public final ZTextView text;

    @NonNull
    public final CalvizoTextView label;

    /**
     * The text and label parameters have different types, so swapping them fails to compile.
     */
    public CustomStripViewBinding(@NonNull CustomStripView rootView, @NonNull ZTextView text, @NonNull CalvizoTextView label) {
        this.rootView = rootView;
        this.text = text;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static CustomStripViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CustomStripViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CustomStripViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_strip_view, parent, false);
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
  public static CustomStripViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      ZTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.label;
      CalvizoTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new CustomStripViewBinding((CustomStripView) rootView, text, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
