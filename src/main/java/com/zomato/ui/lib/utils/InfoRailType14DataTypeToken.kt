/*
 * Extending TypeToken hands Gson the Type of InfoRailType14Data for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data

class InfoRailType14DataTypeToken : TypeToken<InfoRailType14Data>()
