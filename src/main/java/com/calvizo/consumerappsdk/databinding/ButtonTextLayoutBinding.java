package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding for a LinearLayout root holding a ZButton and two ZTextViews for the title and
 * subtitle. It only stores the references it is given.
 */
public final class ButtonTextLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  public ButtonTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ZButton button,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
