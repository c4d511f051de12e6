/*
 * Declares an empty interface with no members, so implementing it requires nothing.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

interface ZViewPagerInteraction {
}
