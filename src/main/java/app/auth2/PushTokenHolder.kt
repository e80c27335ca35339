package app.auth2

/**
 * The check-push-token-send use case that the save use case takes; nothing calls into it.
 */
class PushTokenHolder
