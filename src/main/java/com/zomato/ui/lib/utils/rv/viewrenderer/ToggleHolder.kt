/*
 * Holds one immutable enabled flag, read from Java as a plain field.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class ToggleHolder(@JvmField val enabled: Boolean)
