/*
 * Binds the views of one album grid cell: a root AlbumItemView with a title text, a count text and
 * an image. The constructor only stores the views it is given, while bind looks each one up under
 * an already inflated root, in a fixed order, and fails on the first one it cannot find.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zmediakit.R;
import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  public final AlbumItemView rootView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView countText;

  @NonNull
  public final ImageView imageView;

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

  /**
   * Binds an album cell whose views are already laid out under [rootView] (title_text,
   * count_text, image_view); a missing view is reported by its id name.
   */
  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // The single id variable is reassigned before each lookup, so when a lookup returns null, id
    // still holds that view's id and the message below names the first missing view.
    int id = R.id.title_text;
    ZTextView titleText = rootView.findViewById(id);
    if (titleText != null) {
      id = R.id.count_text;
      ZTextView countText = rootView.findViewById(id);
      if (countText != null) {
        id = R.id.image_view;
        ImageView imageView = rootView.findViewById(id);
        if (imageView != null) {
          // The root itself is cast, so a root that is not an AlbumItemView fails here with a
          // ClassCastException even when all three children exist.
          return new AlbumItemBinding((AlbumItemView) rootView, titleText, countText, imageView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup returned null; the message carries the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
