package com.zomato.ui.lib.data.checkbox

import java.io.Serializable

/**
 * The base of an item that a radio or switch group offers for selection (a filter option, a
 * switch item). It carries no state of its own: each item keeps its own selection and tracking
 * fields, and being Serializable lets the items travel in bundles with their group.
 */
abstract class BaseRadioItemData : Serializable
