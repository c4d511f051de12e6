package com.zomato.ui.lib.utils

/** [MastHeadSnippetDataType1TypeToken] under the name the deserialiser uses for it. */
typealias MastHeadType1TypeToken = MastHeadSnippetDataType1TypeToken
