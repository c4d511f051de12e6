/*
 * Gson type token for List<Int>, used to read the login-disabled country ids from JSON.
 */
package com.calvizo.consumerappsdk.utils

import com.google.gson.reflect.TypeToken

class LoginDisabledCountriesTypeToken : TypeToken<List<Int>>()
