/*
 * Subclassing TypeToken keeps the String-to-PrefetchConfigData map type available at runtime for
 * Gson, despite generic erasure.
 */
package com.daldelia.quickdelivery.config

import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse

class SecondaryConfigTypeToken :
    TypeToken<Map<String, SecondaryConfigResponse.PrefetchConfigData>>()
