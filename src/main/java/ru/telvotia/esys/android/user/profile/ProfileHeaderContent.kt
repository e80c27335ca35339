/*
 * Draws the profile top bar row and switches between a compact title and an expanded layout with
 * avatar and name. The profile is held as Compose State and read during composition, so the parts
 * that read it are recomposed when it changes.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import profile.model.UserProfile
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarContent
import ru.telvotia.esys.android.core.content.image.Avatar

private class ProfileHeaderContent(
    private val profile: State<UserProfile>,
) {
    @Composable
    operator fun invoke(compact: Boolean) {
        Row(
            modifier = AppModifiers.maxSize,
            horizontalArrangement = AppDimens.spacedBy8dp,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // In compact mode only the localized profile title is shown, with null as the second
            // argument. Otherwise the avatar and name sit side by side, 8dp apart and vertically
            // centered.
            if (compact) {
                CommonTopAppBarContent(
                    stringResource(R.string.profile),
                    null,
                )
            } else {
                // Reads the avatar directly during composition and draws it at 40dp.
                Avatar(profile.value.avatar, AppDimens.d40dp)
                StatefulText(
                    {
                        // Passed as a lambda, so the name is read whenever StatefulText calls it,
                        // not once when the row composes.
                        profile.nameOrEmpty()
                    },
                    style = AppTypography.regular16,
                    color = AppColors.onSurface,
                    modifier = Modifier,
                    maxLines = 1,
                )
            }
        }
    }

    private fun State<UserProfile>.nameOrEmpty(): String {
        // A null name becomes an empty string, so the text stays blank.
        val result = value.name ?: ""
        return result
    }
}
