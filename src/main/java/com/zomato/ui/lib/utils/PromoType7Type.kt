/*
 * Captures PromoType7Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.promo.type7.PromoType7Data

class PromoType7Type : TypeToken<PromoType7Data?>()
