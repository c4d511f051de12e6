/*
 * Repository for PingService that passes its class and the caller's tag to the ServiceRepository
 * base.
 */
package com.daldelia.quickdelivery.network.ping

import com.calvizo.network.repository.ServiceRepository

class PingServiceRepository(tag: String) : ServiceRepository<PingService>(PingService::class.java, tag)
