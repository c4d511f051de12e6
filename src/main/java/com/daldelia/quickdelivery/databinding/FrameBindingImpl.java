/*
 * Binds a layout that has no variables. The constructor finds the single FrameLayout, sets one
 * dirty bit and requests a pass. executeBindings only clears that bit, so hasPendingBindings
 * reports false after the first pass.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends FrameBinding {
    public long mDirtyFlags;

    public FrameBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 1 is the slot count, and with no id table the only view comes from slot 0.
        super(dataBindingComponent, view, (FrameLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.frameLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so clearing the mask is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so no id is set here.
        return false;
    }
}
