package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * The "animations" object of a [Tab]; no code reads its fields.
 */
class BottomTabAnimations : Serializable

/**
 * One of a [Tab]'s "subtabs"; no code reads its fields.
 */
class Subtab : Serializable

/**
 * The "images" object of a [Tab]; no code reads its fields.
 */
class Images : Serializable

/**
 * The "icons_config" object of a [Tab]; no code reads its fields.
 */
class IconConfig : Serializable

/**
 * The "guided_tour" object of a [Tab]; no code reads its fields.
 */
class GuidedTour : Serializable
