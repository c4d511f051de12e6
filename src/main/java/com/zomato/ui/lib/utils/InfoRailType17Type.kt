/*
 * Captures InfoRailType17Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type17.InfoRailType17Data

class InfoRailType17Type : TypeToken<InfoRailType17Data?>()
