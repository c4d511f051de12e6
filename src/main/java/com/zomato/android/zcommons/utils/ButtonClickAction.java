/*
 * Function1 that runs a button's click action through a handler looked up by key in TagRegistry,
 * passing the activity, callbacks and context captured at construction. Nothing happens when the
 * button, its click action or the handler is null, and Unit is returned in every case.
 */
package com.zomato.android.zcommons.utils;

import android.app.Activity;
import android.content.Context;

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler;
import com.zomato.android.zcommons.clickAction.ClickActionListener;
import com.zomato.android.zcommons.init.TagRegistry;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.action.ApiCallCallback;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonClickAction implements Function1 {
  public final Activity activity;
  public final ClickActionListener clickActionCallbacks;

  public final Function1 callback;
  public final Context context;

  /**
   * Passed to the handler as its ApiCallCallback argument.
   */
  public final ApiCallCallback actionData;

  public final String handlerKey;

  public ButtonClickAction(
      String handlerKey,
      Activity activity,
      ApiCallCallback apiCallCallback,
      Function1 function3,
      Context context,
      ClickActionListener clickActionListener) {
    this.handlerKey = handlerKey;
    this.activity = activity;
    this.actionData = apiCallCallback;
    // Passed on to the handler unchanged; this class never invokes it.
    this.callback = function3;
    this.context = context;
    this.clickActionCallbacks = clickActionListener;
  }

  @Override
  public final Object invoke(Object value) {
    // A non-null argument of another type throws ClassCastException here.
    ButtonData buttonData = (ButtonData) value;
    if (buttonData != null) {
      ActionItemData clickAction = buttonData.getClickAction();
      if (clickAction != null) {
        BaseCommonsClickActionHandler clickActionHandler =
            TagRegistry.INSTANCE.getClickActionHandler(this.handlerKey);
        if (clickActionHandler != null) {
          // The trailing parameters (snippet click data and view) take their defaults, null.
          clickActionHandler.handleClickAction(
              clickAction,
              this.activity,
              this.actionData,
              this.callback,
              this.context,
              this.clickActionCallbacks,
              null,
              null);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
