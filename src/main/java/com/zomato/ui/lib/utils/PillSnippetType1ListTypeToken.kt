package com.zomato.ui.lib.utils

/** [PillSnippetType1ListToken] under the name the deserialiser uses for it. */
typealias PillSnippetType1ListTypeToken = PillSnippetType1ListToken
