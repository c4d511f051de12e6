/*
 * Binds the flipper_box_pill layout, whose root must be a BoxPillSnippetVH, to thirteen required
 * child views. Every inflate overload ends in the three-argument one. That overload inflates the
 * layout detached, attaches it when asked, then calls bind. bind checks the ids in a fixed order
 * and either builds the binding or throws with the resource name of the first absent id.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetVH;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class FlipperBoxPillBinding implements ViewBinding {
  @NonNull
  public final BoxPillSnippetVH rootView;

  @NonNull
  public final View boxDivider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FlipperView flipper;

  @NonNull
  public final ZRoundedImageView iconImage;

  @NonNull
  public final BShapeableImageViewStub imageStub;

  @NonNull
  public final View separator;

  @NonNull
  public final CalvizoTextViewStub subtitleStub;

  @NonNull
  public final ZTextView textFive;

  @NonNull
  public final ZTextView textFour;

  @NonNull
  public final ZTextView textOne;

  @NonNull
  public final ZTextView textThree;

  @NonNull
  public final ZTextView textTwo;

  @NonNull
  public final CalvizoTextViewStub titleStub;

  /**
   * Argument order follows bind's lookup order, not field order. There are five ZTextView, two
   * CalvizoTextViewStub and two plain View parameters, so a swapped same-typed pair compiles but
   * cross-wires the fields.
   */
  public FlipperBoxPillBinding(@NonNull BoxPillSnippetVH rootView,
      @NonNull BShapeableImageViewStub imageStub, @NonNull CalvizoTextViewStub subtitleStub,
      @NonNull CalvizoTextViewStub titleStub, @NonNull ConstraintLayout container,
      @NonNull ZRoundedImageView iconImage, @NonNull View boxDivider,
      @NonNull FlipperView flipper, @NonNull ZTextView textOne, @NonNull View separator,
      @NonNull ZTextView textTwo, @NonNull ZTextView textThree, @NonNull ZTextView textFour,
      @NonNull ZTextView textFive) {
    this.rootView = rootView;
    this.boxDivider = boxDivider;
    this.container = container;
    this.flipper = flipper;
    this.iconImage = iconImage;
    this.imageStub = imageStub;
    this.separator = separator;
    this.subtitleStub = subtitleStub;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleStub = titleStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperBoxPillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach off, the root is built without parent layout params and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static FlipperBoxPillBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static FlipperBoxPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.flipper_box_pill, parent, false);
    if (attachToParent) {
      // A null parent reaching this line throws NullPointerException, so null is valid only with
      // attachToParent false.
      parent.addView(root);
    }
    // Binding runs after attachment, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static FlipperBoxPillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three stubs are checked first. If image_stub is missing, nothing else is examined and
      // the message names image_stub.
      id = R.id.image_stub;
      BShapeableImageViewStub imageStub = ViewBindings.findChildViewById(rootView, id);
      if (imageStub == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      // subtitle_stub and title_stub must both map to CalvizoTextViewStub; otherwise the
      // assignment throws ClassCastException.
      CalvizoTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      id = R.id.title_stub;
      CalvizoTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ZRoundedImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.box_divider;
      // boxDivider and separator are typed as plain View, so a view of any class passes as long as
      // the id exists.
      View boxDivider = ViewBindings.findChildViewById(rootView, id);
      if (boxDivider == null) {
        break missingId;
      }

      id = R.id.flipper;
      // flipper must be a FlipperView. The text views are looked up separately, because
      // findChildViewById searches the whole subtree below the root, not just direct children.
      FlipperView flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.text_one;
      // The five text views are looked up one by one, with separator checked between textOne and
      // textTwo. This order decides which id is reported when several are missing: with text_two
      // and text_four both absent, the message names text_two.
      ZTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_two;
      ZTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      ZTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      ZTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      ZTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a BoxPillSnippetVH. A different root class
      // throws ClassCastException after all thirteen lookups pass.
      return new FlipperBoxPillBinding((BoxPillSnippetVH) rootView, imageStub, subtitleStub, titleStub, container, iconImage, boxDivider, flipper, textOne, separator, textTwo, textThree, textFour, textFive);
    }
    // Reached only by a break; id then holds the failing lookup's id, and getResourceName gives it
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
