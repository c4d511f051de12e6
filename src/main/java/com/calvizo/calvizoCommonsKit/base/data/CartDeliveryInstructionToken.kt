/*
 * Gives Gson the CartDeliveryInstructionData Type through TypeToken's captured superclass type
 * argument.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.google.gson.reflect.TypeToken

class CartDeliveryInstructionToken : TypeToken<CartDeliveryInstructionData>()
