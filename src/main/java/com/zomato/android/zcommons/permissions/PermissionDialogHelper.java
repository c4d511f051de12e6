/*
 * Builds the custom dialogs shown after a permission is refused. showPermissionDialog picks
 * between a retry dialog, wired to RetryPermissionDialogListener, and a go-to-settings dialog,
 * wired to AppSettingsDialogListener and SettingsDialogCancelListener. Both take a colour for
 * their buttons. When that colour is 0, they fall back to the theme's themeColor400 attribute.
 */
package com.zomato.android.zcommons.permissions;

import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.baseinterface.BaseActivity;
import com.zomato.android.zcommons.init.CommonsEventSender;
import com.zomato.android.zmediakit.mediapicker.view.V2SelectMediaActivity;
import com.zomato.chatsdk.init.ChatSdkInteractionConfig;
import com.zomato.chatsdk.utils.ChatSdkSettings;
import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public class PermissionDialogHelper {

  /**
   * Fills a builder with the request's title and description and fixed positive and negative
   * labels; the caller adds the listener and builds the dialog. Example: a themeColor of 0 gives
   * both buttons the themeColor400 colour.
   */
  public static CustomDialog.Builder buildPermissionDialog(
      BaseActivity activity, PermissionRequest request, int themeColor) {
    int defColor = ThemeUtils.getColorFromAttr(com.zomato.sushilib.R.attr.themeColor400, activity);
    if (themeColor == 0) {
      themeColor = defColor;
    }
    CustomDialog.Builder builder = new CustomDialog.Builder(activity);
    builder.title = request.title;
    builder.message = request.description;
    builder.positiveText = AtomicLibInit.INSTANCE.getString(R.string.permission_dialog_positive);
    builder.positiveTextColor = themeColor;
    builder.negativeText = AtomicLibInit.INSTANCE.getString(R.string.permission_dialog_negative);
    builder.negativeTextColor = themeColor;
    return builder;
  }

  public static void showPermissionDialog(
      int resultCode,
      BaseActivity activity,
      PermissionRequest request,
      V2SelectMediaActivity mediaActivity) {
    // When this flag is set, only the settings dialog is built and the retry path is skipped.
    boolean neverAsk = request.needsRequest;
    int themeColor = request.requestCode;
    if (neverAsk) {
      showGoToSettingsDialog(activity, mediaActivity, themeColor);
    } else {
      CustomDialog.Builder builder = buildPermissionDialog(activity, request, themeColor);
      builder.listener =
          new RetryPermissionDialogListener(resultCode, activity, request, mediaActivity);
      CustomDialog customDialog = builder.build();
      // Not cancelable, so the user must pick one of the two buttons.
      customDialog.setCancelable(false);
    }
  }

  /**
   * Has only a positive button. Backing out of the dialog fires SettingsDialogCancelListener
   * instead of a negative callback.
   */
  public static void showGoToSettingsDialog(
      BaseActivity activity, V2SelectMediaActivity mediaActivity, int themeColor) {
    int defColor = ThemeUtils.getColorFromAttr(com.zomato.sushilib.R.attr.themeColor400, activity);
    if (themeColor == 0) {
      themeColor = defColor;
    }
    CustomDialog.Builder builder = new CustomDialog.Builder(activity);

    CommonsEventSender.INSTANCE.getClass();
    ((ChatSdkInteractionConfig) CommonsEventSender.getCommonsEventCommunicator()).getClass();
    ChatSdkSettings.getInstance().getClass();
    // The message is read from the chat SDK settings rather than from string resources.
    builder.message = ChatSdkSettings.INSTANCE.getNeverAgainPermissionMessage();
    builder.positiveText = AtomicLibInit.INSTANCE.getString(R.string.permission_dialog_gotosettings);
    builder.positiveTextColor = themeColor;
    builder.listener = new AppSettingsDialogListener(activity, mediaActivity);
    builder.cancelListener = new SettingsDialogCancelListener(mediaActivity);
    builder.build();
  }
}
