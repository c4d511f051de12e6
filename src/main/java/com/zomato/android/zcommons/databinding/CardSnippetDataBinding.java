/*
 * Concrete data binding for the card snippet layout. A static table maps each view id to a slot
 * index, mapBindings walks the inflated tree to fill an array by those slots, and the private
 * constructor casts each slot to its widget type and passes it to the base. The layout declares no
 * variables or observed fields, so executing bindings only clears a dirty flag. That flag is
 * guarded by synchronizing on this; it is set to 1 at construction and by invalidateAll, both of
 * which request a rebind, and it is cleared by executeBindings, with hasPendingBindings reporting
 * whether it is non-zero.
 */
package com.zomato.android.zcommons.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

public class CardSnippetDataBinding extends CardSnippetBaseBinding  {

    /**
     * Filled once in the static block, where slot numbers 1 to 32 pick the array index for each
     * view. Some ids, such as those in slots 6, 7, 22 and 25, are mapped but not passed to the
     * base.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The initial -1 is non-zero and so reads as pending. The constructor narrows it to 1, and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.titleTop, 1);
        VIEW_IDS.put(R.id.subtitleTop, 2);
        VIEW_IDS.put(R.id.subtitle2Top, 3);
        VIEW_IDS.put(R.id.cardBgImage, 4);
        VIEW_IDS.put(R.id.cardView, 5);
        VIEW_IDS.put(R.id.bottomBarier, 6);
        VIEW_IDS.put(R.id.topBarrier, 7);
        VIEW_IDS.put(R.id.scratchCardSnippet, 8);
        VIEW_IDS.put(R.id.scratchview, 9);
        VIEW_IDS.put(R.id.overlay_container, 10);
        VIEW_IDS.put(R.id.overlayImage, 11);
        VIEW_IDS.put(R.id.overlayTitle, 12);
        VIEW_IDS.put(R.id.overlayTitle2, 13);
        VIEW_IDS.put(R.id.tv_shimmer, 14);
        VIEW_IDS.put(R.id.lottieAnimationView, 15);
        VIEW_IDS.put(R.id.title, 16);
        VIEW_IDS.put(R.id.subtitle, 17);
        VIEW_IDS.put(R.id.subtitle2, 18);
        VIEW_IDS.put(R.id.button, 19);
        VIEW_IDS.put(R.id.closeButton, 20);
        VIEW_IDS.put(R.id.closeButtonTop, 21);
        VIEW_IDS.put(R.id.bottom_sheet_coordinator_layout, 22);
        VIEW_IDS.put(R.id.bottom_card_view, 23);
        VIEW_IDS.put(R.id.bottomsheet_title, 24);
        VIEW_IDS.put(R.id.bottom_sheet_title_separator, 25);
        VIEW_IDS.put(R.id.bottom_card_rv, 26);
        VIEW_IDS.put(R.id.bottom_card_button_container, 27);
        VIEW_IDS.put(R.id.bottom_card_button, 28);
        VIEW_IDS.put(R.id.nitroOverlay, 29);
        VIEW_IDS.put(R.id.overlay_layout, 30);
        VIEW_IDS.put(R.id.coverCard, 31);
        VIEW_IDS.put(R.id.revealContainer, 32);
    }

    public CardSnippetDataBinding(DataBindingComponent bindingComponent, @NonNull View baseView) {
        // Requests 33 slots, one more than the highest index 32, because slot 0 holds the root.
        this(bindingComponent, baseView, ViewDataBinding.mapBindings(bindingComponent, baseView, 33, null, VIEW_IDS));
    }

    private CardSnippetDataBinding(DataBindingComponent bindingComponent, View baseView, Object[] bindingData) {
        // Indices must match VIEW_IDS: bottom_card_button is put at slot 28 and read from
        // bindingData[28], and slot 0 is cast to ConstraintLayout for rootLayout.
        super(bindingComponent, baseView, (ZButton) bindingData[28], (FrameLayout) bindingData[27], (RecyclerView) bindingData[26], (CardView) bindingData[23], (ZTextView) bindingData[24], (ZButton) bindingData[19], (ZRoundedImageView) bindingData[4], (CardView) bindingData[5], (ZIconFontTextView) bindingData[20], (ZIconFontTextView) bindingData[21], (ConstraintLayout) bindingData[0], (ZLottieAnimationView) bindingData[15], (BaseNitroOverlay) bindingData[29], (FrameLayout) bindingData[10], (ZRoundedImageView) bindingData[11], (ZTextView) bindingData[12], (ZTextView) bindingData[13], (FrameLayout) bindingData[8], (ZScratchViewV2) bindingData[9], (ZTextView) bindingData[17], (ZTextView) bindingData[18], (ZTextView) bindingData[3], (ZTextView) bindingData[2], (ZTextView) bindingData[16], (ZTextView) bindingData[1], (View) bindingData[14], (FrameLayout) bindingData[30], (CardView) bindingData[31], (FrameLayout) bindingData[32]);
        // Clears the tag on rootLayout, then setRootTag attaches this binding to baseView so that
        // it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(baseView);
        // Marks one pending rebind before requestRebind schedules executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }



    /**
     * Always false, because with no observed fields no field change ever invalidates this binding.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, executing only clears the flag under the lock, which keeps
        // hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a value set on another thread is seen here.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Repeats the constructor's two steps, so a full rebind can be forced at any time.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so no id is set here.
        return false;
    }
}
