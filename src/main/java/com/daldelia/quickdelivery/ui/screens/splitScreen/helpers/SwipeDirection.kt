/*
 * The two directions a page swipe can take, up or down.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.helpers

enum class SwipeDirection { UP, DOWN }
