/*
 * Empty class; making one has no effect.
 */
package com.library.zomato.jumbo2.pref;

public class LegacyPreferences {
}
