package com.daldelia.quickdelivery.common.remoteConfig

import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DeviceClassificationMultipliersData
import com.google.gson.reflect.TypeToken

/**
 * Keeps the [DeviceClassificationMultipliersData] type at runtime for Gson: the remote config's
 * "device_classification_multipliers".
 */
class DeviceClassificationMultiplierHelperInitializer : TypeToken<DeviceClassificationMultipliersData>()
