/*
 * Binds the views of one photo grid cell: a root PhotoItemView with an image and a selection
 * container that holds a selection icon and a selection text. The constructor only stores the
 * views it is given. bind looks up the four children under an already inflated root in a fixed
 * order, and it stops at the first one that is missing.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zmediakit.R;
import com.zomato.android.zmediakit.photos.photos.view.PhotoItemView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  public final PhotoItemView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ZIconFontTextView selectionIcon;

  @NonNull
  public final ZTextView selectionText;

  @NonNull
  public final LinearLayout selectionContainer;

  public PhotoItemBinding(@NonNull PhotoItemView rootView, @NonNull ImageView imageView,
      @NonNull ZIconFontTextView selectionIcon, @NonNull ZTextView selectionText,
      @NonNull LinearLayout selectionContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectionIcon = selectionIcon;
    this.selectionText = selectionText;
    this.selectionContainer = selectionContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds a photo cell whose views are already laid out under [rootView] (image_view,
   * selection_icon, selection_text, selection_container); a missing view is reported by its id
   * name.
   */
  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // The id variable is reassigned before each lookup. If image_view and selection_icon are found
    // but selection_text is not, id still holds selection_text when the chain falls through, so
    // the exception names exactly that view.
    int id = R.id.image_view;
    ImageView imageView = rootView.findViewById(id);
    if (imageView != null) {
      id = R.id.selection_icon;
      ZIconFontTextView selectionIcon = rootView.findViewById(id);
      if (selectionIcon != null) {
        id = R.id.selection_text;
        ZTextView selectionText = rootView.findViewById(id);
        if (selectionText != null) {
          id = R.id.selection_container;
          LinearLayout selectionContainer = rootView.findViewById(id);
          if (selectionContainer != null) {
            // Only the root is cast, and a root of any other type throws ClassCastException here.
            // The children are typed by the assignments above, which do not check the view's
            // actual class.
            return new PhotoItemBinding((PhotoItemView) rootView, imageView, selectionIcon,
                selectionText, selectionContainer);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line runs only after a failed lookup. The NullPointerException tells callers that the
    // layout does not match the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
