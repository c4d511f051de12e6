package com.zomato.ui.lib.data.map

import com.google.gson.reflect.TypeToken

/** The type Gson reads the extra data of an "aerial_generic" map path into. */
class AerialGenericTypeToken : TypeToken<MapPathAerialGenericTypeData>()
