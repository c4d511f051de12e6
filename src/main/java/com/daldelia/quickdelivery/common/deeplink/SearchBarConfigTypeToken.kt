/*
 * Gson type token that lets JSON be converted into a SearchBarUIConfig.
 */
package com.daldelia.quickdelivery.common.deeplink

import com.calvizo.calvizoCommonsKit.utils.hostapp.models.SearchBarUIConfig
import com.google.gson.reflect.TypeToken

class SearchBarConfigTypeToken: TypeToken<SearchBarUIConfig>() {
}
