package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1

/**
 * Gives Gson a reusable Type for MastHeadScratchCardDataType1 through the TypeToken superclass.
 */
class MastHeadScratchCardType1TypeToken : TypeToken<MastHeadScratchCardDataType1>()
