/*
 * Builds a style description for a stepper, chosen by the integer stored at construction. Each
 * call to invoke() creates fresh TextData, ColorData and TextSizeData objects and packs them into
 * a StepperData.LayoutConfig. Only the first, third, fifth and seventh of its twelve constructor
 * arguments are ever filled; the rest are null. Type 11 is the exception and returns a string
 * resource instead of a config, so callers must check or cast the Object they get back. Types 16
 * and 18 to 28 delegate to private helpers, while every other value is built inline in the switch.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers;

import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.TextSizeData;

import kotlin.jvm.functions.Function0;

// Supplies a stepper layout config (or icon text for type 11) selected by type.
public final class LayoutConfigFactory implements Function0 {
    /**
     * Fixed for the life of the instance, and the only input invoke() reads. Any int is accepted:
     * values outside 0 to 28 fall through to the switch's default branch rather than failing.
     */
    public final int type;

    /**
     * Stores the selector without checking it, so an unknown type only shows up later as the
     * default config when invoke() runs.
     */
    public LayoutConfigFactory(int type) {
        this.type = type;
    }

    /**
     * Called for type 19. The label text is read from StepperDimens on every call, at the moment
     * invoke() runs rather than when the factory was built. That text is paired with green "700",
     * bold "200"; the fifth argument is white "050" and the seventh is green "700". It yields the
     * same values as getDynamicGreenTitleLayout (type 26).
     */
    private final Object getDynamicGreenSubtitleLayout() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        StepperDimens.INSTANCE.getClass();
        // This string becomes the text of the first argument, so a later change to StepperDimens'
        // label is picked up the next time invoke() runs.
        String s = StepperDimens.INSTANCE.getLabelText();
        ColorData data = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
        TextSizeData data1 = new TextSizeData("bold", "200");
        // Each ColorData passes the Kotlin defaults of its unset slots (transparency 0.0, alpha
        // 1.0) explicitly, as Java must give every argument.
        TextData data2 = new TextData(s, data, data1);
        // The fifth argument differs from the seventh in both name and shade ("white"/"050"
        // against "green"/"700"). Keep them in their positions, because swapping them changes
        // which part of the config each colour lands on.
        ColorData data3 = new ColorData("white", "050", null, null, 0.0, 1.0, null, null, null);
        ColorData data4 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
        // Unlike the layouts of mask 1006, this one fills the seventh slot.
        return new StepperData.LayoutConfig(data2, null, null, null, data3, null, data4, null, null, null, null, null);
    }

    /**
     * Called for type 16. It passes null as the text, not the empty string. The title is green
     * "700", bold "400", and the third, fifth and seventh arguments are green "700", green "050"
     * and green "700". The result matches inline case 6 and the helpers for types 25 and 27.
     */
    private final Object getGreenTitleWithLightIcon() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        return new StepperData.LayoutConfig(new TextData(null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400")), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "050", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, null, null, null, null);
    }

    /**
     * Called for type 18. It uses empty text in white "900", bold "400", with white "900" as the
     * third argument and green "700" as the fifth. The result matches cases 2 and 9 and the
     * helpers for types 21, 22 and 23, so editing one leaves the others unchanged.
     */
    private final Object getWhiteTitleLayout() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        return new StepperData.LayoutConfig(new TextData("", new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400")), null, new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, null, null, null, null, null, null);
    }

    /**
     * Called for type 25. It builds exactly the same values as getGreenTitleWithLightIcon (type
     * 16), so a style change meant for both types has to be made in both methods.
     */
    private final Object getGreenTitleWithLightIconAlt() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        return new StepperData.LayoutConfig(new TextData(null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400")), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "050", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, null, null, null, null);
    }

    /**
     * Called for type 20. It differs from getWhiteTitleLayout in two ways: the text size is "200"
     * instead of "400", and the third argument is left null. The result matches inline case 7.
     */
    private final Object getWhiteSmallTitleLayout() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        return new StepperData.LayoutConfig(new TextData("", new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "200")), null, null, null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, null, null, null, null, null, null);
    }

    /**
     * Called for type 21. Its values match getWhiteTitleLayout: empty white "900" bold "400" text,
     * white "900" in the third argument and green "700" in the fifth.
     */
    private final Object getWhiteTitleLayoutAlt() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        return new StepperData.LayoutConfig(new TextData("", new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400")), null, new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, null, null, null, null, null, null);
    }

    /**
     * Called for type 22. The locals are named in the opposite order from their positions: data2
     * (white "900") goes into the third argument and data1 (green "700") into the fifth. The final
     * values therefore match getWhiteTitleLayout.
     */
    private final Object getWhiteTitleWithGreenAccent() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        TextData data = new TextData("", new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400"));
        ColorData data1 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
        ColorData data2 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
        return new StepperData.LayoutConfig(data, null, data2, null, data1, null, null, null, null, null, null, null);
    }

    /**
     * Called for type 23. It builds the same config as getWhiteTitleLayout and
     * getWhiteTitleLayoutAlt.
     */
    private final Object getWhiteTitleLayoutThird() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        return new StepperData.LayoutConfig(new TextData("", new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400")), null, new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, null, null, null, null, null, null);
    }

    /**
     * Called for type 24. It uses the current label text in white "900", bold "400", with green
     * "700" as the fifth argument and the third left null. Its values match inline case 3.
     */
    private final Object getDynamicWhiteTitleLayout() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        StepperDimens.INSTANCE.getClass();
        String s = StepperDimens.INSTANCE.getLabelText();
        ColorData data = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
        TextSizeData data1 = new TextSizeData("bold", "400");
        TextData data2 = new TextData(s, data, data1);
        ColorData data3 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
        return new StepperData.LayoutConfig(data2, null, null, null, data3, null, null, null, null, null, null, null);
    }

    /**
     * Called for type 26. It is identical to getDynamicGreenSubtitleLayout. It also differs from
     * inline case 5 only by adding green "700" as the seventh argument.
     */
    private final Object getDynamicGreenTitleLayout() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        StepperDimens.INSTANCE.getClass();
        String s = StepperDimens.INSTANCE.getLabelText();
        ColorData data = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
        TextSizeData data1 = new TextSizeData("bold", "200");
        TextData data2 = new TextData(s, data, data1);
        ColorData data3 = new ColorData("white", "050", null, null, 0.0, 1.0, null, null, null);
        ColorData data4 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
        return new StepperData.LayoutConfig(data2, null, null, null, data3, null, data4, null, null, null, null, null);
    }

    /**
     * Called for type 27. It uses null text, not "", so its output matches case 6 and
     * getGreenTitleWithLightIcon rather than the empty-text layouts.
     */
    private final Object getGreenTitleLayoutNoBadge() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        return new StepperData.LayoutConfig(new TextData(null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400")), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "050", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, null, null, null, null);
    }

    /**
     * Called for type 28. data3 goes into the third argument, data1 (white "900") into the fifth
     * and data2 into the seventh. The result equals case 14 and the default branch: empty green
     * "700" bold "400" text, then green, white, green.
     */
    private final Object getGreenTitleWithWhiteAccent() {
        StepperDimens dimens = StepperDimens.INSTANCE;
        TextData data = new TextData("", new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400"));
        ColorData data1 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
        ColorData data2 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
        ColorData data3 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
        return new StepperData.LayoutConfig(data, null, data3, null, data1, null, data2, null, null, null, null, null);
    }

    /**
     * Takes no arguments; the type captured at construction alone picks the branch. For example,
     * type 3 returns a config whose text is the current label, while type 11 returns a String.
     * Nothing is cached, so two calls return distinct objects.
     */
    @Override
    public final Object invoke() {
        switch (this.type) {
            // Empty green "700" bold "400" text, third argument green "700", fifth white "900".
            // Case 12 is the same except that its text is null.
            case 0:
                StepperDimens dimens = StepperDimens.INSTANCE;
                ColorData data = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data1 = new TextSizeData("bold", "400");
                TextData data2 = new TextData("", data, data1);
                ColorData data3 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                ColorData data4 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data2, null, data3, null, data4, null, null, null, null, null, null, null);
            // This is the only inline case using white "700", which it puts in the fifth argument
            // under white "900" text and a white "900" third argument.
            case 1:
                StepperDimens dimens2 = StepperDimens.INSTANCE;
                ColorData data5 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data6 = new TextSizeData("bold", "400");
                TextData data7 = new TextData("", data5, data6);
                ColorData data8 = new ColorData("white", "700", null, null, 0.0, 1.0, null, null, null);
                ColorData data9 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data7, null, data9, null, data8, null, null, null, null, null, null, null);
            // It uses empty text. Cases 4 and 8 build the same colours but pass null text instead.
            case 2:
                StepperDimens dimens3 = StepperDimens.INSTANCE;
                ColorData data10 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data11 = new TextSizeData("bold", "400");
                TextData data12 = new TextData("", data10, data11);
                ColorData data13 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                ColorData data14 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data12, null, data13, null, data14, null, null, null, null, null, null, null);
            // It reads the label text from StepperDimens at call time. The third argument stays
            // null, and only the fifth (green "700") carries a colour.
            case 3:
                StepperDimens dimens4 = StepperDimens.INSTANCE;
                StepperDimens.INSTANCE.getClass();
                String s = StepperDimens.INSTANCE.getLabelText();
                ColorData data15 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data16 = new TextSizeData("bold", "400");
                TextData data17 = new TextData(s, data15, data16);
                ColorData data18 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data17, null, null, null, data18, null, null, null, null, null, null, null);
            // Null text, unlike the "" of case 2. Apart from that, its colours match case 2.
            case 4:
                StepperDimens dimens5 = StepperDimens.INSTANCE;
                ColorData data19 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data20 = new TextSizeData("bold", "400");
                TextData data21 = new TextData(null, data19, data20);
                ColorData data22 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                ColorData data23 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data21, null, data22, null, data23, null, null, null, null, null, null, null);
            // Label text in green "700", bold "200", with white "050" as the fifth argument and no
            // seventh argument. The helpers for types 19 and 26 add green "700" there.
            case 5:
                StepperDimens dimens6 = StepperDimens.INSTANCE;
                StepperDimens.INSTANCE.getClass();
                String s2 = StepperDimens.INSTANCE.getLabelText();
                ColorData data24 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data25 = new TextSizeData("bold", "200");
                TextData data26 = new TextData(s2, data24, data25);
                ColorData data27 = new ColorData("white", "050", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data26, null, null, null, data27, null, null, null, null, null, null, null);
            // Null-text green layout: green "700" bold "400" text, then green "700", "050" and
            // "700" in the third, fifth and seventh arguments. Types 16, 25 and 27 produce the
            // same values.
            case 6:
                StepperDimens dimens7 = StepperDimens.INSTANCE;
                ColorData data28 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data29 = new TextSizeData("bold", "400");
                TextData data30 = new TextData(null, data28, data29);
                ColorData data31 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                ColorData data32 = new ColorData("green", "050", null, null, 0.0, 1.0, null, null, null);
                ColorData data33 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data30, null, data31, null, data32, null, data33, null, null, null, null, null);
            // It is the only inline case with empty white text at size "200". The third argument
            // is null and the fifth is green "700".
            case 7:
                StepperDimens dimens8 = StepperDimens.INSTANCE;
                ColorData data34 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data35 = new TextSizeData("bold", "200");
                TextData data36 = new TextData("", data34, data35);
                ColorData data37 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data36, null, null, null, data37, null, null, null, null, null, null, null);
            // Identical to case 4, including the null text, so the two types cannot be told apart
            // by their output.
            case 8:
                StepperDimens dimens9 = StepperDimens.INSTANCE;
                ColorData data38 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data39 = new TextSizeData("bold", "400");
                TextData data40 = new TextData(null, data38, data39);
                ColorData data41 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                ColorData data42 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data40, null, data41, null, data42, null, null, null, null, null, null, null);
            // Identical to case 2: empty white "900" bold "400" text, with white "900" third and
            // green "700" fifth.
            case 9:
                StepperDimens dimens10 = StepperDimens.INSTANCE;
                ColorData data43 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data44 = new TextSizeData("bold", "400");
                TextData data45 = new TextData("", data43, data44);
                ColorData data46 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                ColorData data47 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data45, null, data46, null, data47, null, null, null, null, null, null, null);
            // Label text in green "700", bold "200", with white "700" in the fifth argument. It
            // differs from case 5 only in that shade ("700" instead of "050").
            case 10:
                StepperDimens dimens11 = StepperDimens.INSTANCE;
                StepperDimens.INSTANCE.getClass();
                String s3 = StepperDimens.INSTANCE.getLabelText();
                ColorData data48 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data49 = new TextSizeData("bold", "200");
                TextData data50 = new TextData(s3, data48, data49);
                ColorData data51 = new ColorData("white", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data50, null, null, null, data51, null, null, null, null, null, null, null);
            // The only branch that returns a string. It returns the text of
            // R.string.qd_icon_font_remove through ResourceUtils, so a caller casting the result
            // to LayoutConfig for type 11 would get a ClassCastException.
            case 11:
                StepperDimens dimens12 = StepperDimens.INSTANCE;
                return ResourceUtils.getString(R.string.qd_icon_font_remove);
            // Same colours as case 0 but with null text instead of "".
            case 12:
                StepperDimens dimens13 = StepperDimens.INSTANCE;
                ColorData data52 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data53 = new TextSizeData("bold", "400");
                TextData data54 = new TextData(null, data52, data53);
                ColorData data55 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                ColorData data56 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data54, null, data55, null, data56, null, null, null, null, null, null, null);
            // It fills the seventh argument with white "900" (data61), while case 14 puts green
            // "700" there. Its third argument is data62 (green) and its fifth is data60 (white).
            case 13:
                StepperDimens dimens14 = StepperDimens.INSTANCE;
                ColorData data57 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data58 = new TextSizeData("bold", "400");
                TextData data59 = new TextData("", data57, data58);
                ColorData data60 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                ColorData data61 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                ColorData data62 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data59, null, data62, null, data60, null, data61, null, null, null, null, null);
            // Its values match the default branch and getGreenTitleWithWhiteAccent (type 28):
            // green, white, green in the third, fifth and seventh arguments.
            case 14:
                StepperDimens dimens15 = StepperDimens.INSTANCE;
                ColorData data63 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data64 = new TextSizeData("bold", "400");
                TextData data65 = new TextData("", data63, data64);
                ColorData data66 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                ColorData data67 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                ColorData data68 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data65, null, data66, null, data67, null, data68, null, null, null, null, null);
            // Label text at size "400" rather than "200", with green "050" fifth and green "700"
            // seventh. The third argument stays null.
            case 15:
                StepperDimens dimens16 = StepperDimens.INSTANCE;
                StepperDimens.INSTANCE.getClass();
                String s4 = StepperDimens.INSTANCE.getLabelText();
                ColorData data69 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data70 = new TextSizeData("bold", "400");
                TextData data71 = new TextData(s4, data69, data70);
                ColorData data72 = new ColorData("green", "050", null, null, 0.0, 1.0, null, null, null);
                ColorData data73 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data71, null, null, null, data72, null, data73, null, null, null, null, null);
            // The remaining numbered types, 16 and 18 to 28, delegate to private helpers, each
            // building a new config per call.
            case 16:
                return getGreenTitleWithLightIcon();
            case 17:
                // Label text in white "900", bold "200", with only the fifth argument (green
                // "700") set. getDynamicWhiteTitleLayout is the same except that it uses size
                // "400".
                StepperDimens dimens17 = StepperDimens.INSTANCE;
                StepperDimens.INSTANCE.getClass();
                String s5 = StepperDimens.INSTANCE.getLabelText();
                ColorData data74 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data75 = new TextSizeData("bold", "200");
                TextData data76 = new TextData(s5, data74, data75);
                ColorData data77 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data76, null, null, null, data77, null, null, null, null, null, null, null);
            case 18:
                return getWhiteTitleLayout();
            case 19:
                return getDynamicGreenSubtitleLayout();
            case 20:
                return getWhiteSmallTitleLayout();
            case 21:
                return getWhiteTitleLayoutAlt();
            case 22:
                return getWhiteTitleWithGreenAccent();
            case 23:
                return getWhiteTitleLayoutThird();
            case 24:
                return getDynamicWhiteTitleLayout();
            case 25:
                return getGreenTitleWithLightIconAlt();
            case 26:
                return getDynamicGreenTitleLayout();
            case 27:
                return getGreenTitleLayoutNoBadge();
            case 28:
                return getGreenTitleWithWhiteAccent();
            // Reached for every type outside 0 to 28, such as -1 or 29. It builds the same config
            // as case 14, so an out-of-range type silently gets a valid green-and-white layout.
            default:
                StepperDimens dimens18 = StepperDimens.INSTANCE;
                ColorData data78 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                TextSizeData data79 = new TextSizeData("bold", "400");
                TextData data80 = new TextData("", data78, data79);
                ColorData data81 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                ColorData data82 = new ColorData("white", "900", null, null, 0.0, 1.0, null, null, null);
                ColorData data83 = new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null);
                return new StepperData.LayoutConfig(data80, null, data81, null, data82, null, data83, null, null, null, null, null);
        }
    }
}
