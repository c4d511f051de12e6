package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ZigZagSeparatorData

/**
 * Subclass keeps the generic argument so Gson can resolve the zig zag separator config
 * (ZigZagSeparatorData) at runtime.
 */
class ZigZagConfigType : TypeToken<ZigZagSeparatorData>()
