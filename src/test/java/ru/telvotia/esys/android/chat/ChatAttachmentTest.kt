package ru.telvotia.esys.android.chat

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.FileProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serializers.TestApp

/** From the support tab: a file picked, uploaded and sent in the chat with support. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatAttachmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk by lazy { loggedIn(compose) }

    @After
    fun close() = walk.scenario?.close() ?: Unit

    @Test
    fun sendsAFile() {
        walk.openSupportChat()
        walk.waitFor("Pick a question")
        // the clip icon, left of the field, opens the system's file picker, which answers with a content uri
        walk.clickBesideField(-1)
        val bytes = ByteArray(64 * 1024) { it.toByte() }
        val file = File(walk.app.cacheDir, "contract-scan.pdf").apply { writeBytes(bytes) }
        val picked = FileProvider.getUriForFile(walk.app, "ru.telvotia.esys.android.fileprovider", file)
        walk.scenario!!.onActivity { activity ->
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        }
        walk.waitTicking("contract-scan.pdf")
        // uploaded, then sent over the socket: the support bot answers
        walk.waitTicking("We got your file")
        val sent = TestApp.stub.backend.chats.values.flatten().last { it["from_user"] == true }.let { (it["message"] as Map<*, *>)["message"] as Map<*, *> }
        assertEquals("contract-scan.pdf", sent["file_name"])
        assertEquals(bytes.size.toLong(), sent["file_size"])
        val uploaded = TestApp.stub.backend.files[(sent["file"] as String).substringAfterLast('/')]!!
        assertEquals("application/pdf", uploaded.contentType)
        assertArrayEquals(bytes, uploaded.bytes)
    }
}
