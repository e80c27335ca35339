/*
 * Reads every static int field of two resource id tables by reflection, then checks that no two
 * names share an id and that Attr's ids, taken in field-name order, are also in ascending numeric
 * order.
 */
package app

import app.res.DrawableRes
import app.resource.Attr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/** The id tables of part A01: each id maps back to one name, and Attr's ids rise with its names. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdTablesTest {
    /**
     * Only static fields of primitive int type are kept, so getInt(null) can read them without an
     * instance; names are unique per class, so the map loses no entries.
     */
    private fun ids(type: Class<*>) = type.declaredFields
        .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
        .associate { it.name to it.getInt(null) }

    @Test
    fun eachIdNamesOneResource() {
        for (table in listOf(DrawableRes::class.java, Attr::class.java)) {
            val ids = ids(table)
            assertTrue(ids.isNotEmpty())
            assertEquals(table.simpleName, ids.size, ids.values.toSet().size)
        }
    }

    @Test
    fun attrIdsRiseInNameOrder() {
        val byName = ids(Attr::class.java).toSortedMap()
        assertEquals(byName.values.sorted(), byName.values.toList())
        assertEquals(2130968968, byName["dropDownListViewStyle"])
    }
}
