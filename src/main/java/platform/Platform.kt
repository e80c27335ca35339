package platform

/** The platform a feedback message is sent from. */
enum class Platform { ANDROID }
