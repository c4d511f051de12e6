package com.calvizo.consumerappsdk.ui.bottomnavbar;

import com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding.BottomNavOnboardingController;

import kotlin.jvm.functions.Function0;

/**
 * Each classId value selects one lazy initializer: 0 builds the onboarding callback, 1 the
 * onboarding controller, and any other value yields the processed deeplink.
 */
public final class BottomNavLazyProvider implements Function0 {
    // Selects which of the merged lazy initializers runs.
    public final int classId;
    public final BottomNavWrapper wrapper;

    public BottomNavLazyProvider(BottomNavWrapper bottomNavWrapper, int classId) {
        this.classId = classId;
        this.wrapper = bottomNavWrapper;
    }

    @Override
    public final Object invoke() {
        BottomNavWrapper bottomNavWrapper = this.wrapper;
        switch (this.classId) {
            case 0:
                return bottomNavWrapper.new OnboardingCallback();
            case 1: {
                BottomNavCallbacks host = bottomNavWrapper.getHost();
                // The controller is created only when the wrapper has a host (BottomNavCallbacks);
                // otherwise null is returned, so callers must handle a missing controller.
                return host != null
                        ? new BottomNavOnboardingController(host, bottomNavWrapper.new OnboardingCallback())
                        : null;
            }
            default: {
                // Returns null when there is no deeplink provider.
                BottomNavCallbacks deeplinkProvider = bottomNavWrapper.getHost();
                return deeplinkProvider != null ? deeplinkProvider.getProcessedDeeplink() : null;
            }
        }
    }
}
