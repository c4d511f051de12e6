/*
 * Subclasses Gson's TypeToken so the token carries the type Any at runtime.
 */
package com.calvizo.calvizoCommonsKit.utils

import com.google.gson.reflect.TypeToken

class CommonUtilsConvertStringToObjectType1 : TypeToken<Any>()
