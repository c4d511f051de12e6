package com.zomato.android.zcommons.baseClasses

/**
 * A parent that may hand back presses to a child handler before handling them itself.
 */
interface BackPressPropagator : BackPressHandler {
    /**
     * The backPressConsumer *could* be a child fragment which implements
     * BackPressHandler. This property fetches a consumer of
     * back press events.
     */
    val backPressConsumer: BackPressHandler?
}
