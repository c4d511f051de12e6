package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding for a LinearLayout root holding a ZButton (log_in) and two ZTextViews for the title
 * and subtitle: the header of the profile page.
 */
public final class ButtonTextLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZButton logIn;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  public ButtonTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ZButton logIn,
      @NonNull ZTextView subtitle, @NonNull ZTextView title) {
    this.rootView = rootView;
    this.logIn = logIn;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated header; a missing view fails with the name of its id.
   */
  @NonNull
  public static ButtonTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.log_in;
      ZButton logIn = ViewBindings.findChildViewById(rootView, id);
      if (logIn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ButtonTextLayoutBinding((LinearLayout) rootView, logIn, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
