/*
 * Captures the generic type List<PrintConfig> so Gson keeps the element type when serializing.
 */
package com.daldelia.quickdelivery.ui.screens.personalizedCard

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.reflect.TypeToken

class PrintConfigListType : TypeToken<List<PrintConfig>>()
