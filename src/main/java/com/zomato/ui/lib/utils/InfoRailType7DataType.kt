/*
 * Gson type token that captures InfoRailType7Data as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Data

class InfoRailType7DataType : TypeToken<InfoRailType7Data>()
