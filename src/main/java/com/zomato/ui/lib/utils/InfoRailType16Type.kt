/*
 * Captures InfoRailType16Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type16.InfoRailType16Data

class InfoRailType16Type : TypeToken<InfoRailType16Data?>()
