/*
 * Gson TypeToken subclass that captures the TriangleData type for generic deserialization.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.reflect.TypeToken

class TriangleDataTypeToken : TypeToken<TriangleData>()
