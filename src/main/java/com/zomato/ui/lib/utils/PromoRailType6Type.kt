/*
 * Captures PromoRailType6Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.promo.type6.PromoRailType6Data

class PromoRailType6Type : TypeToken<PromoRailType6Data?>()
