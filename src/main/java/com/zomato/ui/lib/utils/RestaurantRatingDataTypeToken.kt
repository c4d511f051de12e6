/*
 * Captures RestaurantRatingSnippetData as a Gson TypeToken, so its type can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData

class RestaurantRatingDataTypeToken : TypeToken<RestaurantRatingSnippetData>()
