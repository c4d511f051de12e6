package com.calvizo.monitoring.base.provider.interfaces

/**
 * Marker type for callbacks passed to ProviderCallbacks.
 */
interface ProviderCallback {}
