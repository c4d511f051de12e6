/*
 * Adapts one function callback to the ValueObserver interface, so each value the observed source
 * emits is handed straight to that callback. The kind stored at construction only selects which
 * callback type the function is cast to before invoke. The value itself passes through unchanged,
 * with no null check or conversion. One class thus serves many observation sites in the two chat
 * fragments, told apart solely by the number passed in. No state is shared between instances, and
 * each instance keeps its kind and callback for its whole life.
 */
package com.zomato.chatsdk.activities.fragments;

import com.zomato.lifecycle.ValueObserver;

import kotlin.jvm.functions.Function1;

/**
 * Observer that forwards each changed value to a fragment callback; kinds 0-3 belong to
 * ChatFormFragment, the others to ChatMainWindowFragment.
 */
public final class FunctionObserver implements ValueObserver {
    /**
     * The kind must match the concrete callback type: 0-3 expect a ChatFormActionDispatcher, and
     * every other value expects a ChatMainWindowCallback. A mismatch throws
     * ClassCastException when the first value arrives.
     */
    public final int kind;
    /**
     * Invoked once per onChanged call and never checked for null; a null callback survives the
     * cast and then throws NullPointerException on invoke.
     */
    public final Function1 callback;

    /**
     * Both fields are final, so one instance always dispatches the same way; a differently typed
     * callback needs a new observer.
     */
    public FunctionObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Called by the observed source with each new value, which is forwarded as is, so a null value
     * reaches the callback unchanged.
     */
    @Override
    public final void onChanged(Object value) {
        // The field is read once into a local before the switch, and every branch uses this same
        // reference.
        Function1 function1 = this.callback;
        // Only the cast target differs between branches. For example, kind 2 casts to
        // ChatFormActionDispatcher, while kind 12, 28 or 40 all cast to ChatMainWindowCallback.
        // Within each group the branches behave identically.
        switch (this.kind) {
            // Start of the form-fragment group: the callback must be a ChatFormActionDispatcher,
            // and its invoke receives the raw value.
            case 0: {
                ChatFormFragment.Companion companion = ChatFormFragment.Companion;
                ((ChatFormActionDispatcher) function1).invoke(value);
                // Any result of invoke is discarded, since onChanged returns nothing.
                return;
            }
            case 1: {
                ChatFormFragment.Companion companion = ChatFormFragment.Companion;
                ((ChatFormActionDispatcher) function1).invoke(value);
                return;
            }
            case 2: {
                ChatFormFragment.Companion companion = ChatFormFragment.Companion;
                ((ChatFormActionDispatcher) function1).invoke(value);
                return;
            }
            case 3: {
                ChatFormFragment.Companion companion = ChatFormFragment.Companion;
                ((ChatFormActionDispatcher) function1).invoke(value);
                return;
            }
            // First main-window case; from here on every numbered case and the default cast to
            // ChatMainWindowCallback.
            case 4: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 5: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 6: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 7: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 8: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 9: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 10: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 11: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 12: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 13: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 14: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 15: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 16: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 17: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 18: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 19: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 20: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 21: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 22: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 23: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 24: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 25: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 26: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            case 27: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            // Highest explicit kind; larger kinds take the default branch with the same effect.
            case 28: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
            // Reached by any kind above 28 and by negative kinds, so such values still dispatch to
            // a ChatMainWindowCallback instead of being rejected.
            default: {
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowCallback) function1).invoke(value);
                return;
            }
        }
    }
}
