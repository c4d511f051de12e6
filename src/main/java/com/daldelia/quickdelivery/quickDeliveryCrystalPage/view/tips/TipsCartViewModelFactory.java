/*
 * Builds the tips cart view model for a bottom sheet on demand. It combines a new repository, a
 * model made from the sheet's init model, the sheet's interaction provider, and a starting tip
 * read from the sheet's argument bundle.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips;

import android.os.Bundle;

import androidx.core.util.Supplier;

import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel;
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel;
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository;
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl;

import java.io.Serializable;

public final class TipsCartViewModelFactory implements Supplier<TipsCartVMImpl> {
    public final TipsCartBottomSheet bottomSheet;

    public TipsCartViewModelFactory(TipsCartBottomSheet tipsCartBottomSheet) {
        this.bottomSheet = tipsCartBottomSheet;
    }

    @Override
    public final TipsCartVMImpl get() {
        int initialIndex = TipsCartBottomSheet.INITIAL_INDEX;
        TipsRespository tipsRespository = new TipsRespository();
        TipsCartBottomSheet tipsCartBottomSheet = this.bottomSheet;
        Bundle arguments = tipsCartBottomSheet.getArguments();
        TipsCartInitModel tipsCartInitModel = null;
        // Missing arguments, or anything other than a TipsCartInitModel under "extra_data", leave
        // the init model null. In that case the starting tip passed on is also null.
        Serializable serializable = arguments != null ? arguments.getSerializable("extra_data") : null;
        if (serializable instanceof TipsCartInitModel) {
            tipsCartInitModel = (TipsCartInitModel) serializable;
        }
        Integer num = null;
        if (tipsCartInitModel != null) {
            Double tipAmount = tipsCartInitModel.getTipAmount();
            if (tipAmount != null) {
                // The int cast truncates toward zero, so 49.9 becomes 49 and -2.5 becomes -2.
                num = Integer.valueOf((int) tipAmount.doubleValue());
            }
        }
        // The model is built from getInitModel(), while the starting tip comes from the argument
        // bundle; the two values are read separately.
        return new TipsCartVMImpl(new TipsCartModel(tipsCartBottomSheet.getInitModel()), tipsRespository, num, tipsCartBottomSheet.getSnippetInteractionProvider());
    }
}
