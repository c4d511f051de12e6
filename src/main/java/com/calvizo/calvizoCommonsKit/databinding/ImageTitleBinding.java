/*
 * Binds the image_title layout, whose ConstraintLayout root holds a rounded image, an image
 * container view and a title. bind checks the three children with nested null checks instead of a
 * labeled block. container is never looked up: it is the root itself, cast to ConstraintLayout.
 * The inflate overloads inflate detached, attach on request and end in bind.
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
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView: bind casts the root once and passes it for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ZRoundedImageView image;
    /**
     * Bound as a plain View, so any view class under image_container satisfies the lookup.
     */
    @NonNull
    public final View imageContainer;
    @NonNull
    public final ZTextView title;

    public ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ZRoundedImageView image, @NonNull View imageContainer, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.imageContainer = imageContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before a missing child could be reported; findChildViewById searches
        // only below the root, so the root cannot be found by its own id.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // id is overwritten before each lookup; when a null check fails, control drops to the
        // throw with id still naming that child.
        int id = R.id.image;
        // The cast makes a view of another class under this id throw ClassCastException instead of
        // being stored.
        ZRoundedImageView image = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.image_container;
            View imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer != null) {
                id = R.id.title;
                ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // Reached only with all three children found.
                    return new ImageTitleBinding((ConstraintLayout)  rootView, container, image, imageContainer, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, since the delegate calls parent.addView.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate returns the layout root for bind; attached, it would return parent.
    View root = inflater.inflate(R.layout.image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
