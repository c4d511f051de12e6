package com.daldelia.quickdelivery.ui.screens.riderRating

/**
 * What the rider rating sheet shows after a request: the rating was sent, it failed with a
 * message, or the trial started from the sheet's animation succeeded or failed.
 */
sealed class RiderRatingUiState {

    /** The rating was submitted. */
    object Success : RiderRatingUiState()

    /** The rating could not be submitted; [message] says why. */
    data class Failure(val message: String) : RiderRatingUiState()

    /** The result of starting the trial from the sheet. */
    sealed class QDTrialInitializeState : RiderRatingUiState() {

        /** The trial started. */
        object Success : QDTrialInitializeState()

        /** The trial could not be started. */
        object Failure : QDTrialInitializeState()
    }
}
