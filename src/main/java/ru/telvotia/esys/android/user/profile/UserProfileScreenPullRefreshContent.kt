/*
 * Renders the scrollable body of a user profile screen: a header bound to the profile, a block of
 * four data rows, a block of action buttons, and a closing spacer. The class keeps the states,
 * view model and navigation controller its caller supplies, and invoke reads them during
 * composition. Row text is passed as lambdas that call companion helpers, so each value is read
 * from its State when the lambda runs, not captured once. Navigation helpers give NavController a
 * factory that turns the Int it supplies into the target screen. The deletion button opens a
 * bottom sheet built from a remembered id and the caller's result id.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.BoxScope as x_2
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableIntState as k1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import profile.model.UserProfile
import profile.model.PassportPerson
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.ButtonWithIcon
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.entity.phoneNumber.text
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.user.contact.UserContactScreen
import ru.telvotia.esys.android.user.email.UserEmailScreen
import ru.telvotia.esys.android.user.passport.UserPassportDetailsScreen

/**
 * Holds everything invoke needs; deleteAccountResultId is only forwarded to
 * DeleteProfileBottomSheet, and headerHeight and scrollState are handed to Header along with the
 * profile.
 */
internal class UserProfileScreenPullRefreshContent(
    private val scrollState: ScrollState,
    private val profile: State<UserProfile>,
    private val headerHeight: k1_2,
    private val viewModel: UserProfileViewModel,
    private val navController: NavController,
    private val mainPhoneNumber: State<PhoneNumber?>,
    private val deleteAccountResultId: Int,
) {
    @Composable
    fun invoke(scope: x_2) {
        // The whole body scrolls through scrollState, the same instance Header receives, so both
        // see one scroll position.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
        ) {
            // Scoping to AppModifiers makes maxWidth, paddingTop16dp, paddingTop12dp,
            // containerModifier, ignoreHorizontalPadding and paddingStart68dp usable unqualified
            // below.
            with(AppModifiers) {
                Header(
                    profile,
                    scrollState,
                    headerHeight,
                    { deleteAvatar(viewModel) },
                )

                Column(
                    modifier = paddingTop16dp
                        .then(containerModifier)
                ) {
                    BasicText(
                        text = stringResource(R.string.your_data),
                        style = AppTypography.bold16,
                        color = AppColors.outline,
                    )

                    // The birth date row gets no click lambda and no suffix lambda, unlike the
                    // next three rows.
                    ListItemButton(
                        maxWidth
                            .then(paddingTop16dp),
                        stringResource(R.string.date_of_birth),
                        { dateOfBirthText(profile) },
                        R.drawable.ic_event,
                    )
                    // The suffix counts extra addresses; with three emails the row shows the first
                    // address and "+ 2".
                    ListItemButton(
                        maxWidth
                            .then(paddingTop12dp),
                        stringResource(R.string.email_address),
                        { firstEmail(profile) },
                        R.drawable.ic_mail,
                        { navigateToEmail(navController) },
                        { emailsSuffix(profile) },
                    )
                    // Row text comes from mainPhoneNumber, but the suffix counts profile.contacts,
                    // so the two can come from different data.
                    ListItemButton(
                        maxWidth
                            .then(paddingTop12dp),
                        stringResource(R.string.phone_number),
                        { phoneNumberText(mainPhoneNumber) },
                        R.drawable.ic_call,
                        { navigateToContacts(navController) },
                        { phoneNumbersSuffix(profile) },
                    )
                    // Unlike the other rows, its text and click both read the view model state
                    // instead of the profile State.
                    ListItemButton(
                        maxWidth
                            .then(paddingTop12dp),
                        stringResource(R.string.passport_details),
                        { fullNameText(viewModel) },
                        R.drawable.ic_badge,
                        { navigatePassport(viewModel, navController) },
                    )
                }

                Column(
                    modifier = Modifier
                        .padding(top = AppDimens.d16dp, bottom = AppDimens.verticalContentPadding)
                        .then(containerModifier)
                ) {
                    // remember without keys builds this clickable once and keeps it across
                    // recompositions.
                    ButtonWithIcon(
                        R.drawable.ic_settings,
                        stringResource(R.string.settings),
                        remember { SettingDeeplinkClickable() },
                    )

                    HorizontalDivider(ignoreHorizontalPadding.then(paddingStart68dp))

                    // Keyed on navController, so a new controller instance yields a new clickable
                    // bound to it.
                    ButtonWithIcon(
                        R.drawable.ic_contract,
                        stringResource(R.string.contracts),
                        remember(navController) { NavigateToUserContractClickable(navController) },
                    )

                    HorizontalDivider(ignoreHorizontalPadding.then(paddingStart68dp))

                    ButtonWithIcon(
                        R.drawable.ic_article,
                        stringResource(R.string.requests),
                        remember { StatementsDeeplinkClickable() },
                    )

                    HorizontalDivider(ignoreHorizontalPadding.then(paddingStart68dp))

                    // The manager comes from the composition local, so this must run inside a
                    // provider of LocalBottomSheetManager.
                    val bottomSheetManager = LocalBottomSheetManager.current
                    // Remembered so the id stays the same across recompositions; the clickable
                    // delegate below is keyed on it and on the manager.
                    val deleteAccountBottomSheetId = rememberId()

                    ButtonWithIcon(
                        R.drawable.ic_delete_forever,
                        stringResource(R.string.request_for_account_deletion),
                        rememberClickableDelegate(bottomSheetManager, deleteAccountBottomSheetId) {
                            // Each click creates a sheet carrying the stable sheet id and the
                            // result id given to the constructor.
                            bottomSheetManager.createBottomSheet(DeleteProfileBottomSheet(deleteAccountBottomSheetId, deleteAccountResultId))
                        },
                    )

                    HorizontalDivider(ignoreHorizontalPadding.then(paddingStart68dp))

                    ButtonWithIcon(
                        R.drawable.ic_logout,
                        stringResource(R.string.log_out),
                        remember(viewModel) { LogOutClickable(viewModel) },
                    )
                }

                // Empty box whose size comes from bottomNavBarHeight, adding that space after the
                // last button at the end of the scroll content.
                Box(
                    modifier = AppModifiers
                        .bottomNavBarHeight
                )
            }
        }
    }

    companion object {
        /**
         * Returns "" when tryExtract yields null; otherwise the name only if passport is a
         * PassportPerson and name is not blank, else not_specified. Any Throwable inside is sent
         * to remoteLogger and also yields not_specified.
         */
        private fun fullNameText(viewModel: UserProfileViewModel): String {
            return viewModel.state.value.tryExtract()
                ?.let {
                    try {
                        val passport = it.passport as? PassportPerson

                        if (passport != null) {
                            val name = it.name.orEmpty()

                            if (name.isNotBlank()) {
                                name
                            } else {
                                getString(R.string.not_specified)
                            }
                        } else {
                            getString(R.string.not_specified)
                        }
                    } catch (e: Throwable) {
                        Deps.remoteLogger.captureException(e)
                        getString(R.string.not_specified)
                    }
                }
                ?: ""
        }

        /**
         * Does nothing when the state cannot be extracted or has no passport; otherwise navigates
         * with the Int the controller supplies as profileId.
         */
        private fun navigatePassport(viewModel: UserProfileViewModel, navController: NavController) {
            val profile = viewModel.state.value.tryExtract() ?: return

            if (profile.passport != null) {
                navController.navigate { passportDetailsScreen(it) }
            }
        }

        private fun passportDetailsScreen(profileId: Int) = UserPassportDetailsScreen(profileId)

        /**
         * A null birthday gives not_specified; otherwise the date is formatted with
         * spacerFullDateFormat.
         */
        private fun dateOfBirthText(profile: State<UserProfile>): String {
            return profile.value.birthday?.let {
                AppDateTimeFormats.spacerFullDateFormat.format(it)
            } ?: getString(R.string.not_specified)
        }

        /**
         * Only the first email is shown; an empty list gives not_specified.
         */
        private fun firstEmail(profile: State<UserProfile>): String {
            return profile.value.emails.firstOrNull()?.email ?: getString(R.string.not_specified)
        }

        private fun createEmailScreen(profileId: Int): UserEmailScreen {
            return UserEmailScreen(
                profileId,
            )
        }

        /**
         * The parameter holds the main phone number, not the profile; null gives not_specified.
         */
        private fun phoneNumberText(profile: State<PhoneNumber?>): String {
            return profile.value?.text ?: getString(R.string.not_specified)
        }

        /**
         * One contact or none gives ""; four contacts give "+ 3", counting those beyond the one
         * shown.
         */
        private fun phoneNumbersSuffix(profile: State<UserProfile>): String {
            return profile.value.contacts.takeIf { it.size > 1 }?.let { "+ ${it.size - 1}" } ?: ""
        }

        /**
         * Same rule as phoneNumbersSuffix, applied to the email list.
         */
        private fun emailsSuffix(email: State<UserProfile>): String {
            return email.value.emails.takeIf { it.size > 1 }?.let { "+ ${it.size - 1}" } ?: ""
        }

        /**
         * The Int passed to the lambda becomes the profileId of UserContactScreen.
         */
        private fun navigateToContacts(navController: NavController) {
            navController.navigate { createContactScreen(it) }
        }

        private fun createContactScreen(profileId: Int): UserContactScreen {
            return UserContactScreen(
                profileId,
            )
        }

        /**
         * Same pattern as navigateToContacts, building UserEmailScreen through createEmailScreen.
         */
        private fun navigateToEmail(navController: NavController) {
            navController.navigate { createEmailScreen(it) }
        }

        /**
         * Passed to Header as a lambda, so the call happens only when Header invokes it.
         */
        private fun deleteAvatar(viewModel: UserProfileViewModel) {
            viewModel.onDeleteAvatar()
        }
    }
}
