package ru.telvotia.esys.android.user.profile.avatar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.telvotia.esys.android.user.profile.ProfileTab
import serializers.TestApp
import serializers.UiWalk

/** From the profile tab: a picture picked from the gallery, cropped and uploaded as the avatar, shown, then deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun avatar() = synchronized(TestApp.stub.backend) { TestApp.stub.backend.subscribers.first().profile["avatar"] as String? }

    /** A touch on the round avatar at the top of the profile (a clickable without text). */
    private fun UiWalk.tapAvatar() {
        val nodes = rule.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val index = nodes.fetchSemanticsNodes().indexOfFirst { n ->
            n.size.width > 0 && n.size.width == n.size.height && SemanticsProperties.Text !in n.config
        }
        nodes[index].performClick()
        idle()
    }

    /** A 800 x 600 picture in the app's files, red left of x = 400 and blue right of it, as the gallery hands it over. */
    private fun UiWalk.picture(): Uri {
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        Canvas(bitmap).drawRect(0f, 0f, 400f, 600f, Paint().apply { color = Color.RED })
        val file = File(app.filesDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun UiWalk.back() {
        scenario!!.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        idle()
    }

    @Test
    fun avatarPickedCroppedUploadedAndDeleted() {
        val walk = ProfileTab.open(compose)
        walk.tapAvatar()
        walk.click("Load photo")
        walk.waitFor("Photo load")
        // the avatar's sheet stays open over the viewer: back closes it
        walk.back()
        walk.until(what = { walk.screen() }) { !walk.shows("Avatar") }
        walk.click("Load photo")
        walk.scenario!!.onActivity { activity ->
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(walk.picture()))
        }
        walk.idle()
        // the crop: the square (the picture's height at the starting zoom) dragged to the right shows more of the left
        compose.onNodeWithContentDescription("", useUnmergedTree = true).performTouchInput { swipeRight() }
        walk.idle()
        walk.click("Save", exact = true)
        walk.until(what = { walk.screen() }) { avatar() != null && !walk.shows("Photo load") }

        val uploaded = synchronized(TestApp.stub.backend) { TestApp.stub.backend.files.getValue(avatar()!!.substringAfterLast('/')).bytes }
        val crop = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        assertEquals(listOf(450, 450), listOf(crop.width, crop.height))
        assertTrue(Color.red(crop.getPixel(300, 225)) > 200 && Color.blue(crop.getPixel(300, 225)) < 60)

        // the profile now holds the avatar: the sheet opens it from the stand-in
        walk.tapAvatar()
        walk.click("Open photo")
        walk.waitFor("Download")
        walk.back()
        walk.back()
        walk.waitFor("Ivan Petrov")

        walk.tapAvatar()
        walk.click("Delete photo")
        walk.until { avatar() == null }
        walk.tapAvatar()
        assertFalse(walk.shows("Delete photo"))
    }
}
