/*
 * Pairs optional text, null by default, with a required integer count.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class TextWithCount(val text: String? = null, val count: Int)
