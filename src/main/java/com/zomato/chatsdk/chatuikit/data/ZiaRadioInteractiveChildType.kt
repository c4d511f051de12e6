package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/**
 * Interactive type of a "radio" option: the option's snippets are shown as a radio selection.
 * Defaults to the "radio" tag.
 */
data class ZiaRadioInteractiveChildType(override val type: String = radio) : InteractiveType(type), Serializable
