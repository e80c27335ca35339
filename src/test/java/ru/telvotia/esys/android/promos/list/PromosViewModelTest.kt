package ru.telvotia.esys.android.promos.list

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import promo.Promo
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** The promos list (job: promos) from its view model: the first page loads on start, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromosViewModelTest {
    @Before
    fun start() {
        TestApp.start()
        TestApp.login()
    }

    private fun awaitState(holder: UdfStateHolder<PaginationState>, done: (PaginationState) -> Boolean): PaginationState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(holder.state)) {
            assertTrue("no promos page", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return holder.state
    }

    @Test
    fun firstPageLoadsOnStart() {
        val holder = UdfStateHolder(PaginationState())
        PromosViewModel(UdfViewModelData(holder, IdGenerator()))
        val page = awaitState(holder) { it.itemListState.isSuccess }
        assertEquals(listOf(1, 1), listOf(page.currentPage, page.maxPage))
        assertEquals(71L, (page.itemListState.extract().first() as Promo).id)
        assertEquals(2, page.itemListState.extract().size)
    }
}
