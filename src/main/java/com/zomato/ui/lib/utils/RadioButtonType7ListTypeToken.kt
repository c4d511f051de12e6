package com.zomato.ui.lib.utils

/** [RadioButton7ListTypeToken] under the name the deserialiser uses for it. */
typealias RadioButtonType7ListTypeToken = RadioButton7ListTypeToken
