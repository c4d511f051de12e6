package com.daldelia.quickdelivery.ui.customViews.aerobar

import com.calvizo.network.repository.ServiceRepository

/**
 * The base class supplies the Retrofit service for AerobarApi, created on first use.
 */
class AerobarRepository : ServiceRepository<AerobarApi>(AerobarApi::class.java)
