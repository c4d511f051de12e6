/*
 * Adapts a Kotlin no-argument function into a click listener, so each click runs the wrapped
 * action once and discards its return value. Every kind ends in the same invoke call, including
 * the default branch for numbers outside 0 to 13. The kind therefore does not change behaviour,
 * and the clicked view argument is ignored.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar;

import android.view.View;

import com.calvizo.consumerappsdk.ui.screens.address.map.MapFragment;
import com.zomato.android.zcommons.tabbed.location.LocationSnippet;
import com.zomato.android.zmediakit.mediapicker.view.SelectMediaSourceFragment;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements View.OnClickListener {
    // Identifies the call site; every kind invokes the wrapped action.
    public final int kind;
    /**
     * Must be non-null, because onClick calls it without a check and a null action throws
     * NullPointerException on the first click. The same function is called again on every click
     * and is never replaced.
     */
    public final Function0 action;

    public FunctionClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Kinds only tell call sites apart. A new kind needs no new case, because the default
        // branch already invokes the action.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                int i = MapFragment.defaultValue;
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            case 7:
                LocationSnippet.Companion companion = LocationSnippet.Companion;
                this.action.invoke();
                break;
            case 8:
                LocationSnippet.Companion companion2 = LocationSnippet.Companion;
                this.action.invoke();
                break;
            case 9:
                LocationSnippet.Companion companion3 = LocationSnippet.Companion;
                this.action.invoke();
                break;
            case 10:
                SelectMediaSourceFragment.Companion companion4 = SelectMediaSourceFragment.Companion;
                this.action.invoke();
                break;
            case 11:
                SelectMediaSourceFragment.Companion companion5 = SelectMediaSourceFragment.Companion;
                this.action.invoke();
                break;
            case 12:
                int i7 = VSearchBar.DEFAULT_FLAG;
                this.action.invoke();
                break;
            case 13:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}
