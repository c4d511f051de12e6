/*
 * Wraps a single read-only boolean enabled flag as its own type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class EnabledFlag(val enabled: Boolean)
