/*
 * Three polling lifecycle states; the polling manager starts in STOPPED.
 */
package com.calvizo.network.polling.models

internal enum class PollingState {
    STARTED,
    PAUSED,
    STOPPED,
}
