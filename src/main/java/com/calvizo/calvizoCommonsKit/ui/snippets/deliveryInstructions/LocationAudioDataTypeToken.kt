/*
 * Captures the LocationAudioData type so the pill deserializer can parse audio payloads.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions

import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.google.gson.reflect.TypeToken

class LocationAudioDataTypeToken : TypeToken<LocationAudioData>()
