package com.zomato.ui.lib.organisms.snippets.dropdown

/** Enum representing the current state of the dropdown end icon. */
enum class EndIconState { COLLAPSED, EXPANDED, CLEAR, PROGRESS, NONE }
