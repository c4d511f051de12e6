/*
 * Empty marker type, passed as the host argument of fetchOptionsData.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

interface DropdownSnippetHost
