package com.zomato.ui.lib.utils

/** [InstructionsV4TypeToken] under the second name the deserialiser uses for it. */
typealias InstructionsV4TypeToken2 = InstructionsV4TypeToken
