/*
 * Builds the contacts screen state from a user profile, listing the main phone first and flagged
 * as main, followed by the other contacts.
 */
package ru.telvotia.esys.android.user.contact

import profile.model.Contact
import profile.model.UserProfile
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.Deps

data class UserContactState(
    val mainPhoneNumber: Contact?,
    val contacts: UiListState<ContactItem> = UiListState.Success(emptyList()),
    val updateContactsState: UiState<Unit> = UiState.NotRequested(),
) {
    /**
     * Defaults to the profile from Deps, so contacts start as the profile's items rather than the
     * primary constructor's empty list.
     */
    constructor(
        userProfile: UserProfile = Deps.userProfile,
        updateContactsState: UiState<Unit> = UiState.NotRequested(),
    ) : this(
        mainPhoneNumber = userProfile.mainPhone,
        contacts = UiListState.Success(userProfile.contactItems),
        updateContactsState = updateContactsState,
    )
}

private val UserProfile.contactItems: List<ContactItem>
    get() = buildList {
        mainPhone?.let { add(ContactItem(contact = it, isMain = true)) }
        // Skipping contacts with the main phone's id keeps it from being listed twice.
        addAll(contacts.filter { it.id != mainPhone?.id }.map { ContactItem(contact = it, isMain = false) })
    }
