package com.daldelia.quickdelivery.common.remoteConfig

import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<String> generic type at runtime for Gson: the image hosts that the remote config's
 * "supported_image_hosts" lists.
 */
class ImageHostHelperInitializer : TypeToken<List<String>>()
