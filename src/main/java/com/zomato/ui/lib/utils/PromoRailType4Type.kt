/*
 * Captures PromoRailType4Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.promo.type4.PromoRailType4Data

class PromoRailType4Type : TypeToken<PromoRailType4Data?>()
