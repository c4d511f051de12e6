/*
 * Callbacks that the permission dialogs fire toward the media picker after the user acts.
 */
package com.zomato.android.zcommons.permissions;

public interface PermissionActionListener {
    void onRetryClicked();

    void onSettingsClicked();

    void onIAmSureClicked();

    void onSettingsDialogDismissed();
}
