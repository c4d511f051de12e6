package com.zomato.android.zcommons.aerobar

/**
 * Base type of the holders of an aerobar row; AeroBarHelper keeps the current one.
 */
abstract class BaseAeroBarViewHolder
