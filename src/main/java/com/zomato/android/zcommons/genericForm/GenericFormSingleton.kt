/*
 * Declares an empty object singleton with no state or members.
 */
package com.zomato.android.zcommons.genericForm

object GenericFormSingleton
