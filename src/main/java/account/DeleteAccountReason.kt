package account

/** Why the user deletes the profile, as the delete-profile sheet offers it. */
enum class DeleteAccountReason {
    IM_NOT_CLIENT_ANYMORE,
    NOT_USING_APP,
    OTHER,
}
