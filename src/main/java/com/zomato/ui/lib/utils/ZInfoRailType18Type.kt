/*
 * Captures ZInfoRailType18Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data

class ZInfoRailType18Type : TypeToken<ZInfoRailType18Data?>()
