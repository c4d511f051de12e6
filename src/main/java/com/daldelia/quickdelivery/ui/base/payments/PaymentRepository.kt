package com.daldelia.quickdelivery.ui.base.payments

import com.calvizo.network.repository.ServiceRepository
import com.daldelia.quickdelivery.service.api.CalvizoPaymentKitService

/**
 * All payment calls go through CalvizoPaymentKitService, bound by its class in the
 * ServiceRepository constructor.
 */
class PaymentRepository : ServiceRepository<CalvizoPaymentKitService>(CalvizoPaymentKitService::class.java)
