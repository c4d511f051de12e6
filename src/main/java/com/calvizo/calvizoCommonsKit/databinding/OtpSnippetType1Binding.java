/*
 * Binds the otp_snippet_type1 layout, whose root must be a BTextOtpSnippetType1VH, to three
 * required children. Each inflate overload reaches the three-argument one. That overload inflates
 * detached, attaches when asked, then calls bind. bind looks up otp_view, label and title in order
 * and throws, naming the first absent id.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.otpCustomView.OtpCustomView;
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextPinSnippetType1.BTextOtpSnippetType1VH;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class OtpSnippetType1Binding implements ViewBinding {
  @NonNull
  public final BTextOtpSnippetType1VH rootView;

  @NonNull
  public final OtpCustomView otpView;

  @NonNull
  public final ZTextView label;

  @NonNull
  public final ZTextView title;

  /**
   * label and title are both ZTextView. Their order here must match the call in bind, or the
   * fields would hold each other's views.
   */
  public OtpSnippetType1Binding(@NonNull BTextOtpSnippetType1VH rootView,
      @NonNull OtpCustomView otpView, @NonNull ZTextView label,
      @NonNull ZTextView title) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static OtpSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static OtpSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.otp_snippet_type1, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException; null is valid only with attachToParent
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static OtpSnippetType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otp_view;
      // otpView must be an OtpCustomView; a different class under otp_view throws
      // ClassCastException rather than the missing-view error.
      OtpCustomView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.label;
      ZTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast requires the layout root itself to be a BTextOtpSnippetType1VH, since this
      // non-merge inflation returns that root.
      return new OtpSnippetType1Binding((BTextOtpSnippetType1VH) rootView, otpView, label, title);
    }
    // Example: with label absent, otp_view passes, the label lookup breaks, and the message ends
    // with label's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
