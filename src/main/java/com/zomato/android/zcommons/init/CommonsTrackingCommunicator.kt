package com.zomato.android.zcommons.init

/**
 * Marks a [CommonsCommunicator] that also reports the commons module's tracking (UI events,
 * errors and logs) for its host.
 */
interface CommonsTrackingCommunicator
