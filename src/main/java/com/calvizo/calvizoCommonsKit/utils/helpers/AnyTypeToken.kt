/*
 * Gson TypeToken subclass that captures the type Any for Gson calls.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
