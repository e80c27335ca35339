/*
 * Reads the user profile now held in the profile state, or null.
 */
package ru.telvotia.esys.android.core

import app.profile.di.ProfileServices
import profile.model.UserProfile

    fun Deps.getUserProfile(): UserProfile? =
        ProfileServices.observeCurrentUserProfileUseCase.profileState.value as UserProfile?
