/*
 * Resolves one spacing answer for a list position as a Kotlin function. invoke takes the boxed
 * position and asks the SpacingHelper first; only when that answers null does it ask the matching
 * provider of the BaseCalvizoSpacingConfig, ending at a fixed default. The three final fields are
 * set once at construction, so one instance always answers the same question, and answering
 * several questions takes one instance per type. Results come back boxed: Integer for types 0 and
 * 4 and the default branch, Boolean for 1, 2 and 3.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing;

import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider;

import kotlin.jvm.functions.Function1;

/**
 * Raw Function1, so invoke receives and returns Object, and the caller casts the result to the
 * type its selector implies.
 */
public final class SpacingStrategyFunction implements Function1 {

    /**
     * Selects the resolved property: values from the helper win, otherwise the
     * config's providers are asked; missing flags are false and missing
     * spacings fall back to the general spacing.
     */
    public final int type;
    public final SpacingHelper helper;
    /**
     * Read only through the BaseSpacingConfigurationProvider getters, as the local at the top of
     * invoke shows.
     */
    public final BaseCalvizoSpacingConfig config;

    public SpacingStrategyFunction(SpacingHelper spacingHelper, BaseCalvizoSpacingConfig baseCalvizoSpacingConfig, int type) {
        this.type = type;
        this.helper = spacingHelper;
        this.config = baseCalvizoSpacingConfig;
    }

    @Override
    public final Object invoke(Object boxedPosition) {
        int bottomSpacing;
        boolean flag;
        boolean shouldAddSpacing;
        int topSpacing;
        int spacing;
        int type = this.type;
        BaseSpacingConfigurationProvider baseCalvizoSpacingConfig = this.config;
        SpacingHelper spacingHelper = this.helper;
        // Unboxing throws NullPointerException for a null position and ClassCastException for any
        // non-Integer argument.
        int position = ((Integer) boxedPosition).intValue();
        switch (type) {
            // 0 is spacing, 1 should-add-spacing, 2 top flag, 3 bottom flag, 4 top spacing, any
            // other value bottom spacing.
            // Each falls back to the base config's provider in the slot CalvizoSpacingConfig gives
            // that type (4: edgeSpacing, 5: topSpacingProvider).
            case 0:
                int i2 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Integer num = spacingHelper.getOffset(position);
                if (num != null) {
                    spacing = num.intValue();
                } else {
                    // Between spacing has no null check, so its provider is taken as always
                    // present. Example: the helper gives null and the provider gives 8 for
                    // position 3, so the result is 8.
                    spacing = ((Number) baseCalvizoSpacingConfig.getBetweenSpacing().invoke((Integer) boxedPosition)).intValue();
                }
                return Integer.valueOf(spacing);
            case 1:
                int i3 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Boolean boolE = spacingHelper.hasOffset(position);
                if (boolE != null) {
                    shouldAddSpacing = boolE.booleanValue();
                } else {
                    shouldAddSpacing = baseCalvizoSpacingConfig.getShouldApplyOffset().invoke((Integer) boxedPosition).booleanValue();
                }
                return Boolean.valueOf(shouldAddSpacing);
            case 2:
                int i4 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Boolean boolF = spacingHelper.hasTopSpacing(position);
                if (boolF != null) {
                    flag = boolF.booleanValue();
                } else {
                    Function1 function1 = baseCalvizoSpacingConfig.getSectionStartFilter();
                    // No filter, or a filter answering null, counts as not a section start, so the
                    // flag is false.
                    Boolean boolC = function1 != null ? (Boolean) function1.invoke((Integer) boxedPosition) : null;
                    flag = boolC != null ? boolC.booleanValue() : false;
                }
                return Boolean.valueOf(flag);
            case 3:
                int i5 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Boolean boolD = spacingHelper.hasBottomSpacing(position);
                Boolean bool = Boolean.FALSE;
                if (boolD == null) {
                    Function1 function12 = baseCalvizoSpacingConfig.getBottomOffsetFilter();
                    // Same fallback as the top flag, written by reusing boolD: helper first, then
                    // the bottom filter, then false.
                    boolD = function12 != null ? (Boolean) function12.invoke((Integer) boxedPosition) : null;
                    if (boolD == null) {
                        boolD = bool;
                    }
                }
                flag = boolD.booleanValue();
                return Boolean.valueOf(flag);
            case 4:
                int i6 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Integer numB = spacingHelper.getTopSpacing(position);
                if (numB != null) {
                    topSpacing = numB.intValue();
                } else {
                    Function1 function13 = baseCalvizoSpacingConfig.getEdgeSpacing();
                    Integer num2 = function13 != null ? (Integer) function13.invoke((Integer) boxedPosition) : null;
                    // Two-step fallback. With the helper and the edge provider both null and
                    // between spacing at 8, top spacing is 8. An edge answer of 0 wins over 8,
                    // because only null falls through.
                    topSpacing = num2 != null ? num2.intValue() : ((Number) baseCalvizoSpacingConfig.getBetweenSpacing().invoke((Integer) boxedPosition)).intValue();
                }
                return Integer.valueOf(topSpacing);
            default:
                int i7 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Integer numC = spacingHelper.getBottomSpacing(position);
                if (numC != null) {
                    bottomSpacing = numC.intValue();
                } else {
                    Function1 function14 = baseCalvizoSpacingConfig.getTopSpacingProvider();
                    Integer num3 = function14 != null ? (Integer) function14.invoke((Integer) boxedPosition) : null;
                    // Bottom spacing takes its second answer from topSpacingProvider, then between
                    // spacing. A helper value of 0 is kept, since only null falls through.
                    bottomSpacing = num3 != null ? num3.intValue() : ((Number) baseCalvizoSpacingConfig.getBetweenSpacing().invoke((Integer) boxedPosition)).intValue();
                }
                return Integer.valueOf(bottomSpacing);
        }
    }
}
