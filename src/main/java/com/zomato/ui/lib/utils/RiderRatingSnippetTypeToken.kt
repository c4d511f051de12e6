package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderRatingSnippetData

/**
 * Gives Gson a reusable Type for RiderRatingSnippetData through the TypeToken superclass.
 */
class RiderRatingSnippetTypeToken : TypeToken<RiderRatingSnippetData>()
