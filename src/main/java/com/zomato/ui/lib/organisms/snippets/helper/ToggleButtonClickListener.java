/*
 * Captures a toggle button, its ToggleButtonData, a SnippetInteraction2, a label, a Lottie
 * animation view and an icon view, and hands all six to ToggleButtonHelper.handleToggleClick when
 * tapped. The kind decides whether haptic feedback comes first. Every field is final, so one
 * listener always works on the objects given at construction; new data needs a new listener.
 */
package com.zomato.ui.lib.organisms.snippets.helper;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.lib.data.button.ToggleButtonData;
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2;

/**
 * Only stores its arguments; the toggle logic itself is in ToggleButtonHelper.
 */
public final class ToggleButtonClickListener implements View.OnClickListener {
    public final ZLottieAnimationView animationView;
    public final ZButton button;
    public final ToggleButtonData data;
    public final StaticIconView iconView;
    public final SnippetInteraction2 interaction;
    public final String label;
    public final int kind;

    /**
     * Arguments are stored unchecked into final fields, so a null view or null data is handed on
     * as null to handleToggleClick.
     */
    public ToggleButtonClickListener(ZButton zButton, ToggleButtonData toggleButtonData, SnippetInteraction2 snippetInteraction2, String label, ZLottieAnimationView zLottieAnimationView, StaticIconView staticIconView, int kind) {
        this.kind = kind;
        this.button = zButton;
        this.data = toggleButtonData;
        this.interaction = snippetInteraction2;
        this.label = label;
        this.animationView = zLottieAnimationView;
        this.iconView = staticIconView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The haptic call below uses VIRTUAL_KEY feedback with FLAG_IGNORE_GLOBAL_SETTING,
                // so it is asked for even when the system-wide haptic setting is off.
                ToggleButtonHelper toggleButtonHelper = ToggleButtonHelper.INSTANCE;
                // Only the kind 0 path gives haptic feedback before toggling; other values toggle
                // silently with the same arguments.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                ToggleButtonHelper toggleButtonHelper2 = ToggleButtonHelper.INSTANCE;
                ZButton zButton = this.button;
                ToggleButtonData toggleButtonData = this.data;
                SnippetInteraction2 snippetInteraction2 = this.interaction;
                String str = this.label;
                ZLottieAnimationView zLottieAnimationView = this.animationView;
                StaticIconView staticIconView = this.iconView;
                toggleButtonHelper2.getClass();
                // Gets the same six values as the default branch, in constructor order; only the
                // haptic call before it differs.
                ToggleButtonHelper.handleToggleClick(zButton, toggleButtonData, snippetInteraction2, str, zLottieAnimationView, staticIconView);
                return;
            default:
                ZButton zButton2 = this.button;
                ToggleButtonData toggleButtonData2 = this.data;
                SnippetInteraction2 snippetInteraction22 = this.interaction;
                String str2 = this.label;
                ZLottieAnimationView zLottieAnimationView2 = this.animationView;
                StaticIconView staticIconView2 = this.iconView;
                ToggleButtonHelper.INSTANCE.getClass();
                ToggleButtonHelper.handleToggleClick(zButton2, toggleButtonData2, snippetInteraction22, str2, zLottieAnimationView2, staticIconView2);
                return;
        }
    }
}
