/*
 * Hides the soft keyboard for the window holding a given view. A null view or context ends the
 * call, and any exception is swallowed.
 */
package com.zomato.commons.helpers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.View;

public class Views {

    public static void hideKeyboard(View view) {
        try {
            if (view == null || view.getContext() == null){
                return;
            }
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
