package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/**
 * Interactive type of an option whose content snippets are laid out as they come. Defaults to the
 * "generic" tag.
 */
data class ZiaGenericInteractiveChildType(override val type: String = generic) : InteractiveType(type), Serializable
