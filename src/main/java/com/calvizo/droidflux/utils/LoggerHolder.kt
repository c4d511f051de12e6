package com.calvizo.droidflux.utils

import com.calvizo.droidflux.logger.base.DroidFluxLogger

/**
 * Wraps a DroidFluxLogger so it can be passed around as one internal holder object.
 */
internal class LoggerHolder(val logger: DroidFluxLogger)
