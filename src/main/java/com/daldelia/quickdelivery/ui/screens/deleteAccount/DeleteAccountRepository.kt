package com.daldelia.quickdelivery.ui.screens.deleteAccount

import com.calvizo.network.repository.ServiceRepository
import com.daldelia.quickdelivery.service.api.DeleteAccountApi

/**
 * Exposes a DeleteAccountApi service for the delete-account view model to call.
 */
class DeleteAccountRepository : ServiceRepository<DeleteAccountApi>(DeleteAccountApi::class.java) {}
