/*
 * Forwards each value seen by an observer to one callback, chosen by an integer fixed at
 * construction. A single switch in onChanged casts the callback to the class that variant expects
 * and invokes it with the value. For variants 1 to 19, the callback and value are first handed to
 * static forwarders on DetailedScratchCardActivity or DetailedScratchCardActivityV2. Other
 * variants call the callback directly. No state changes after construction, so one instance can
 * receive any number of values.
 */
package com.zomato.android.zcommons.referralScratchCard.domain;

import com.daldelia.quickdelivery.base.action.ActionBranchCallback;
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ResourceLiveDataMapper;
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData;
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity;
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2;
import com.zomato.android.zcommons.referralScratchCard.view.ScratchCardResultCallback;
import com.zomato.android.zcommons.referralScratchCard.view.ScratchCardV2ResultCallback;
import com.zomato.android.zcommons.zStories.StoriesViewModel;
import com.zomato.android.zcommons.zStories.ZStoriesActivity;
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment;
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity;
import com.zomato.android.zmediakit.photos.photos.view.CameraModeFunction;
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment;
import com.zomato.chatsdk.activities.AudioInputStateHandler;
import com.zomato.commons.network.Resource;
import com.zomato.lifecycle.ValueObserver;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserverAdapter implements ValueObserver {
    // Selects which target the observed value is forwarded to.
    public final int variant;
    /**
     * Declared as Function1 but narrowed per variant. The object passed in must be of the class
     * that the chosen case casts to, or onChanged throws ClassCastException.
     */
    public final Function1 callback;

    /**
     * The argument order here is (variant, callback), the reverse of the other listener classes in
     * this package, which take the target first.
     */
    public LiveDataObserverAdapter(int variant, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
    }

    /**
     * Returns right after the one forward its variant selects. Values are not buffered or filtered
     * here, so a null value is passed through unchanged.
     */
    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.callback;
        switch (this.variant) {
            // At runtime only the callback's class is checked. The generic argument of Resource is
            // erased, so the content type of the value is not verified at this point.
            case 0:
                ((ResourceObserverV2) function1).invoke((Resource<DetailedScratchCardData>) value);
                return;
            // Variants 1 to 8 use static forwarders whose numeric suffixes do not follow the case
            // numbers. For example, variant 4 calls dispatchValue3 and variant 7 calls
            // dispatchValue with no suffix. Look up the case rather than inferring the method from
            // the number.
            case 1:
                DetailedScratchCardActivity.dispatchValue7((ScratchCardResultCallback) function1, value);
                return;
            case 2:
                DetailedScratchCardActivity.dispatchValue8((ScratchCardResultCallback) function1, value);
                return;
            case 3:
                DetailedScratchCardActivity.dispatchValue5((ScratchCardResultCallback) function1, value);
                return;
            case 4:
                DetailedScratchCardActivity.dispatchValue3((ScratchCardResultCallback) function1, value);
                return;
            case 5:
                DetailedScratchCardActivity.dispatchValue2((ScratchCardResultCallback) function1, value);
                return;
            case 6:
                DetailedScratchCardActivity.dispatchValue4((ScratchCardResultCallback) function1, value);
                return;
            case 7:
                DetailedScratchCardActivity.dispatchValue((ScratchCardResultCallback) function1, value);
                return;
            case 8:
                DetailedScratchCardActivity.dispatchValue6((ScratchCardResultCallback) function1, value);
                return;
            // Variants 9 to 19 do the same for the V2 activity with a ScratchCardV2ResultCallback,
            // again with unordered suffixes. For example, variant 9 goes to forwardObserver37 and
            // variant 14 to forwardObserver20.
            case 9:
                DetailedScratchCardActivityV2.forwardObserver37((ScratchCardV2ResultCallback) function1, value);
                return;
            case 10:
                DetailedScratchCardActivityV2.forwardObserver39((ScratchCardV2ResultCallback) function1, value);
                return;
            case 11:
                DetailedScratchCardActivityV2.forwardObserver41((ScratchCardV2ResultCallback) function1, value);
                return;
            case 12:
                DetailedScratchCardActivityV2.forwardObserver43((ScratchCardV2ResultCallback) function1, value);
                return;
            case 13:
                DetailedScratchCardActivityV2.forwardObserver45((ScratchCardV2ResultCallback) function1, value);
                return;
            case 14:
                DetailedScratchCardActivityV2.forwardObserver20((ScratchCardV2ResultCallback) function1, value);
                return;
            case 15:
                DetailedScratchCardActivityV2.forwardObserver48((ScratchCardV2ResultCallback) function1, value);
                return;
            case 16:
                DetailedScratchCardActivityV2.forwardObserver25((ScratchCardV2ResultCallback) function1, value);
                return;
            case 17:
                DetailedScratchCardActivityV2.forwardObserver29((ScratchCardV2ResultCallback) function1, value);
                return;
            case 18:
                DetailedScratchCardActivityV2.forwardObserver31((ScratchCardV2ResultCallback) function1, value);
                return;
            case 19:
                DetailedScratchCardActivityV2.forwardObserver34((ScratchCardV2ResultCallback) function1, value);
                return;
            case 20:
                // The vibes observer of ZStoriesActivity: its lambda gets the resource.
                function1.invoke(value);
                return;
            // Variants 20 and 21 invoke the callback through the plain Function1 interface with no
            // cast, so any Function1 works for them.
            case 21:
                Function1 actionDispatchFunction = function1;
                String str = ZStoriesParentFragment.TAG;
                actionDispatchFunction.invoke(value);
                return;
            // Variants 22 and 23 cast the callback to ActionBranchCallback and
            // ResourceLiveDataMapper respectively before invoking it.
            case 22:
                ActionBranchCallback actionBranchCallback = (ActionBranchCallback) function1;
                int i = StoriesViewModel.DEFAULT_INDEX;
                actionBranchCallback.invoke(value);
                return;
            // Variants 24, 25 and 26 behave identically: each invokes a CameraModeFunction with
            // the value.
            case 23:
                ResourceLiveDataMapper resourceLiveDataMapper = (ResourceLiveDataMapper) function1;
                int i2 = StoriesViewModel.DEFAULT_INDEX;
                resourceLiveDataMapper.invoke(value);
                return;
            case 24:
                ((CameraModeFunction) function1).invoke(value);
                return;
            case 25:
                ((CameraModeFunction) function1).invoke(value);
                return;
            case 26:
                ((CameraModeFunction) function1).invoke(value);
                return;
            // Variants 27 and 28 both invoke an AudioInputStateHandler with the value.
            case 27:
                AudioInputBottomSheetChatSDKFragment.AudioInputFragmentFactory audioInputFragmentFactory = AudioInputBottomSheetChatSDKFragment.AudioInputFragmentFactory;
                ((AudioInputStateHandler) function1).invoke(value);
                return;
            case 28:
                AudioInputBottomSheetChatSDKFragment.AudioInputFragmentFactory audioInputFragmentFactory2 = AudioInputBottomSheetChatSDKFragment.AudioInputFragmentFactory;
                ((AudioInputStateHandler) function1).invoke(value);
                return;
            // Every variant not listed above lands here and requires a CartLambdaDispatcher. This
            // includes 29 and any negative number.
            default:
                AudioInputBottomSheetChatSDKFragment.AudioInputFragmentFactory audioInputFragmentFactory3 = AudioInputBottomSheetChatSDKFragment.AudioInputFragmentFactory;
                ((CartLambdaDispatcher) function1).invoke(value);
                return;
        }
    }
}
