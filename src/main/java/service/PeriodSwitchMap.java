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
            typeMapping[17] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[22] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[12] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[16] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[4] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[10] = 8;
        } catch (NoSuchFieldError e) {}
        int[] groupMapping = new int[IxlaVioGroup.values().length];
        try {
            groupMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        // Only the group table is kept. ServiceAccount sends case 1 to the Itv branch and
        // everything else to its default branch.
        $SwitchMap$macro$IxlaVioGroup = groupMapping;
    }
}
