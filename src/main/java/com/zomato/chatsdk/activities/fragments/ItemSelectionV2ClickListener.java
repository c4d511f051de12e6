/*
 * Handles the back and submit buttons of the item selection screen. Submit walks the repo's
 * options and turns every option with a non-zero stepper value into a request entry plus a
 * readable "quantity x label" line. It joins those lines into one summary and hands both to the
 * fragment's listener before popping the fragment. Back only records an event and goes back.
 */
package com.zomato.chatsdk.activities.fragments;

import android.view.View;

import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2;
import com.zomato.chatsdk.chatcorekit.network.request.ZiaStepperRequestActionContent;
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data;
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData;
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker;
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils;
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo;
import com.zomato.chatsdk.viewmodels.ItemSelectionV2VM;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Click handler for ItemSelectionV2Fragment: kind 0 goes back, any other kind submits the selection.
 */
public final class ItemSelectionV2ClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemSelectionV2Fragment fragment;

    public ItemSelectionV2ClickListener(ItemSelectionV2Fragment itemSelectionV2Fragment, int kind) {
        this.kind = kind;
        this.fragment = itemSelectionV2Fragment;
    }

    @Override
    public final void onClick(View view) {
        ItemSelectionV2Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                ItemSelectionV2Fragment.Companion companion = ItemSelectionV2Fragment.Companion;
                // The event is tracked before navigation, so it is logged even if going back has
                // no effect.
                ChatEventTracker.INSTANCE.trackEventWithTags("ITEM_SELECTION_V2_ON_BACK_PRESSED", null, null, null);
                ChatViewUtils.goBack(fragment);
                return;
            default:
                ItemSelectionV2Fragment.Companion companion2 = ItemSelectionV2Fragment.Companion;
                ChatEventTracker.INSTANCE.trackEventWithTags("CLICKED_ITEM_SELECTION_V2_SUBMIT", null, null, null);
                // Without a view model nothing is built or sent, yet the fragment is still popped
                // below.
                ItemSelectionV2VM viewModel = fragment.viewModel;
                if (viewModel != null) {
                    com.zomato.chatsdk.repositories.ItemSelectionV2Repo repo = viewModel.getRepo();
                    repo.getClass();
                    ArrayList<String> fillerTexts = new ArrayList<>();
                    ArrayList<OptionsItemSelectionV2> optionsItemSelectionList = new ArrayList<>();
                    // A null option list yields an empty summary string and an empty request list,
                    // which are still submitted.
                    List<com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData> options = repo.getOptions();
                    if (options != null) {
                        for (com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData optionData : options) {
                            int quantity = com.zomato.chatsdk.repositories.ItemSelectionV2Repo.Companion.getCurrentStepperValue(optionData);
                            // Options at zero are skipped, so the summary and the request list
                            // cover only chosen items.
                            if (quantity != 0) {
                                com.zomato.chatsdk.chatcorekit.utils.ChatSdkState chatSdkState = com.zomato.chatsdk.chatcorekit.utils.ChatSdkState.INSTANCE;
                                String type = optionData.getType();
                                Number id = optionData.getId();
                                // Options lacking a type or id are dropped from both lists, which
                                // keeps request entries and summary lines in step.
                                if (type != null && id != null) {
                                    // The id is narrowed with longValue, so a fractional numeric
                                    // id loses its fraction.
                                    optionsItemSelectionList.add(new OptionsItemSelectionV2(id.longValue(), type, new ZiaStepperRequestActionContent(quantity)));
                                    StepperV2Data stepperV2Data = null;
                                    Object content = optionData.getContent();
                                    // Only StepperV2Data content supplies a label; any other
                                    // content leaves stepperV2Data null and the label empty.
                                    if (content instanceof StepperV2Data) {
                                        stepperV2Data = (StepperV2Data) content;
                                    }
                                    List<TextData> labels;
                                    TextData label;
                                    Object labelText;
                                    // Falls back to an empty label when there is no first stepper label
                                    if (stepperV2Data == null || (labels = stepperV2Data.getLabels()) == null
                                            || (label = com.zomato.commons.helpers.CommonUtils.getOrNull(0, labels)) == null
                                            || (labelText = label.getText()) == null) {
                                        labelText = "";
                                    }
                                    // labelText is an Object, so its string form is appended. For
                                    // example, quantity 2 with first label "Fries" gives "2 x
                                    // Fries", and with no label gives "2 x ".
                                    fillerTexts.add(quantity + " x " + labelText);
                                }
                            }
                        }
                    }
                    // The filler lines are joined into one string, separated by ", ".
                    ItemSelectionV2Repo.ItemSelectionV2SubmitData itemSelectionV2SubmitData = new ItemSelectionV2Repo.ItemSelectionV2SubmitData(String.join(", ", fillerTexts), optionsItemSelectionList);
                    // For lines "2 x Fries" and "1 x Coke" the summary is "2 x Fries, 1 x Coke". A
                    // null listener means the built data is not delivered anywhere.
                    ItemSelectionV2Fragment.OnItemSelectionListener onItemSelectionListener = fragment.getListener();
                    if (onItemSelectionListener != null) {
                        onItemSelectionListener.onItemSelectionV2DataSubmit(itemSelectionV2SubmitData);
                    }
                }
                com.zomato.chatsdk.utils.ChatMediaUtils.INSTANCE.getClass();
                // Popping happens on every submit path, with or without a view model or listener,
                // so the screen closes even when nothing was sent.
                com.zomato.chatsdk.utils.ChatMediaUtils.popFragmentBackStack(fragment);
                return;
        }
    }
}
