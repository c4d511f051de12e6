package com.calvizo.consumerappsdk.ui.aerobar.v2

/**
 * The v2 aerobar manager is [AeroBarManager]: the same listeners, data stack and loading state
 * under the name that its older callers use.
 */
typealias AeroBarManagerV2 = AeroBarManager
