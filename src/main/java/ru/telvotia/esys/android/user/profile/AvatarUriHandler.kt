/*
 * Opens an image Uri in ImageViewerScreen through the NavController, passing true where
 * LoadAvatarAction passes false for a loaded bitmap.
 */
package ru.telvotia.esys.android.user.profile

import android.net.Uri
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.user.profile.avatar.ImageViewerScreen

internal class AvatarUriHandler(
    private val navController: NavController
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        navController.navigate {
            ImageViewerScreen(it, uri, true)
        }
    }
}
