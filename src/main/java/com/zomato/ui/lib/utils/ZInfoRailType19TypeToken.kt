/*
 * Captures ZInfoRailType19Data as a Gson TypeToken, so it can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type19.ZInfoRailType19Data

class ZInfoRailType19TypeToken : TypeToken<ZInfoRailType19Data>()
