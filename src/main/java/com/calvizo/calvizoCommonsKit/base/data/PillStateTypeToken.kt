/*
 * Gives Gson the reflected type of PillStateData through a reusable named TypeToken subclass.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class PillStateTypeToken : TypeToken<PillStateData>()
