package macro;

/**
 * Type of a macro service. The server sends the names in lower case, except "24htv" for TV24H.
 */
public enum IxlaVioType {
    INTERNET, ITV, CATV, VOIP, CCTV, INTERCOM, SMART_INTERCOM, SECURITY, PARKING, GATE, RENT, INSTALLMENT,
    DAILY, MONTHLY, COMMON, ACCESS, TV24H, ONCE, MTSS, CTV, UNDEFINED
}
