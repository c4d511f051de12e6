package com.zomato.ui.atomiclib.data.interfaces

/**
 * Tracking information handed along with a click action, reported when the action runs.
 */
interface ClickTrackingData
