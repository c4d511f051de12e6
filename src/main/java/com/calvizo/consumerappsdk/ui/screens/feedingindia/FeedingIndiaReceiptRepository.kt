/*
 * Service repository bound to the FeedingIndiaReceiptApi interface for receipt calls.
 */
package com.calvizo.consumerappsdk.ui.screens.feedingindia

import com.calvizo.network.repository.ServiceRepository

class FeedingIndiaReceiptRepository : ServiceRepository<FeedingIndiaReceiptApi>(
    FeedingIndiaReceiptApi::class.java
)
