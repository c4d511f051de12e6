/*
 * Interface with a single no-argument onRetry callback that returns nothing.
 */
package com.zomato.android.zcommons.baseinterface;

public interface ResultCallback {
    void onRetry();
}
