/*
 * Gson type token for a String-to-Long map, which keeps the generic types available at runtime for
 * JSON parsing.
 */
package com.calvizo.consumerappsdk.utils

import com.google.gson.reflect.TypeToken

class MediaThresholdConfigTypeToken : TypeToken<Map<String, Long>>()
