package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/**
 * Common base of the crystal page's gold snippet data and its states, so both can travel in the
 * page's operations and be saved in a bundle.
 */
abstract class CrystalOperations : Serializable
