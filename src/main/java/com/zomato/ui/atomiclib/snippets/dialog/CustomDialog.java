/*
 * Builds and shows a themed dialog with an optional title, message and positive and negative text
 * buttons. Builder collects texts, colours and listeners, and build() creates the dialog and shows
 * it first, because show() runs onCreate, which inflates dialog_zcustom and fills the DialogViews
 * holder that build() then configures. Each text that is empty or null hides its view. Button
 * clicks go through small View.OnClickListener classes that pass the dialog back to a
 * DialogListener, so the caller decides whether to dismiss.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.zomato.android.zcommons.permissions.SettingsDialogCancelListener;
import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.R;
import com.zomato.zimageloader.ZImageLoader;

public final class CustomDialog extends Dialog {

  /**
   * Null until onCreate runs and set once the layout is inflated, so reading it before show() hits
   * a null holder.
   */
  public DialogViews views;

  /**
   * Fields are public and set directly by callers before build(); the string fields start as empty
   * strings, so any text left unset hides its view.
   */
  public static class Builder {
    public int negativeTextColor;
    public DialogListener listener;
    public SettingsDialogCancelListener cancelListener;
    public final Context context;
    public String title = "";
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";
    public int positiveTextColor;

    public Builder(Context context) {
      this.context = context;
      // Both button colours default to the theme's themeColor400 attribute, resolved against the
      // given context.
      this.positiveTextColor = ThemeUtils.getColorFromAttr(R.attr.themeColor400, context);
      this.negativeTextColor = ThemeUtils.getColorFromAttr(R.attr.themeColor400, context);
    }

    public final CustomDialog build() {
      CustomDialog customDialog = new CustomDialog(this.context);
      // show() must come before any access to views, since onCreate is what creates them.
      customDialog.show();
      // Caps the positive button at a third of the display width, for example 360 px on a 1080 px
      // wide display.
      customDialog.views.positiveButton.setMaxWidth(ViewUtils2.INSTANCE.getDisplayWidth() / 3);
      if (customDialog.views.imageView != null) {
        if (!TextUtils.isEmpty(null)) {
          ZImageLoader.loadImageAuto(customDialog.views.imageView, null, null);
          customDialog.views.imageView.setVisibility(View.VISIBLE);
        } else {
          customDialog.views.imageView.setVisibility(View.GONE);
        }
      }
      String positiveText = this.positiveText;
      if (!TextUtils.isEmpty(positiveText)) {
        customDialog.views.positiveButton.setText(positiveText);
        customDialog.views.positiveButton.setVisibility(View.VISIBLE);
      } else {
        customDialog.views.positiveButton.setVisibility(View.GONE);
      }
      customDialog.views.positiveButton.setTextColor(this.positiveTextColor);
      String negativeText = this.negativeText;
      if (!TextUtils.isEmpty(negativeText)) {
        customDialog.views.negativeButton.setText(negativeText);
        customDialog.views.negativeButton.setVisibility(View.VISIBLE);
      } else {
        customDialog.views.negativeButton.setVisibility(View.GONE);
      }
      customDialog.views.negativeButton.setTextColor(this.negativeTextColor);
      String title = this.title;
      if (!TextUtils.isEmpty(title)) {
        customDialog.views.titleView.setText(title);
        customDialog.views.titleView.setVisibility(View.VISIBLE);
      } else {
        customDialog.views.titleView.setVisibility(View.GONE);
      }
      String message = this.message;
      if (!TextUtils.isEmpty(message)) {
        customDialog.views.messageView.setText(message);
        customDialog.views.messageView.setVisibility(View.VISIBLE);
        // A message takes the place of the list view, which is hidden whenever message text is
        // shown.
        customDialog.views.listView.setVisibility(View.GONE);
      } else {
        customDialog.views.messageView.setVisibility(View.GONE);
      }
      DialogListener dialogListener = this.listener;
      if (dialogListener != null) {
        customDialog.views.positiveButton.setOnClickListener(
            new PositiveButtonClickListener(customDialog, dialogListener));
        customDialog.views.negativeButton.setOnClickListener(
            new NegativeButtonClickListener(customDialog, dialogListener));
      } else {
        // Without a listener, both buttons just close the dialog
        DialogListener defaultListener =
          new DialogListener() {
            @Override
            public final void onPositiveClick(CustomDialog customDialog2) {
              customDialog2.dismiss();
            }

            @Override
            public final void onNegativeClick(CustomDialog customDialog2) {
              customDialog2.dismiss();
            }
          };
        // The default listener is stored back on the builder, so a second build() call takes the
        // non-null branch and reuses it.
        this.listener = defaultListener;
        customDialog.views.positiveButton.setOnClickListener(
            new PositiveButtonClickListener(customDialog, defaultListener));
        customDialog.views.negativeButton.setOnClickListener(
            new NegativeButtonClickListener(customDialog, defaultListener));
      }
      SettingsDialogCancelListener settingsDialogCancelListener = this.cancelListener;
      // Only set when one is provided, which leaves the Dialog's own cancel behaviour in place
      // otherwise.
      if (settingsDialogCancelListener != null) {
        customDialog.setOnCancelListener(settingsDialogCancelListener);
      }
      return customDialog;
    }
  }

  /**
   * Holds the views found in onCreate; as an inner class, each instance is tied to one
   * CustomDialog.
   */
  public final class DialogViews {
    public ZRoundedImageView imageView;
    public ZTextView messageView;
    public ZTextView negativeButton;
    public ZTextView positiveButton;
    public ZTextView titleView;
    public ListView listView;

    public DialogViews() {}
  }

  /**
   * Receives button clicks together with the dialog; implementations must dismiss it themselves if
   * the dialog should close.
   */
  public interface DialogListener {
    void onNegativeClick(CustomDialog dialog);

    void onPositiveClick(CustomDialog dialog);
  }

  /** Passes a positive button click to the listener with its dialog. */
  static final class PositiveButtonClickListener implements View.OnClickListener {
    private final CustomDialog dialog;
    private final DialogListener listener;

    PositiveButtonClickListener(CustomDialog dialog, DialogListener listener) {
      this.dialog = dialog;
      this.listener = listener;
    }

    @Override
    public void onClick(View view) {
      listener.onPositiveClick(dialog);
    }
  }

  /** Passes a negative button click to the listener with its dialog. */
  static final class NegativeButtonClickListener implements View.OnClickListener {
    private final CustomDialog dialog;
    private final DialogListener listener;

    NegativeButtonClickListener(CustomDialog dialog, DialogListener listener) {
      this.dialog = dialog;
      this.listener = listener;
    }

    @Override
    public void onClick(View view) {
      listener.onNegativeClick(dialog);
    }
  }

  public CustomDialog(Context context) {
    super(context);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Removes the title bar; must come before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_zcustom);
    // Fills the width and wraps the height.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    DialogViews dialogViews = new DialogViews();
    dialogViews.imageView = (ZRoundedImageView) findViewById(R.id.zcustomdialog_image);
    dialogViews.titleView = (ZTextView) findViewById(R.id.zcustomdialog_title);
    dialogViews.messageView = (ZTextView) findViewById(R.id.zcustomdialog_message);
    dialogViews.positiveButton = (ZTextView) findViewById(R.id.zcustomdialog_positive_button);
    dialogViews.negativeButton = (ZTextView) findViewById(R.id.zcustomdialog_negative_button);
    dialogViews.listView = (ListView) findViewById(R.id.listViewContainer);
    // Published only after every findViewById, so build() sees a fully populated holder.
    this.views = dialogViews;
  }
}
