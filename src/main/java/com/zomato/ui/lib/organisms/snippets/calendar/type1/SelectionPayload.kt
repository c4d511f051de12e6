/*
 * Carries the newly selected item for a partial calendar snippet update.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

class SelectionPayload(val selectedItem: Any?)
