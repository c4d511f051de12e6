package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the payload type of an "add_filter_key" scheduling update: the filter keys to add.
 */
class AddFilterKeyType : TypeToken<List<String>>()
