package com.calvizo.calvizoCommonsKit.ui.spacing;

import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider;

import kotlin.jvm.functions.Function1;

/**
 * Resolves one spacing property for the item position passed in, chosen by type.
 */
public final class SpacingStrategyFunction implements Function1 {

    /**
     * Selects the resolved property: values from the helper win, otherwise the
     * config's providers are asked; missing flags are false and missing
     * spacings fall back to the general spacing.
     */
    public final int type;
    public final SpacingHelper helper;
    public final BaseCalvizoSpacingConfig config;

    public SpacingStrategyFunction(SpacingHelper spacingHelper, BaseCalvizoSpacingConfig baseCalvizoSpacingConfig, int i) {
        this.type = i;
        this.helper = spacingHelper;
        this.config = baseCalvizoSpacingConfig;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int iIntValue;
        boolean zBooleanValue;
        boolean zBooleanValue2;
        int iIntValue2;
        int iIntValue3;
        int i = this.type;
        BaseSpacingConfigurationProvider baseCalvizoSpacingConfig = this.config;
        SpacingHelper spacingHelper = this.helper;
        // The argument must be an Integer position, or the cast throws ClassCastException.
        int iIntValue4 = ((Integer) obj).intValue();
        switch (i) {
            // 0 is spacing, 1 should-add-spacing, 2 top flag, 3 bottom flag, 4 top spacing, any
            // other value bottom spacing.
            // Each falls back to the base config's provider in the slot CalvizoSpacingConfig gives
            // that type (4: edgeSpacing, 5: topSpacingProvider).
            case 0:
                int i2 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Integer num = spacingHelper.getOffset(iIntValue4);
                if (num != null) {
                    iIntValue3 = num.intValue();
                } else {
                    // spacingProvider is called without a null check, so the config must always
                    // supply it.
                    iIntValue3 = ((Number) baseCalvizoSpacingConfig.getBetweenSpacing().invoke((Integer) obj)).intValue();
                }
                return Integer.valueOf(iIntValue3);
            case 1:
                int i3 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Boolean boolE = spacingHelper.hasOffset(iIntValue4);
                if (boolE != null) {
                    zBooleanValue2 = boolE.booleanValue();
                } else {
                    // shouldAddSpacing is required as well and must not return null, since its
                    // result is unboxed directly.
                    zBooleanValue2 = baseCalvizoSpacingConfig.getShouldApplyOffset().invoke((Integer) obj).booleanValue();
                }
                return Boolean.valueOf(zBooleanValue2);
            case 2:
                int i4 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Boolean boolF = spacingHelper.hasTopSpacing(iIntValue4);
                if (boolF != null) {
                    zBooleanValue = boolF.booleanValue();
                } else {
                    Function1 function1 = baseCalvizoSpacingConfig.getSectionStartFilter();
                    // The top flag provider is optional; with neither helper nor provider giving a
                    // value the flag is false.
                    Boolean boolC = function1 != null ? (Boolean) function1.invoke((Integer) obj) : null;
                    zBooleanValue = boolC != null ? boolC.booleanValue() : false;
                }
                return Boolean.valueOf(zBooleanValue);
            case 3:
                int i5 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Boolean boolD = spacingHelper.hasBottomSpacing(iIntValue4);
                Boolean bool = Boolean.FALSE;
                if (boolD == null) {
                    Function1 function12 = baseCalvizoSpacingConfig.getBottomOffsetFilter();
                    // Same rule as the top flag: an absent provider or a null result means no
                    // bottom spacing.
                    boolD = function12 != null ? (Boolean) function12.invoke((Integer) obj) : null;
                    if (boolD == null) {
                        boolD = bool;
                    }
                }
                zBooleanValue = boolD.booleanValue();
                return Boolean.valueOf(zBooleanValue);
            case 4:
                int i6 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Integer numB = spacingHelper.getTopSpacing(iIntValue4);
                if (numB != null) {
                    iIntValue2 = numB.intValue();
                } else {
                    Function1 function13 = baseCalvizoSpacingConfig.getEdgeSpacing();
                    Integer num2 = function13 != null ? (Integer) function13.invoke((Integer) obj) : null;
                    // Falls back twice: helper, then the top provider, then the general spacing,
                    // e.g. helper null and provider null with spacing 8 gives 8.
                    iIntValue2 = num2 != null ? num2.intValue() : ((Number) baseCalvizoSpacingConfig.getBetweenSpacing().invoke((Integer) obj)).intValue();
                }
                return Integer.valueOf(iIntValue2);
            default:
                int i7 = CalvizoSpacingConfig.DEFAULT_INDEX;
                Integer numC = spacingHelper.getBottomSpacing(iIntValue4);
                if (numC != null) {
                    iIntValue = numC.intValue();
                } else {
                    Function1 function14 = baseCalvizoSpacingConfig.getTopSpacingProvider();
                    Integer num3 = function14 != null ? (Integer) function14.invoke((Integer) obj) : null;
                    // Mirrors the top spacing chain for the bottom edge, ending at the general
                    // spacing.
                    iIntValue = num3 != null ? num3.intValue() : ((Number) baseCalvizoSpacingConfig.getBetweenSpacing().invoke((Integer) obj)).intValue();
                }
                return Integer.valueOf(iIntValue);
        }
    }
}
