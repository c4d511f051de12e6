package com.zomato.android.zcommons.aerobar

/**
 * Marker interface for aerobar-related classes.
 */
interface AeroBarMarker
