/*
 * Gson TypeToken whose captured Type is FilterDataType6, read from the superclass signature.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6

class FilterDataType6TypeToken : TypeToken<FilterDataType6>()
