/*
 * Gson type token that captures InfoRailType5Data as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data

class InfoRailType5DataType : TypeToken<InfoRailType5Data>()
