/*
 * Enum of button item identifiers with one constant.
 */
package com.zomato.ui.atomiclib.data.zbutton

enum class ZButtonItemDataIdentifier {
    OPEN_O2_MENU
}
