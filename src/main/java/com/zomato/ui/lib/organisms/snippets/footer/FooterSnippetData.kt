package com.zomato.ui.lib.organisms.snippets.footer

import java.io.Serializable

/**
 * Marks the data of a page footer snippet (FooterSnippetType1Data, FooterSnippetType2Data);
 * the page turns it into a list item by its type.
 */
interface FooterSnippetData : Serializable
