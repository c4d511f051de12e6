/*
 * Captures the full generic map type at runtime so Gson can deserialize string-keyed prefetch
 * config data.
 */
package com.daldelia.quickdelivery.config

import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse

class PrefetchConfigDataMapTypeToken :
    TypeToken<Map<String, SecondaryConfigResponse.PrefetchConfigData>>()
