/*
 * Builds aero bar analytics records and sends them through Jumbo. getSubtitleText picks the
 * subtitle string by UI type. sendTrackingEvent fills a generic event with three variables.
 * trackImpression fills an "aerobar_impression" record with the stack position, id, texts, counts
 * and three extra values.
 */
package com.zomato.android.zcommons.aerobar;

import android.text.TextUtils;

import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;

public class AeroBarTrackingHelper {
    public static String getSubtitleText(AeroBarData data) {
        if(data != null) {
            // Non-type-2 bars use the plain subtitle. Type 2 joins subtitle1 and subtitle with a
            // space when both have text, e.g. "2 items" and "150" give "2 items 150". Subtitle
            // alone is used when only it has text. Subtitle1 alone, or null data, gives "".
            if(!AeroBarManager.isAerobarType2()) {
                return data.getSubtitle();
            } else {
                if(data.getSubtitle1TextData() != null &&
                        !TextUtils.isEmpty(data.getSubtitle1TextData().getText()) &&
                        data.getSubtitleTextData() != null &&
                        !TextUtils.isEmpty(data.getSubtitleTextData().getText())) {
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
        builder.var1 = value1;
        builder.var2 = value2;
        builder.var3 = value3;
        Jumbo.trackRecord(builder.build());
    }

    public static void trackImpression(AeroBarData data, String extra1, String extra2, String extra3) {
        String subtitle = getSubtitleText(data);
        String sessionId = data != null && data.getSessionId() != null ? data.getSessionId() : "";
        String buttonText = data != null && data.getCompoundBtnActionTitleData() != null ? data.getCompoundBtnActionTitleData().getText() : "";
        String itemCount = data != null ? String.valueOf(data.getNumberOfItems()) : "";
        // Null data sends nothing, even though the defaults above allow for it.
        if (data == null) {
            return;
        }
        // From here on data is known to be non-null.
        String entityTotal = String.valueOf(data.getTopTitleData() != null ? data.getTopTitleData() : "");
        AnalyticsEvent2.Builder builder = AnalyticsEvent2.builder();
        builder.eventName = "aerobar_impression";
        builder.var1 = String.valueOf(data.getItemPositionInStack());
        builder.var2 = String.valueOf(data.getId());
        builder.var3 = "";
        builder.var4 = entityTotal;
        builder.var5 = data.getTitle();
        builder.var6 = subtitle;
        builder.setVariable(7, data.getResID());
        builder.setVariable(8, sessionId);
        builder.setVariable(9, buttonText);
        builder.setVariable(10, itemCount);
        // The extras go to variables 11, 14 and 15; 12 and 13 stay unset and var3 is always "".
        builder.setVariable(11, extra1);
        builder.setVariable(14, extra2);
        builder.setVariable(15, extra3);
        Jumbo.trackRecord(builder.build());
    }
}
