/*
 * Wraps a single read-only Boolean so it can be passed as an object.
 */
package com.zomato.ui.atomiclib.data.interfaces

class FlagWrapper(val flag: Boolean)
