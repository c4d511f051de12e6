/*
 * Empty interface that declares no methods, so it serves only as a type marker.
 */
package com.zomato.android.zcommons.baseinterface;

public interface UserActionMarker {
}
