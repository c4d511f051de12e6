package com.zomato.android.zcommons.aerobar;

import android.text.TextUtils;

import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;

public class AeroBarTrackingHelper {
    /**
     * Empty string means no data or no subtitle text.
     */
    public static String getSubtitleText(AeroBarData data) {
        if(data != null) {
            if(!AeroBarManager.isAerobarType2()) {
                return data.getSubtitle();
            } else {
                if(data.getSubtitle1TextData() != null &&
                        !TextUtils.isEmpty(data.getSubtitle1TextData().getText()) &&
                        data.getSubtitleTextData() != null &&
                        !TextUtils.isEmpty(data.getSubtitleTextData().getText())) {
                    // Type 2 joins both subtitle lines with a space when both have text.
                    return data.getSubtitle1TextData().getText() + " " + data.getSubtitleTextData().getText();
                } else if(data.getSubtitleTextData() != null &&
                        !TextUtils.isEmpty(data.getSubtitleTextData().getText())) {
                    return data.getSubtitleTextData().getText();
                }
            }
        }

        return "";
    }

    public static void sendTrackingEvent(String eventName, String value1,
                                         String value2, String value3) {
        AnalyticsEvent2.Builder builder = AnalyticsEvent2.builder();
        builder.eventName = eventName;
        builder.value1 = value1;
        builder.value2 = value2;
        builder.value3 = value3;
        Jumbo.trackRecord(builder.build());
    }

    public static void trackImpression(AeroBarData data, String extra1, String extra2, String extra3) {
        String subtitle = getSubtitleText(data);
        // Null fields become empty strings for the event.
        String sessionId = data != null && data.getSessionId() != null ? data.getSessionId() : "";
        String buttonText = data != null && data.getCompoundBtnActionTitleData() != null ? data.getCompoundBtnActionTitleData().getText() : "";
        String itemCount = data != null ? String.valueOf(data.getNumberOfItems()) : "";
        // Unlike the lines above, this and the following lines read data without a null check.
        String entityTotal = String.valueOf(data.getTopTitleData() != null ? data.getTopTitleData() : "");
        AnalyticsEvent2.Builder builder = AnalyticsEvent2.builder();
        builder.eventName = "aerobar_impression";
        builder.value1 = String.valueOf(data.getItemPositionInStack());
        builder.value2 = String.valueOf(data.getId());
        builder.value3 = "";
        builder.value4 = entityTotal;
        builder.value5 = data.getTitle();
        builder.value6 = subtitle;
        // Slots 12 and 13 are left unset.
        builder.setValue(7, data.getResID());
        builder.setValue(8, sessionId);
        builder.setValue(9, buttonText);
        builder.setValue(10, itemCount);
        builder.setValue(11, extra1);
        builder.setValue(14, extra2);
        builder.setValue(15, extra3);
        Jumbo.trackRecord(builder.build());
    }
}
