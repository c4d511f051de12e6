package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData

/**
 * Gives Gson a reusable Type for RiderTipSnippetData through the TypeToken superclass.
 */
class RiderTipSnippetTypeToken : TypeToken<RiderTipSnippetData>()
