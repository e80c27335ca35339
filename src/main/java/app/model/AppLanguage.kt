package app.model

/**
 * The app's language; the stored key_locale names a constant, and code is sent as Content-Language.
 */
enum class AppLanguage(val code: String) {
    RUSSIAN("ru"),
}
