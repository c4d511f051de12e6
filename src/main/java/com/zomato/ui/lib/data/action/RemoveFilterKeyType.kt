package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the payload type of a "remove_filter_key" scheduling update: the filter keys to remove.
 */
class RemoveFilterKeyType : TypeToken<List<String>>()
