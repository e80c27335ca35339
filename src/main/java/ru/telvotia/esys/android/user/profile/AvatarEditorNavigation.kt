package ru.telvotia.esys.android.user.profile

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.asImageBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import profile.model.UserProfile
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.user.profile.avatar.ImageViewerScreen

/** Opens the image viewer in edit mode with the current avatar (none when it can't be loaded). */
internal suspend fun NavController.navigateToAvatarEditor(context: Context, profile: UserProfile) {
    val request = ImageRequest.Builder(context).data(profile.avatar).build()
    val drawable = ImageLoader.Builder(context).build().execute(request).drawable as? BitmapDrawable
    navigate { ImageViewerScreen(it, drawable?.bitmap?.asImageBitmap(), true) }
}
