/*
 * Reuses every scroll field of ScrollToItemActionData under its own type and adds nothing.
 */
package com.zomato.ui.lib.data.action

class ScrollToBounceBackSnippetActionData: ScrollToItemActionData()
