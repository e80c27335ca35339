/*
 * Loads the first promos page through PromoRepository from a StubSession and maps it with a
 * CompositeScope that includes an EditorDocumentMapper. With PaginationRequest(1, 1) a single
 * promo comes back, while totalCount reports 2. The full description is checked block by block: a
 * header first, then a paragraph.
 */
package promodata

import app.dependencies.EditorDocumentMapper
import app.dependencies.OfficeDependencies
import app.mapping.StatementMapper
import app.model.PaginationRequest
import app.scope.CompositeScope
import data.flow.Success
import editor.content.HeaderBlock
import editor.content.ParagraphBlock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import promo.Promo
import promo.PromoType
import repository.StubSession

/** The promos page, mapped with its editor.js content and discount. */
@RunWith(RobolectricTestRunner::class)
class PromoRepositoryTest {
    private val session = StubSession()

    @After
    fun stop() = session.close()

    @Test
    fun firstPageOfOneWithItsContentAndDiscount() = runBlocking {
        val mapper = CompositeScope(Any(), EditorDocumentMapper(OfficeDependencies(null, null, null, null, null, null, null)), StatementMapper())
        // The result is cast to Success, so any Failure surfaces as a ClassCastException rather
        // than as an assertion message.
        val page = (PromoRepository(session.api, session.mapper, mapper).loadPromos(PaginationRequest(1, 1)) as Success).data
        assertEquals(2, page.totalCount)
        val promo = page.items.single() as Promo
        assertEquals(listOf(71L, PromoType.DISCOUNT, 299.0, 100.0), listOf(promo.id, promo.promoType, promo.attributes.cost, promo.attributes.discount))
        val blocks = promo.fullDesc.blocks
        // fullDesc holds content model blocks (HeaderBlock, ParagraphBlock), not the DTOs that
        // EditorJsBlocksTest decodes.
        assertEquals("Zaltarex Cinema", (blocks[0] as HeaderBlock).data.text)
        assertEquals("The first month is free, then 299 a month.", (blocks[1] as ParagraphBlock).data.text)
    }
}
