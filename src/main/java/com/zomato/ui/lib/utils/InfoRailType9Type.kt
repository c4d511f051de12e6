/*
 * Captures InfoRailType9Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data

class InfoRailType9Type : TypeToken<InfoRailType9Data?>()
