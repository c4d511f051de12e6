/*
 * Re-applies constraints inside a ZTimelineProgressStepperView for one step: its container
 * FrameLayout and the text label beneath it. run() clones the stepper's current constraints, pins
 * the container to the top and chains it after the view given by offset, and centres the label
 * under the container. It then lets the first or last label extend past the container when that
 * label is wider than minWidth. The label width is read inside run(), so it is only meaningful
 * once the label has been laid out.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class StepperLayoutRunnable implements Runnable {
  public final ZTextView labelView;
  public final boolean hidden;
  public final ZTimelineProgressStepperView stepperView;
  public final FrameLayout container;
  public final Integer offset;
  /**
   * Width in pixels above which a visible first or last label is aligned to one edge instead of
   * centred.
   */
  public final int minWidth;
  public final int position;
  public final int total;

  public StepperLayoutRunnable(
      ZTextView labelView,
      ZTimelineProgressStepperView stepperView,
      FrameLayout container,
      Integer offset,
      int minWidth,
      int position,
      int total,
      boolean hidden) {
    this.labelView = labelView;
    this.stepperView = stepperView;
    this.container = container;
    this.offset = offset;
    this.minWidth = minWidth;
    this.position = position;
    this.total = total;
    this.hidden = hidden;
  }

  @Override
  public final void run() {
    int i = ZTimelineProgressStepperView.DEFAULT_INT;
    ZTextView labelView = this.labelView;
    int width = labelView.getWidth();
    ConstraintSet constraintSet = new ConstraintSet();
    ZTimelineProgressStepperView stepperView = this.stepperView;
    // Cloning keeps every other constraint in the stepper, so applyTo only changes the ones set
    // here.
    constraintSet.clone(stepperView);
    FrameLayout frameLayout = this.container;
    constraintSet.connect(frameLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
    // The offset is the previous link view's id: with one, the container's start is chained to that
    // view's end; without one, to the parent's start.
    constraintSet.connect(
        frameLayout.getId(),
        ConstraintSet.START,
        this.offset != null ? this.offset.intValue() : ConstraintSet.PARENT_ID,
        this.offset != null ? ConstraintSet.END : ConstraintSet.START);
    // Places the label below the container, using the stepper's microSpacing as the top margin.
    constraintSet.connect(labelView.getId(), ConstraintSet.TOP, frameLayout.getId(), ConstraintSet.BOTTOM, stepperView.microSpacing);
    constraintSet.connect(labelView.getId(), ConstraintSet.START, frameLayout.getId(), ConstraintSet.START);
    constraintSet.connect(labelView.getId(), ConstraintSet.END, frameLayout.getId(), ConstraintSet.END);
    // Example: with minWidth 80, a visible label 120 px wide at position 0 has its end link
    // cleared, so it stays aligned to the container's start and grows to the right. The same label
    // at position total - 1 has its start link cleared instead. A label of 80 px or less, or a
    // hidden one, stays centred.
    boolean isWideFirstLabel =
        this.position == 0
            && width > this.minWidth
            && !this.hidden;
    boolean isWideLastLabel =
        this.position == this.total - 1
            && width > this.minWidth
            && !this.hidden;
    int id = frameLayout.getId();
    // When total is 1, position 0 is both first and last, and the first-label branch wins.
    if (isWideFirstLabel) {
      constraintSet.clear(labelView.getId(), ConstraintSet.END);
    } else if (isWideLastLabel) {
      constraintSet.clear(labelView.getId(), ConstraintSet.START);
    } else {
      constraintSet.connect(labelView.getId(), ConstraintSet.START, id, ConstraintSet.START);
      constraintSet.connect(labelView.getId(), ConstraintSet.END, id, ConstraintSet.END);
    }
    // applyTo replaces the stepper's constraints with this set, so it has to be the last step.
    constraintSet.applyTo(stepperView);
  }
}
