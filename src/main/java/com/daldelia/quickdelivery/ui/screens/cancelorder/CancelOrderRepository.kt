/*
 * Gives the cancel-order screen a service repository built for the browsing API interface.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import com.calvizo.network.repository.ServiceRepository
import com.daldelia.quickdelivery.service.api.BrowsingApi

class CancelOrderRepository : ServiceRepository<BrowsingApi>(BrowsingApi::class.java)
