/*
 * Checks that the compiled resources resolve under Robolectric. One test reads formatted strings,
 * plurals, drawables and a font through the app's Resources. The other scans the R classes
 * compiled into target/classes and checks that each int field's id maps back to the same resource
 * type and entry name.
 */
package ru.telvotia.esys.android

import android.app.Application
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.util.TypedValue
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import ru.telvotia.esys.android.common.R as CommonR
import ru.telvotia.esys.android.gms.R as GmsR
import ru.telvotia.esys.android.widgets.common.R as WidgetsCommonR

/** The resource APK that aapt builds answers the first commit's R classes and the generated gms.R. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * Taken from the Robolectric application, so every lookup goes through the resource table the
     * runner loaded for the app.
     */
    private val res = ApplicationProvider.getApplicationContext<Application>().resources

    @Test
    fun stringsPluralsDrawablesAndFontsResolve() {
        assertEquals("2 of 5", res.getString(CommonR.string.page_of_amount, 2, 5))
        // The unit is itself a resource, so this checks the nested string and the Long argument
        // together: 100L plus megabit_short gives "100 Mbit/s".
        assertEquals("100 Mbit/s", res.getString(GmsR.string.value_speed_per_sec, 100L, res.getString(CommonR.string.megabit_short)))
        // The count is passed twice: once to choose the plural form, and once as the format
        // argument.
        assertEquals("3 channels", res.getQuantityString(CommonR.plurals.channels, 3, 3))
        assertEquals("1 active subscription", res.getQuantityString(GmsR.plurals.subscriptions_active, 1, 1))
        assertTrue(res.getDrawable(GmsR.drawable.ic_home, null) is VectorDrawable)
        assertTrue(res.getDrawable(WidgetsCommonR.drawable.rounded_8_primary, null) is GradientDrawable)
        assertTrue(res.getFont(CommonR.font.lato_bold) is Typeface)
        // With resolveRefs true, getValue puts the packaged file path into TypedValue.string,
        // which shows the font ships as a .ttf under res/font.
        assertEquals("res/font/lato_bold.ttf", TypedValue().also { res.getValue(CommonR.font.lato_bold, it, true) }.string)
    }

    /** Every field of every R class of the first commit, and of gms.R, names the id the APK gives it. */
    @Test
    fun idsInTheApkAreTheIdsInTheRClasses() {
        // This is a relative path, so the test must run with the module directory as its working
        // directory.
        val classes = File("target/classes")
        // Each path becomes a class name: ru/telvotia/esys/android/R.class, relative to
        // target/classes, loses ".class" and turns its separators into dots.
        val rClasses = classes.resolve("ru/telvotia/esys/android").walk().filter { it.name == "R.class" }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .toList()
        // Adding or removing a module with resources changes this count.
        assertEquals(27, rClasses.size)
        var checked = 0
        // The nested classes are the resource types, such as string and drawable.
        for (type in rClasses.flatMap { it.declaredClasses.asList() }.filter { it.simpleName != "anim" && it.simpleName != "styleable" }) {
            // Only int fields are checked, so array fields are skipped.
            for (field in type.fields.filter { it.type == Int::class.javaPrimitiveType }) {
                val id = field.getInt(null)
                // R field names use underscores where entry names have dots, so a style named
                // Theme.App is compared as Theme_App.
                assertEquals(type.simpleName + "/" + field.name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'))
                checked++
            }
        }
        // This lower bound makes the test fail if the filters leave almost nothing to check.
        assertTrue(checked > 700)
    }
}
