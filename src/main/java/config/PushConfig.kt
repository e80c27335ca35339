package config

/** The push services the app can get its messages through. */
enum class PushProvider { FIREBASE }

/**
 * The push service this build set up (AndroidMessageServiceGMS.setupCloudMessaging sets it).
 */
object PushConfig {
    var pushProvider: PushProvider? = null
}
