package com.daldelia.quickdelivery.config.constants

enum class FetchConfigState {

    APP_LAUNCH_WITH_GPS_SUCCESS,

    APP_LAUNCH_WITH_GPS_FAILURE,

    APP_LAUNCH_WITH_PREVIOUS_LOCATION,

    APP_LAUNCH_WITH_ONBOARDING_LOGIN,

    APP_LAUNCH_WITH_ONBOARDING_LOCATION,

    MANUAL_LOCATION_UPDATE,

    AUTO_SELECT_NEAREST_ADDRESS,

    LOGIN,

    LOGOUT,

    IN_SESSION_LOCATION_FETCH,

    APP_LAUNCH_WITH_NON_CALVIZO;

    /**
     * Every launch state, including both onboarding states and APP_LAUNCH_WITH_NON_CALVIZO.
     */
    fun isAppLaunchConfigState() = this in listOf(
        APP_LAUNCH_WITH_GPS_SUCCESS,
        APP_LAUNCH_WITH_GPS_FAILURE,
        APP_LAUNCH_WITH_PREVIOUS_LOCATION,
        APP_LAUNCH_WITH_ONBOARDING_LOGIN,
        APP_LAUNCH_WITH_ONBOARDING_LOCATION,
        APP_LAUNCH_WITH_NON_CALVIZO
    )

    /**
     * Launch states that skip onboarding; APP_LAUNCH_WITH_NON_CALVIZO is not one of them.
     */
    fun isOldUserAppLaunchConfigState() = this in listOf(
        APP_LAUNCH_WITH_GPS_SUCCESS,
        APP_LAUNCH_WITH_GPS_FAILURE,
        APP_LAUNCH_WITH_PREVIOUS_LOCATION
    )

    /**
     * APP_LAUNCH_WITH_NON_CALVIZO is the only state that returns false.
     */
    fun shouldAllowRefetching() = this !in listOf(
        APP_LAUNCH_WITH_NON_CALVIZO
    )

    /**
     * GPS failure, previous location, onboarding location and manual updates are left out, so they
     * return false.
     */
    fun shouldFetchAddressInConfig() = this in listOf(
        APP_LAUNCH_WITH_GPS_SUCCESS,
        APP_LAUNCH_WITH_ONBOARDING_LOGIN,
        LOGIN,
        LOGOUT,
        IN_SESSION_LOCATION_FETCH,
        AUTO_SELECT_NEAREST_ADDRESS
    )
}
