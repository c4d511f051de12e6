/*
 * TypeToken for Any, so Gson yields its untyped maps, lists and primitives.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import com.google.gson.reflect.TypeToken

class ParseResponseTypeToken : TypeToken<Any>()
