/*
 * Serializable settings for optional update prompts: whether to always prompt, how many hours must
 * pass before prompting again, and whether to block interaction while downloading. The hours value
 * is converted once, lazily, to milliseconds.
 */
package com.calvizo.appupdate.core.configuration

import java.io.Serializable

class OptionalUpdateConfiguration(
    val alwaysPromptToUpdateWhenAvailable: Boolean = false,
    private val thresholdInHoursForNextPrompt: Float = DEFAULT_APP_UPDATE_THRESHOLD_IN_HOURS,
    val blockUserInteractionDuringDownload: Boolean = false
) : Serializable {

    // Hours converted to milliseconds
    val thresholdInMillisForNextPrompt: Long by lazy {
        (thresholdInHoursForNextPrompt.times(60).times(60)
            .times(1000L)).toLong()
    }

    companion object {
        /**
         * The default of 8 hours becomes 8 × 60 × 60 × 1000 = 28,800,000 ms.
         */
        const val DEFAULT_APP_UPDATE_THRESHOLD_IN_HOURS: Float = 8f
    }
}
