/*
 * Gives typed access to the views of the button_text layout: a ConstraintLayout root holding two
 * buttons and a text view. Each inflate overload ends in the three-argument one, which inflates,
 * attaches only when asked and then calls bind. bind can also wrap a root that was inflated
 * elsewhere. It checks the three children in a fixed order and throws before constructing
 * anything, so a returned binding holds no null view.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final ZButton button;
    /**
     * Public root field; getRoot returns this same object widened to View.
     */
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final ZTextView textView;

    @NonNull
    public final ZButton resetButton;

    public ButtonTextBinding(@NonNull final ConstraintLayout rootView_, @NonNull final ZButton button, @NonNull final ZTextView textView,
      @NonNull ZButton resetButton) {
        this.rootView_ = rootView_;
        this.button = button;
        this.textView = textView;
    this.resetButton = resetButton;
    }
    @NonNull
    public static ButtonTextBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so the first missing one is reported
        int id = R.id.button;
        final ZButton zButton = (ZButton) ViewBindings.findChildViewById(view, id);
        // The lookups are nested, so a missing button skips the rest, and id still holds the
        // button id when control falls through to the throw below.
        if (zButton != null) {
            id = R.id.text_view;
            final ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, id);
            if (zTextView != null) {
                id = R.id.reset_button;
                final ZButton resetButton = (ZButton) ViewBindings.findChildViewById(view, id);
                if (resetButton != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout,
                    // even after all three children were found.
                    return new ButtonTextBinding((ConstraintLayout)view, zButton, zTextView, resetButton);
                }
            }
        }
        // For example, with button and text_view present but reset_button absent, id holds the
        // reset_button id here, and the message ends with that resource name.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_text, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
