/*
 * Gson reads the Any? type argument from this subclass's generic superclass.
 */
package com.calvizo.base.utility.extensions

class GsonToObjectTypeToken1 : com.google.gson.reflect.TypeToken<Any?>()
