/*
 * Creates a new StepperClickListener for a BaseStepper on each call, with kind choosing the
 * listener's mode.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper;

import kotlin.jvm.functions.Function0;

public final class StepperFactory implements Function0<Object> {
    public final int kind;
    public final BaseStepper stepper;

    public StepperFactory(BaseStepper baseStepper, int kind) {
        this.kind = kind;
        this.stepper = baseStepper;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int defaultCount = BaseStepper.DEFAULT_COUNT;
                return new StepperClickListener(this.stepper, 0);
            }
            default: {
                int defaultCount = BaseStepper.DEFAULT_COUNT;
                // Any kind other than 0 yields mode 1, so kind 5 behaves like kind 1.
                return new StepperClickListener(this.stepper, 1);
            }
        }
    }
}
