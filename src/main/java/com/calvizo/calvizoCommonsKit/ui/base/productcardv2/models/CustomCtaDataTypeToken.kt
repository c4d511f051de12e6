/*
 * Subclasses Gson's TypeToken so its type argument, CustomCtaData, is readable at runtime.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.CustomCtaData
import com.google.gson.reflect.TypeToken

class CustomCtaDataTypeToken  : TypeToken<CustomCtaData?>()
