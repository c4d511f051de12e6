/*
 * Supplies a touch listener for a Stepper3D, with each call making a new StepperTouchListener
 * around a new click action.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper;

import kotlin.jvm.functions.Function0;

public final class Stepper3DFactory implements Function0<Object> {
    public final int kind;
    public final Stepper3D stepper;

    public Stepper3DFactory(Stepper3D stepper3D, int kind) {
        this.kind = kind;
        this.stepper = stepper3D;
    }

    @Override
    public final Object invoke() {
        Stepper3D stepper3D = this.stepper;
        switch (this.kind) {
            case 0: {
                int classInit = Stepper3D.CLASS_INIT;
                // Kind 0 wraps click action kind 1 and every other kind wraps action kind 0, so
                // the two codes map crosswise.
                return new StepperTouchListener(0, stepper3D, new Stepper3DClickAction(stepper3D, 1));
            }
            default: {
                int classInit = Stepper3D.CLASS_INIT;
                return new StepperTouchListener(0, stepper3D, new Stepper3DClickAction(stepper3D, 0));
            }
        }
    }
}
