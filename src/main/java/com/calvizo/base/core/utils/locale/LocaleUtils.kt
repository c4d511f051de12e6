package com.calvizo.base.core.utils.locale

/**
 * Empty singleton; anything added here is process-wide state.
 */
object LocaleUtils
