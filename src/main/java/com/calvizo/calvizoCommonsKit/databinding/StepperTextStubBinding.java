/*
 * Binds the stepper_text_stub layout, whose root is cast to Stepper. Its eight children are a
 * separator, two icon stubs, a content ConstraintLayout, three text stubs and a count text.
 * inflate builds the tree without attaching, optionally adds it to a parent, and calls bind. bind
 * resolves the eight ids in constructor order and throws for the first missing one.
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
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

public final class StepperTextStubBinding implements ViewBinding {
    @NonNull
    public final CalvizoTextViewStub captionStub;

    @NonNull
    public final CalvizoTextView countText;

    @NonNull
    public final CalvizoIconViewStub leftIconStub;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CalvizoIconViewStub rightIconStub;

    @NonNull
    public final CalvizoTextViewStub subtitleStub;

    /**
     * Same object as the root passed to bind.
     */
    @NonNull
    public final Stepper stepper;

    @NonNull
    public final CalvizoTextViewStub titleStub;

    @NonNull
    public final View separatorView;

    /**
     * There are two CalvizoIconViewStub arguments and three CalvizoTextViewStub arguments, and
     * they are told apart only by position. The first icon stub is the left one, and the text
     * stubs go title, subtitle, then caption.
     */
    public StepperTextStubBinding(@NonNull Stepper stepper, @NonNull View separatorView, @NonNull CalvizoIconViewStub leftIconStub, @NonNull CalvizoIconViewStub rightIconStub, @NonNull ConstraintLayout contentLayout, @NonNull CalvizoTextViewStub titleStub, @NonNull CalvizoTextViewStub subtitleStub, @NonNull CalvizoTextViewStub captionStub, @NonNull CalvizoTextView countText) {
        this.stepper = stepper;
        this.separatorView = separatorView;
        this.leftIconStub = leftIconStub;
        this.rightIconStub = rightIconStub;
        this.contentLayout = contentLayout;
        this.titleStub = titleStub;
        this.subtitleStub = subtitleStub;
        this.captionStub = captionStub;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The stepper is the root, so it is also what callers add to or remove from a hierarchy.
        return this.stepper;
    }

  @NonNull
  public static StepperTextStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static StepperTextStubBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, since the three-argument form attaches to it.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static StepperTextStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stepper_text_stub, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static StepperTextStubBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so leaving the block by break hands the failing
    // id to the message code.
    missingId: {
      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.left_icon_stub;
      CalvizoIconViewStub leftIconStub = ViewBindings.findChildViewById(rootView, id);
      if (leftIconStub == null) {
        break missingId;
      }

      id = R.id.right_icon_stub;
      CalvizoIconViewStub rightIconStub = ViewBindings.findChildViewById(rootView, id);
      if (rightIconStub == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The three text stub lookups follow the constructor's title, subtitle, caption order, so a
      // tree lacking both subtitle_stub and caption_stub reports subtitle_stub.
      id = R.id.title_stub;
      CalvizoTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      CalvizoTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      id = R.id.caption_stub;
      CalvizoTextViewStub captionStub = ViewBindings.findChildViewById(rootView, id);
      if (captionStub == null) {
        break missingId;
      }

      id = R.id.count_text;
      CalvizoTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      // The root must be a Stepper; with any other type this cast throws ClassCastException after
      // all eight children were found.
      return new StepperTextStubBinding((Stepper) rootView, separatorView, leftIconStub, rightIconStub, contentLayout, titleStub, subtitleStub, captionStub, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree without count_text passes seven lookups and breaks on the eighth, so the
    // message reports a name ending in id/count_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
