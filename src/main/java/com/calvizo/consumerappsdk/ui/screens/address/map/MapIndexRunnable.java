/*
 * Delayed retry step for the map fragment. Each run calls the chosen retry method with the stored
 * attempt count plus one, so attempt 2 leads to a call with 3.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map;

public final class MapIndexRunnable implements Runnable {
    public final int classId;
    public final MapFragment fragment;
    public final int attempt;

    public MapIndexRunnable(MapFragment mapFragment, int attempt, int classId) {
        this.classId = classId;
        this.fragment = mapFragment;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        MapFragment mapFragment = this.fragment;
        int nextAttempt = this.attempt;
        // classId 0 retries reading the camera position; any other value retries moving to the pin
        // location.
        switch (this.classId) {
            case 0:
                nextAttempt++;
                mapFragment.getCameraPositionWithRetry(nextAttempt);
                break;
            default:
                nextAttempt++;
                mapFragment.moveToPinLocationWithRetry(nextAttempt);
                break;
        }
    }
}
