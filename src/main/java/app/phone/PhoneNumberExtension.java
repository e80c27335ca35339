package app.phone;

/**
 * Country calling code of a phone number. The order matches the labels in
 * PhoneNumberExtensionUtils, which pairs them by index.
 */
public enum PhoneNumberExtension {
    RUSSIA(new PhoneNumberExtensionData("+7", "\uD83C\uDDF7\uD83C\uDDFA")),
    TAJIKISTAN(new PhoneNumberExtensionData("+992", "\uD83C\uDDF9\uD83C\uDDEF"));

    public final PhoneNumberExtensionData data;

    PhoneNumberExtension(PhoneNumberExtensionData data) {
        this.data = data;
    }

    /**
     * The extension whose start number has the given digits, e.g. "992" gives TAJIKISTAN; throws
     * NoSuchElementException for any other value.
     */
    public static PhoneNumberExtension fromString(String digits) {
        for (PhoneNumberExtension extension : values()) {
            if (extension.data.startNumber.substring(1).equals(digits)) {
                return extension;
            }
        }
        throw new java.util.NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
