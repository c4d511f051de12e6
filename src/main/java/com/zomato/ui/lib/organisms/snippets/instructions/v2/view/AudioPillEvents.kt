package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * Events of an instruction pill to the instructions view holding it: a checkbox pill was toggled,
 * with the pill's data.
 */
interface AudioPillEvents {
    fun onCheckboxPillClicked(data: ImageTextCheckBox3Data?)
}
