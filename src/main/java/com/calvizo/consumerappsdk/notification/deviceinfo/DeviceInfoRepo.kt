/*
 * Binds ServiceRepository to NotificationApi by passing its class object.
 */
package com.calvizo.consumerappsdk.notification.deviceinfo

import com.calvizo.network.repository.ServiceRepository

class DeviceInfoRepo : ServiceRepository<NotificationApi>(NotificationApi::class.java)
