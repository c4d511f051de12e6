/*
 * One listener class serves two controls of MultiCardAeroBarView, chosen by clickType. Type 0
 * sends an aero bar entity tracking event for "cta1", carrying the res ids of all cards, the
 * selected card's res id, the tap source and the multi-card tracking objects. It then calls
 * refreshExpandState. Any other type works only when the view isn't animating: it turns impression
 * tracking on and reports each card to childInteraction as removed with "clear_all".
 */
package com.zomato.android.zcommons.aerobar;

import android.view.View;

import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.AerobarEntitiesAppTracking;
import com.library.zomato.jumbo2.tables.AerobarEntitiesAppTrackingSenderKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AeroBarClickListener implements View.OnClickListener {
    public final int clickType;
    public final MultiCardAeroBarView host;
    public AeroBarClickListener(MultiCardAeroBarView host, int clickType) {
        this.clickType = clickType;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MultiCardAeroBarView MultiCardAeroBarView = host;
        switch (clickType) {
            case 0: {
                MultiCardAeroBarData cardData = MultiCardAeroBarView.cardData;
                List<String> resIds = null;
                if(cardData != null) {
                    List<AeroBarData> cardDataList = cardData.getItems();
                    if(cardDataList != null) {
                        // collectionSizeOrDefault gives the list's own size, as a List is a
                        // Collection; resIds stays null, and is sent as null, when cardData or its
                        // items are null.
                        resIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardDataList, 10));

                        for (AeroBarData item : cardDataList) {
                            resIds.add(item.getResID().toString());
                        }
                    }
                }

                AerobarEntitiesAppTracking.AerobarEntityTrackingObject trackingObject = AeroBarHelper.getCurrentTrackingObject();
                // An exception while building or sending the event is only logged to Jumbo, so
                // refreshExpandState below still runs.
                try {
                    String resId = null;
                    if(trackingObject != null) {
                        resId = trackingObject.getResId();
                    }
                    AerobarEntitiesAppTrackingSenderKt.send(new AerobarEntitiesAppTracking(null, "cta1", resId, resIds, null,
                            AeroBarHelper.updateTapSourceStatus(), AeroBarHelper.getMultiCardTrackingObjects(),
                            null, null, null, null, null));
                } catch (Exception e) {
                    Jumbo.logError(e);
                }
                MultiCardAeroBarView.refreshExpandState();
                break;
            }
            default: {
                int defaultIndex = MultiCardAeroBarView.DEFAULT_INDEX;

                MultiCardAeroBarView.getSelectedResId();

                // A click during an animation does nothing past the getSelectedResId call.
                if(!MultiCardAeroBarView.animating) {
                    MultiCardAeroBarView.setTrackImpression(true);

                    MultiCardAeroBarData data = MultiCardAeroBarView.cardData;
                    if (data != null) {
                        List<AeroBarData> dataList = data.getItems();
                        if (dataList != null) {
                            for (AeroBarData aeroBarData : dataList) {
                                // Each card is reported once, in list order, with the same
                                // "clear_all" reason.
                                MultiCardAeroBarView.childInteraction.onCardRemoved(aeroBarData, "clear_all");
                            }
                        }
                    }

                    MultiCardAeroBarData cardData = MultiCardAeroBarView.cardData;
                    if (cardData != null) {
                        List<AeroBarData> cardDataList = cardData.getItems();
                        if (cardDataList != null) {
                            List<String> resIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardDataList, 10));

                            for (AeroBarData item : cardDataList) {
                                String resId = item.getResID();
                                if (resId == null) {
                                    resId = "";
                                }
                                resIds.add(resId);
                            }
                        }
                    }

                    MultiCardAeroBarData multiCardAeroBarData = MultiCardAeroBarView.cardData;
                    if (multiCardAeroBarData != null) {
                        multiCardAeroBarData.getAeroBarClickListener();
                    }
                }
                break;
            }
        }
    }
}
