/*
 * Enumerates three update modes: one-shot, regular and accurate location.
 */
package com.calvizo.calvizoCommonsKit.common.models

enum class LocationUpdateType { ONE_SHOT, REGULAR, ACCURATE_LOCATION }
