/*
 * Extending TypeToken hands Gson the Type of ZInfoRailType13Data for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13Data

class ZInfoRailType13DataTypeToken : TypeToken<ZInfoRailType13Data>()
