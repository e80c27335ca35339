package macro;

/**
 * Group of a macro service; INTERACTIVE_TV must stay first, TariffDetails and PeriodSwitchMap
 * route ordinal 0 to the Itv slot.
 */
public enum IxlaVioGroup {
    INTERACTIVE_TV, DEFAULT
}
