package com.zomato.android.zcommons.baseClasses

/**
 * Event Type based on UI Life Cycle
 */
enum class UI_EVENT_TYPE {

    /**
     * Lifecycle stages plus load and trigger markers reported with a UI_TYPE.
     */
    ATTACHED,
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
    DETACHED,
    LOADED,
    TRIGGERED,
    RECEIVED,
    ON_CREATE_START,
    ON_CREATE_END,
    ON_RESUME_REACHED


}
