/*
 * Gson TypeToken naming DeliveryInstructionsV2Data as the target type for parsing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.google.gson.reflect.TypeToken

class DeliveryInstructionsV2Token : TypeToken<DeliveryInstructionsV2Data>()
