/*
 * Captures the ImageTextCheckBox3Data type so the pill deserializer can parse checkbox payloads.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class ImageTextCheckBox3DataTypeToken : TypeToken<ImageTextCheckBox3Data>()
