package com.calvizo.consumerappsdk.devoptions;

import android.widget.CompoundButton;

/**
 * Checked-state changes have no effect here; the listener reads DevOptionsFragment.defaultIndex
 * and discards it.
 */
public final class DevOptionsCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only reads the fragment's field; otherwise a no-op
        int index = DevOptionsFragment.defaultIndex;
    }
}
