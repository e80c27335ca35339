package theme

/** The colour theme the settings screen offers; SYSTEM follows the device. */
enum class AppTheme {
    DAY,
    NIGHT,
    SYSTEM,
}
