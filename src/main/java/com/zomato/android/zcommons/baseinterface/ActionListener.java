/*
 * Interface with two no-argument callbacks, onConfirm and onDismiss, both returning nothing.
 */
package com.zomato.android.zcommons.baseinterface;

public interface ActionListener {
    void onConfirm();

    void onDismiss();
}
