/*
 * Supplies ImportAddressService through ServiceRepository, passing the service class and the key
 * "QuickDelivery".
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

import androidx.annotation.Keep
import com.calvizo.network.repository.ServiceRepository

@Keep
class ImportAddressRepo : ServiceRepository<ImportAddressService>(
    ImportAddressService::class.java,
    "QuickDelivery"
)
