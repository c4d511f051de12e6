package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * What an alert does when one of its buttons is tapped: it gets the tapped button's data.
 */
typealias ButtonActionHandler = (ButtonData?) -> Any?
