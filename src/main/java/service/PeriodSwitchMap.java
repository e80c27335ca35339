/*
 * Holds the lookup table that ServiceAccount indexes by group ordinal to route each service
 * detail: a value of 1 sends it to the ITV branch, and 0 to the branch that switches on service
 * type. The table is built once in the static initializer.
 */
package service;

import macro.IxlaVioGroup;
import macro.IxlaVioType;

/**
 * Maps IxlaVioGroup ordinals to switch cases. Ordinal 0 maps to 1, and every other group
 * stays 0.
 */
public abstract class PeriodSwitchMap {
    public static final int[] $SwitchMap$macro$IxlaVioGroup;

    static {
        // The mapping over the service types is built but not kept.
        int[] typeMapping = new int[IxlaVioType.values().length];
        try {
            // Each entry is wrapped so that a missing enum constant raises NoSuchFieldError, which
            // is swallowed and leaves that slot 0.
            typeMapping[IxlaVioType.ITV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[IxlaVioType.TV24H.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[IxlaVioType.INTERNET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[IxlaVioType.VOIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[IxlaVioType.CATV.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[IxlaVioType.INSTALLMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[IxlaVioType.RENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[10] = 8;
        } catch (NoSuchFieldError e) {}
        // Sized to the number of groups, so any group ordinal indexes it within range.
        int[] groupMapping = new int[IxlaVioGroup.values().length];
        try {
            groupMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$macro$IxlaVioGroup = groupMapping;
    }
}
