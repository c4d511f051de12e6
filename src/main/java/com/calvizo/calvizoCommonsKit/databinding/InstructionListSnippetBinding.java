/*
 * Gives typed access to the eleven child views of the instruction_list_snippet layout: text views,
 * a heading image with its container, an item list container, a border view and a bottom button
 * with its container. Every inflate call funnels into the three-argument overload and then into
 * bind, which resolves each child by id in declaration order. A binding is returned only when
 * every lookup succeeds; otherwise an exception names the first missing view.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Binding of the instruction_list_snippet layout, with the views that InstructionListSnippet reads.
 */
public final class InstructionListSnippetBinding implements ViewBinding {
  /**
   * Kept as a plain View, so unlike a binding whose root is cast, bind places no type requirement
   * on the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final CalvizoTextView subtitle1;

  @NonNull
  public final CalvizoTextView subtitle2;

  @NonNull
  public final CalvizoTextView itemsHeading;

  @NonNull
  public final ZRoundedImageView headingImage;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ConstraintLayout itemListContainer;

  @NonNull
  public final View borderTwo;

  @NonNull
  public final ConstraintLayout bottomButtonContainer;

  @NonNull
  public final ZButton bottomButton;

  /**
   * bind passes arguments positionally in this order, and several share a type (four
   * CalvizoTextView, three ConstraintLayout), so a swapped argument still compiles.
   */
  public InstructionListSnippetBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull CalvizoTextView title,
      @NonNull CalvizoTextView subtitle1,
      @NonNull CalvizoTextView subtitle2,
      @NonNull CalvizoTextView itemsHeading,
      @NonNull ZRoundedImageView headingImage,
      @NonNull FrameLayout imageContainer,
      @NonNull ConstraintLayout itemListContainer,
      @NonNull View borderTwo,
      @NonNull ConstraintLayout bottomButtonContainer,
      @NonNull ZButton bottomButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.title = title;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.itemsHeading = itemsHeading;
    this.headingImage = headingImage;
    this.imageContainer = imageContainer;
    this.itemListContainer = itemListContainer;
    this.borderTwo = borderTwo;
    this.bottomButtonContainer = bottomButtonContainer;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionListSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static InstructionListSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static InstructionListSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.instruction_list_snippet, parent, false);
    if (attachToParent) {
      // Only for true; with a null parent and true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static InstructionListSnippetBinding bind(@NonNull View rootView) {
    int id;
    // The label gives a single exit for all eleven failed checks; control never falls off the
    // block normally because its last statement returns.
    missingId: {
      id = R.id.content_layout;
      // The generic lookup result is cast to the declared local type on assignment, so a view with
      // this id but a different class throws ClassCastException rather than reaching the
      // missing-view message.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      CalvizoTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      CalvizoTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.items_heading;
      CalvizoTextView itemsHeading = ViewBindings.findChildViewById(rootView, id);
      if (itemsHeading == null) {
        break missingId;
      }

      id = R.id.heading_image;
      ZRoundedImageView headingImage = ViewBindings.findChildViewById(rootView, id);
      if (headingImage == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.item_list_container;
      ConstraintLayout itemListContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemListContainer == null) {
        break missingId;
      }

      id = R.id.border_two;
      View borderTwo = ViewBindings.findChildViewById(rootView, id);
      if (borderTwo == null) {
        break missingId;
      }

      id = R.id.bottom_button_container;
      ConstraintLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null views, so no field of the binding
      // is null.
      return new InstructionListSnippetBinding(rootView, contentLayout, title, subtitle1, subtitle2, itemsHeading, headingImage, imageContainer, itemListContainer, borderTwo, bottomButtonContainer, bottomButton);
    }
    // Example: with content_layout through heading_image present but image_container absent, id
    // equals R.id.image_container and the exception names it; later ids such as bottom_button are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
