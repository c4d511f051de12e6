package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for an album cell whose root is the AlbumItemView itself, so getRoot returns that custom
 * view rather than a plain container.
 */
public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  public final AlbumItemView rootView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView countText;

  @NonNull
  public final ImageView imageView;

  /**
   * titleText and countText are both ZTextView, so passing them in the wrong order compiles and
   * shows the values swapped.
   */
  public AlbumItemBinding(@NonNull AlbumItemView rootView, @NonNull ZTextView titleText,
      @NonNull ZTextView countText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
