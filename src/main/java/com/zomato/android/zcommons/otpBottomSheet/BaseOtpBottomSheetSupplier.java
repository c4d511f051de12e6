/*
 * Supplies two lazily run actions for the OTP bottom sheet, chosen by variant. Variant 0 builds
 * the sheet's OtpBottomSheetViewModel through a ViewModelProvider scoped to the sheet. Any other
 * variant acts only while the sheet is added and its activity is neither finishing nor destroyed.
 * It then hides the keyboard, resets and starts the countdown timer from the sheet's waiting time,
 * and dismisses the sheet, returning Unit.
 */
package com.zomato.android.zcommons.otpBottomSheet;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BaseOtpBottomSheetSupplier implements Function0 {
    // 0 creates the view model; any other value restarts the timer and dismisses the sheet.
    public final int variant;
    public final BaseOTPBottomSheet bottomSheet;

    public BaseOtpBottomSheetSupplier(BaseOTPBottomSheet baseOTPBottomSheet, int variant) {
        this.variant = variant;
        this.bottomSheet = baseOTPBottomSheet;
    }

    @Override
    public final Object invoke() {
        Activity activity;
        switch (this.variant) {
            case 0:
                BaseOTPBottomSheet sheet = this.bottomSheet;
                BaseOTPBottomSheet.Companion companion = BaseOTPBottomSheet.Companion;
                // Scoping to the sheet means repeated calls on the same sheet get the same view
                // model instance from its store.
                return new ViewModelProvider(sheet).get(OtpBottomSheetViewModel.class);
            default:
                BaseOTPBottomSheet sheet2 = this.bottomSheet;
                BaseOTPBottomSheet.Companion companion2 = BaseOTPBottomSheet.Companion;
                // The sheet must be added and its activity alive before anything runs; otherwise
                // nothing happens and Unit is still returned.
                if (sheet2 != null) {
                    Fragment fragment2 = sheet2.isAdded() ? sheet2 : null;
                    if (fragment2 != null) {
                        FragmentActivity activity2 = fragment2.getActivity();
                        if (activity2 != null) {
                            boolean isFinishing = activity2.isFinishing();
                            activity = (!activity2.isDestroyed() && !isFinishing) ? activity2 : null;
                        } else {
                            activity = null;
                        }
                        if (activity != null) {
                            // The same liveness check is repeated before hiding the keyboard.
                            Fragment fragment3 = sheet2.isAdded() ? sheet2 : null;
                            if (fragment3 != null) {
                                FragmentActivity activity3 = fragment3.getActivity();
                                if (activity3 != null) {
                                    boolean isFinishing2 = activity3.isFinishing();
                                    FragmentActivity liveActivity = (!activity3.isDestroyed() && !isFinishing2) ? activity3 : null;
                                    if (liveActivity != null) {
                                        sheet2.hideKeyboard();
                                    }
                                }
                            }
                            OtpBottomSheetViewModel viewModel = sheet2.getViewModel();
                            // The seconds-to-milliseconds product is taken in int before boxing,
                            // so it holds only for waiting times up to 2,147,483 seconds.
                            Integer waitingTime = sheet2.getWaitingTime();
                            // Waiting time is in seconds and becomes milliseconds, e.g. 45 gives
                            // 45000; with no waiting time the fallback is 30 seconds, converted
                            // the same way.
                            viewModel.setTimerMillis(Long.valueOf((waitingTime != null ? waitingTime.intValue() : 30) * 1000));
                            // The timer LiveData must already hold a timer, since its value is
                            // started without a null check.
                            viewModel.getCountDownTimer().getValue().start();
                            // Dismissing comes last, after the keyboard is hidden and the timer
                            // restarted.
                            sheet2.dismiss();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
