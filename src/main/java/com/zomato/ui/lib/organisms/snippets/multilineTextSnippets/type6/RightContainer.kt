package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import java.io.Serializable

/**
 * Right-hand part of the top container of a multiline text snippet of type 6. The client reads
 * none of its keys; it is kept so the top container parses and travels whole.
 */
class RightContainer : Serializable
