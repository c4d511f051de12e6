/*
 * Subclassing TypeToken lets Gson capture Any? as a runtime type.
 */
package com.calvizo.base.utility.extensions

class GsonToJsonTypeToken2 : com.google.gson.reflect.TypeToken<Any?>()
