/*
 * Extending TypeToken hands Gson the Type of InputTextDataType3 for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3

class InputTextDataType3TypeToken : TypeToken<InputTextDataType3>()
