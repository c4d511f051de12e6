package com.daldelia.quickdelivery.common.utils

/**
 * The name under which the host app's web view helper checks URLs against the internal and
 * whitelisted domains; the check itself is [CommonUtils.isInternalWebUrl].
 */
typealias UrlWhitelistUtils = CommonUtils
