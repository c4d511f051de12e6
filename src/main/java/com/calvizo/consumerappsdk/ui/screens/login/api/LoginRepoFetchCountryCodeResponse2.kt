/*
 * Gson TypeToken subclass that captures the generic type List<CountryCode?>? so that Gson can
 * parse a JSON array of country codes.
 */
package com.calvizo.consumerappsdk.ui.screens.login.api

import com.calvizo.commonWidgetizedUiKit.models.actions.CountryCode
import com.google.gson.reflect.TypeToken

class LoginRepoFetchCountryCodeResponse2 : TypeToken<List<CountryCode?>?>()
