/*
 * Gson TypeToken subclass whose superclass type argument records NotifyMeData at runtime.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models

import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.google.gson.reflect.TypeToken

class NotifyMeDataTypeToken: TypeToken<NotifyMeData?>()
