/*
 * For any classId, a click asks the bottom-sheet view model to fetch its page content again; case
 * 0 and the default branch make the same call, so the id passed at construction never changes the
 * result.
 */
package com.zomato.android.zcommons.genericbottomsheet;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

public final class BottomSheetClickListener implements ClickListener {
    public final int classId;
    public final BaseGenericBottomSheetVMImpl viewModel;

    public BottomSheetClickListener(BaseGenericBottomSheetVMImpl baseGenericBottomSheetVMImpl, int classId) {
        this.classId = classId;
        this.viewModel = baseGenericBottomSheetVMImpl;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                this.viewModel.fetchPageContent();
                return;
            default:
                this.viewModel.fetchPageContent();
                return;
        }
    }
}
