/*
 * Service repository bound to CwResponseFetcherService, which it passes as the base class's clazz.
 */
package com.calvizo.bistro.home.feed.repository

import com.calvizo.bistro.home.feed.repository.service.CwResponseFetcherService
import com.calvizo.network.repository.ServiceRepository

class CwResponseFetcherRepository : ServiceRepository<CwResponseFetcherService>(
    clazz = CwResponseFetcherService::class.java
)
