/*
 * Holds an optional button together with its integer index, both read-only.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonWithIndex(val button: ButtonData?, val index: Int)
