package com.zomato.commons.polling

import java.io.Serializable

/**
 * A channel that a module subscribes to for pushed updates (home data lists them under
 * "subscription_channels"; the aerobar is told which channel its data came from). Callers only
 * pass channels along and read none of their fields.
 */
class SubscriberChannel : Serializable
