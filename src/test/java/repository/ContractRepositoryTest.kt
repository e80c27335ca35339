package repository

import data.flow.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contracts of one connection; their url is the file_proxy id of the PDF. */
@RunWith(RobolectricTestRunner::class)
class ContractRepositoryTest {
    private val session = StubSession()

    @After
    fun stop() = session.close()

    @Test
    fun contractsOfOneConnection() = runBlocking {
        val contracts = (ContractRepositoryImpl(session.api, session.mapper).getContracts(1002) as Success).data
        assertEquals(listOf(1002L to "contract-1002.pdf"), contracts.map { it.connectionId to it.url })
    }
}
