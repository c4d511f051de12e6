package com.calvizo.consumerappsdk.utils

import com.calvizo.consumerappsdk.appicon.models.AppIconPayload
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<AppIconPayload> generic type at runtime for Gson parsing of the remote app icon
 * list.
 */
class AppIconListTypeToken : TypeToken<List<AppIconPayload>>()
