/*
 * Gson type token that lets LocationAudioData be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

class LocationAudioDataToken : TypeToken<LocationAudioData>()
