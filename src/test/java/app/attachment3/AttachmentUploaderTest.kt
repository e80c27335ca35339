/*
 * Uploads a 20,000-byte file through AttachmentUploader after making the stub server expire access
 * tokens, and collects each sent-byte count the progress callback reports. The result must be a
 * PromoImage carrying the file's name.
 */
package app.attachment3

import app.attachment.PromoImage
import app.mapping.StatementMapper
import data.flow.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import repository.StubSession

/** A statement's attachment uploaded with progress. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST) // progress is handed to the main thread
class AttachmentUploaderTest {
    private val session = StubSession()

    @After
    fun stop() = session.close()

    @Test
    fun anExpiredTokenIsRefreshedAndTheWholeFileSentAgain() = runBlocking {
        session.stub.expireAccessTokens()
        val scan = ByteArray(20_000) { it.toByte() }
        val progress = mutableListOf<Long>()
        val result = AttachmentUploader(session.api, session.mapper, StatementMapper()).uploadFiles(scan, "scan.pdf", "application/pdf") { sent, _ -> progress += sent }
        assertEquals("scan.pdf", ((result as Success).data as PromoImage).name)
        // After the token is refreshed and the file resent, the last progress report must equal
        // the full 20,000 bytes.
        assertEquals(scan.size.toLong(), progress.last())
    }
}
