package com.calvizo.bistro.constants.flavor

enum class AppFlavor(
    /**
     * [flavor] - The app flavor.
     * Should be same as the flavors in the app's [build.gradle.kts].
     */
    val flavor: String,
    /**
     * [shouldSendInHeaders] - Decide whether the flavor should be sent in
     * an API call's headers. Be careful when setting it to any [AppFlavor].
     * Normally, only [AppFlavor.BETA] should have this set to [true].
     */
    val shouldSendInHeaders: Boolean
) {

    /**
     * Only BETA sends its flavor in headers.
     */
    BETA("beta", true),
    NORMAL("normal", false),
    DEV("dev", false);

    companion object
}
