/*
 * Binds an AspectRatioItemViewState to the aspect-ratio item's views. The setter stores the state,
 * sets a dirty bit and requests a rebind; executeBindings later copies the state's three texts and
 * two backgrounds onto the views. These steps share a bit mask guarded by synchronized(this): bit
 * 1 marks a new state and bit 2 a full invalidation. executeBindings reads and clears the mask in
 * one step.
 */
package com.daldelia.quickdelivery.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldelia.quickdelivery.R;
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioItemViewState;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.ui.ViewExtensionsKtKt;

public class AspectRatioItemBindingImpl extends AspectRatioItemBinding {
    /**
     * Assigns layout ids their slots, 5 to 7, in the array that mapBindings fills. Slots 0 to 4
     * are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_container, 5);
        sViewsWithIds.put(R.id.size_image, 6);
        sViewsWithIds.put(R.id.polaroid_frame, 7);
    }

    public AspectRatioItemBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the slot count, one more than the highest slot in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private AspectRatioItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 becomes
        // textAspectRatio and slot 1 becomes textSizeName.
        super(dataBindingComponent, view, (ConstraintLayout) objArr[0], (ZTextView) objArr[3], (ZTextView) objArr[2], (ZTextView) objArr[1], (FrameLayout) objArr[4], (ZRoundedImageView) objArr[6]);
        // Views mapped only by id; no binding writes to them.
        FrameLayout polaroidFrameView = (FrameLayout) objArr[7];
        LinearLayoutCompat textContainer = (LinearLayoutCompat) objArr[5];
        this.mDirtyFlags = -1;
        this.sizeOptionLayout.setTag(null);
        this.textAspectRatio.setTag(null);
        this.textDimension.setTag(null);
        this.textSizeName.setTag(null);
        this.polaroidFrame.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The mask is 2 and no state is set yet, so the first pass writes null to every text and
        // background.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String itemText;
        String itemDimension;
        Drawable imageFrameBackground;
        String itemSubtext;
        Drawable itemBackground;
        synchronized (this) {
            // Reading and zeroing under the lock matters: a setter call made during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AspectRatioItemViewState aspectRatioItemViewState = this.mItemViewState;
        // Mask 3 covers both bits, so either a new state or invalidateAll triggers the writes. A
        // null state still writes, which clears every view.
        if ((dirtyFlags & 3) == 0 || aspectRatioItemViewState == null) {
            itemBackground = null;
            imageFrameBackground = null;
            itemSubtext = null;
            itemDimension = null;
            itemText = null;
        } else {
            itemText = aspectRatioItemViewState.getItemText();
            itemDimension = aspectRatioItemViewState.getItemDimension();
            imageFrameBackground = aspectRatioItemViewState.getImageFrameBackground();
            itemSubtext = aspectRatioItemViewState.getItemSubtext();
            itemBackground = aspectRatioItemViewState.getItemBackground();
        }
        if ((dirtyFlags & 3) != 0) {
            this.sizeOptionLayout.setBackground(itemBackground);
            // textAspectRatio shows the subtext and textSizeName shows the main item text, so view
            // names and value names do not line up.
            ViewExtensionsKtKt.setTextWithColor(this.textAspectRatio, itemSubtext, null);
            ViewExtensionsKtKt.setTextWithColor(this.textDimension, itemDimension, null);
            ViewExtensionsKtKt.setTextWithColor(this.textSizeName, itemText, null);
            this.polaroidFrame.setBackground(imageFrameBackground);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final void setAspectRatioItemViewState(AspectRatioItemViewState aspectRatioItemViewState) {
        this.mItemViewState = aspectRatioItemViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the mask instead of OR-ing into it. Bit 2 alone passes the check in
            // executeBindings, so the current state is rebound.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 is the BR id of the aspectRatioItemViewState variable, the id its setter notifies.
        if (variableId == 19) {
            setAspectRatioItemViewState((AspectRatioItemViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
