/*
 * Serializable value holding whether retries are on, a retry cap and a base backoff time.
 */
package com.calvizo.network.models

import java.io.Serializable

data class RetryConfig(val isEnabled: Boolean, val maxRetryCount: Int, val baseRetryBackoffTime: Int) : Serializable
