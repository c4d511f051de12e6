/*
 * Serializable holder for the map view's restaurant marker drawable, stored as an Int.
 */
package com.calvizo.calvizoCommonsKit.base.data

import java.io.Serializable

data class CrystalMapViewConfigData(val mapRestaurantMarkerDrawable: Int) : Serializable
