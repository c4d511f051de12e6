/*
 * Handles a tap on one of the two date entries of a DatePickerType1. Each click reads the picker's
 * data afresh, takes the DateInfoData at position 0 or 1 of its date list according to index, and
 * hands that entry's date button to the shared handleButtonClick helper. A null at any step, or no
 * host registered with AtomicLibInit, ends the click with no effect.
 */
package com.zomato.ui.lib.data.dates;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.CommonUtilsKt;

import java.util.List;

public final class DatePickerClickListener implements View.OnClickListener {
    // 0 handles the first date entry, any other value the second one
    public final int index;
    /**
     * Read on every click rather than at construction, so data set on the picker later is still
     * used.
     */
    public final DatePickerType1 picker;

    public DatePickerClickListener(DatePickerType1 datePickerType1, int index) {
        this.index = index;
        this.picker = datePickerType1;
    }

    @Override
    public final void onClick(View view) {
        com.zomato.ui.lib.data.dates.DateInfoData dateInfoData;
        // Maps index to a list position: 0 reads item 0, while 1, 5 or -3 all fall to the default
        // branch and read item 1.
        switch (this.index) {
            case 0:
                DatePickerType1Data datePickerType1Data = this.picker.getData();
                if (datePickerType1Data != null) {
                    List<DateInfoData> dateInfoList = datePickerType1Data.getDateInfoData();
                    if (dateInfoList != null && (dateInfoData = CommonUtilsKt.getListItemOrNull(0, dateInfoList)) != null) {
                        ButtonData dateButton = dateInfoData.getDateButton();
                        if (dateButton != null) {
                            AtomicLibInit.instance.getClass();
                            // Without a host the button is not forwarded, so the tap is dropped
                            // silently.
                            if (AtomicLibInit.INSTANCE.getHost() != null) {
                                CalvizoUiHelpers.handleButtonClick(dateButton);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same path as case 0, but at list position 1.
                DatePickerType1Data secondPickerData = this.picker.getData();
                if (secondPickerData != null) {
                    List<DateInfoData> secondDateInfoList = secondPickerData.getDateInfoData();
                    if (secondDateInfoList != null && (dateInfoData = CommonUtilsKt.getListItemOrNull(1, secondDateInfoList)) != null) {
                        ButtonData secondDateButton = dateInfoData.getDateButton();
                        if (secondDateButton != null) {
                            AtomicLibInit.instance.getClass();
                            if (AtomicLibInit.INSTANCE.getHost() != null) {
                                CalvizoUiHelpers.handleButtonClick(secondDateButton);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
