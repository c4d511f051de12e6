/*
 * Builds a ServiceRepository over the LogoutApi interface, passed as its class.
 */
package com.daldelia.quickdelivery.config.userstate.repo

import com.calvizo.network.repository.ServiceRepository
import com.daldelia.quickdelivery.service.api.LogoutApi

class LogoutRepo : ServiceRepository<LogoutApi>(LogoutApi::class.java)
