/*
 * Extending TypeToken hands Gson the Type of InputTextDataType4 for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4

class InputTextDataType4TypeToken: TypeToken<InputTextDataType4>()
