/*
 * Captures the generic List<PrintConfig> type so Gson can deserialize JSON arrays into it.
 */
package com.daldelia.quickdelivery.base.cart

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.reflect.TypeToken

class PrintConfigListTypeToken : TypeToken<List<PrintConfig>>()
