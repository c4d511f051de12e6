/*
 * Binds the shared service repository base to AppInformationApi and adds no members of its own.
 */
package com.daldelia.quickdelivery.base.cart.appinformation

import com.calvizo.network.repository.ServiceRepository
import com.daldelia.quickdelivery.service.api.AppInformationApi

class AppInformationRepository : ServiceRepository<AppInformationApi>(AppInformationApi::class.java)
