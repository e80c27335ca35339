/*
 * Opens the profile's current avatar in the image viewer. On each call Coil loads the avatar into
 * a drawable; a bitmap result navigates to ImageViewerScreen, and any other result shows an error
 * toast.
 */
package ru.telvotia.esys.android.user.profile

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.asImageBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.model.UserProfile
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.user.profile.avatar.ImageViewerScreen

internal class LoadAvatarAction(
    private val context: Context,
    private val profile: State<UserProfile>,
    private val scope: CoroutineScope,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        val imageLoader = ImageLoader.Builder(context).build()
        // The avatar is read from profile when invoked, so the latest profile value is loaded
        // rather than the one present at construction.
        val request = ImageRequest.Builder(context)
            .data(profile.value.avatar)
            .build()
        scope.launch {
            // execute suspends until Coil finishes. A failed load with no error drawable
            // configured yields no drawable, so it falls through to the toast.
            val result = imageLoader.execute(request)
            // Only bitmap-backed avatars can be opened in the viewer
            val drawable: BitmapDrawable? = result.drawable as? BitmapDrawable
            if (drawable != null) {
                navController.navigate { popBackTo ->
                    ImageViewerScreen(popBackTo, drawable.bitmap.asImageBitmap(), false)
                }
            } else {
                Toast.makeText(context, R.string.error_image_load, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
