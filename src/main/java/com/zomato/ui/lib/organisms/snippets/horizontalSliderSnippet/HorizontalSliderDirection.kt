/*
 * Names the two slider directions and the string each one matches.
 */
package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

enum class HorizontalSliderDirection(val value: String) {
	LEFT_TO_RIGHT("left_to_right"),
	RIGHT_TO_LEFT("right_to_left")
}
