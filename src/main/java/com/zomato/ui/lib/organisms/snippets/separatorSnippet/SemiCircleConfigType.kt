package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.LineAndSemiCircleSeparatorData

/**
 * Subclass keeps the generic argument so Gson can resolve the semi circle separator config
 * (LineAndSemiCircleSeparatorData) at runtime.
 */
class SemiCircleConfigType : TypeToken<LineAndSemiCircleSeparatorData>()
