/*
 * Captures InstructionsV4Data as a Gson TypeToken, so it can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data

class InstructionsV4TypeToken : TypeToken<InstructionsV4Data>()
