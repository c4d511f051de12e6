/*
 * Enumerates two tooltip kinds, PIN_EDUCATION and PIN_MAX_LIMIT.
 */
package com.zomato.android.locationkit.data

enum class LocationTooltipType { PIN_EDUCATION, PIN_MAX_LIMIT }
