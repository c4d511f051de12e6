/*
 * Click listener that ends an onboarding controller's active state. A click while the controller
 * is active starts the exit flow and marks the controller inactive, so the exit runs at most once
 * until something sets the flag back to true.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding;

import android.view.View;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int classId;
    public final OnboardingController controller;

    public OnboardingClickListener(OnboardingController onboardingController, int classId) {
        this.classId = classId;
        this.controller = onboardingController;
    }

    @Override
    public final void onClick(View view) {
        // Every classId value takes the same path, so the branch chosen does not change behavior.
        switch (this.classId) {
            case 0: {
                OnboardingController onboardingController = this.controller;
                // A click while the controller is already inactive does nothing.
                if (onboardingController.getActive()) {
                    onboardingController.startExitFlow();
                    // The flag is cleared after the exit starts, so later clicks skip it.
                    onboardingController.setActive(false);
                }
                break;
            }
            default: {
                OnboardingController onboardingController = this.controller;
                if (onboardingController.getActive()) {
                    onboardingController.startExitFlow();
                    onboardingController.setActive(false);
                }
                break;
            }
        }
    }
}
