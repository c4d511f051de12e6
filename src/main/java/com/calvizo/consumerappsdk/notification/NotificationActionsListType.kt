/*
 * A Gson TypeToken that keeps the generic List<NotificationActions> type for deserialization.
 */
package com.calvizo.consumerappsdk.notification

import com.calvizo.consumerappsdk.notification.models.NotificationActions
import com.google.gson.reflect.TypeToken

class NotificationActionsListType : TypeToken<List<NotificationActions>>()
