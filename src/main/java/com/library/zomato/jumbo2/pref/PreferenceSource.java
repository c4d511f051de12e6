/*
 * Marker interface with no methods; RetrofitFactory's constructor takes one.
 */
package com.library.zomato.jumbo2.pref;

public interface PreferenceSource {
}
