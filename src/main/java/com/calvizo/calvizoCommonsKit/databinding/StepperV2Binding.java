/*
 * Binds the stepper_v2 layout to typed fields, so callers reach its nine child views without doing
 * their own lookups. Every inflate overload ends in the three-argument one. That method inflates
 * the layout unattached, adds the root to the parent when asked, and hands the root to bind. bind
 * looks the children up by id in a fixed order and either builds the binding or throws a
 * NullPointerException. The root must be a ConstraintLayout, since bind casts it to one and
 * getRoot returns that type.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Holds the views of the cart stepper (layout stepper_v2): a row of decrement icon, count title
 * and increment icon inside the stepper container, a background view behind it, and three subtext
 * stubs (inside, overlapping with its background, and below). The stub fields hold placeholders
 * whose content exists only once they are inflated.
 */
public final class StepperV2Binding implements ViewBinding {
    /**
     * Reached only through getRoot, and typed as ConstraintLayout so getRoot needs no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View bgOverlappingSubtext;

    @NonNull
    public final CalvizoIconViewStub iconDecrement;

    @NonNull
    public final CalvizoIconViewStub iconIncrement;

    @NonNull
    public final LinearLayout stepperContainer;

    @NonNull
    public final CalvizoTextViewStub tvSubtextBottom;

    @NonNull
    public final CalvizoTextViewStub tvSubtextInside;

    @NonNull
    public final CalvizoTextViewStub tvSubtextOverlapping;

    @NonNull
    public final CalvizoTextView tvTitle;

    /**
     * Stores the views as given; only bind checks that each lookup found a view, so building a
     * binding directly skips that check.
     */
    public StepperV2Binding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull View bgOverlappingSubtext, @NonNull CalvizoIconViewStub iconDecrement,
            @NonNull CalvizoIconViewStub iconIncrement, @NonNull LinearLayout stepperContainer,
            @NonNull CalvizoTextViewStub tvSubtextBottom, @NonNull CalvizoTextViewStub tvSubtextInside,
            @NonNull CalvizoTextViewStub tvSubtextOverlapping, @NonNull CalvizoTextView tvTitle) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.bgOverlappingSubtext = bgOverlappingSubtext;
        this.iconDecrement = iconDecrement;
        this.iconIncrement = iconIncrement;
        this.stepperContainer = stepperContainer;
        this.tvSubtextBottom = tvSubtextBottom;
        this.tvSubtextInside = tvSubtextInside;
        this.tvSubtextOverlapping = tvSubtextOverlapping;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

  /**
   * With a null parent and no attach, the inflater has no ViewGroup to build the root's layout
   * params from, so whoever adds the root later sets them.
   */
  @NonNull
  public static StepperV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static StepperV2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static StepperV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of its type; attaching is
    // left to the step below, never to the inflater.
    View root = inflater.inflate(R.layout.stepper_v2, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so when bind throws, the root stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static StepperV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that the error reports.
    int id;
    // Any break leaves this block and skips the return below, so control falls to the throw. For
    // example, if icon_increment is missing, the first three lookups succeed, id is
    // R.id.icon_increment, and its resource name goes into the message.
    missingId: {
      id = R.id.background_view;
      // The found view is cast to the local's declared type, so a view of another class under this
      // id throws ClassCastException instead of giving null.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bg_overlapping_subtext;
      View bgOverlappingSubtext = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlappingSubtext == null) {
        break missingId;
      }

      id = R.id.icon_decrement;
      CalvizoIconViewStub iconDecrement = ViewBindings.findChildViewById(rootView, id);
      if (iconDecrement == null) {
        break missingId;
      }

      id = R.id.icon_increment;
      CalvizoIconViewStub iconIncrement = ViewBindings.findChildViewById(rootView, id);
      if (iconIncrement == null) {
        break missingId;
      }

      id = R.id.stepper_container;
      LinearLayout stepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepperContainer == null) {
        break missingId;
      }

      id = R.id.tv_subtext_bottom;
      CalvizoTextViewStub tvSubtextBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtextBottom == null) {
        break missingId;
      }

      id = R.id.tv_subtext_inside;
      CalvizoTextViewStub tvSubtextInside = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtextInside == null) {
        break missingId;
      }

      id = R.id.tv_subtext_overlapping;
      CalvizoTextViewStub tvSubtextOverlapping = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtextOverlapping == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CalvizoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout fails
      // at this cast.
      return new StepperV2Binding((ConstraintLayout) rootView, backgroundView, bgOverlappingSubtext,
          iconDecrement, iconIncrement, stepperContainer, tvSubtextBottom, tvSubtextInside,
          tvSubtextOverlapping, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
