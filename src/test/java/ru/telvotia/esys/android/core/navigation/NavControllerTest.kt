/*
 * Tests NavController's back stacks, starting each time from a single stack that holds Home(1).
 * The screens are bare BaseScreen subclasses. Each test builds a fresh controller, drives it
 * through navigate, navigateUp, onBackPressed, navigateToRoot, popBackStack or navigateByDeeplink,
 * and compares names() with the expected stacks. The controller's EventSender appends every string
 * it sends to events. The push test expects one event per navigate, carrying the new screen's
 * name.
 */
package ru.telvotia.esys.android.core.navigation

import androidx.compose.runtime.Composable
import events.EventSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.deeplink.DeeplinkData
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.id.IdRegistry
import ru.telvotia.esys.android.common.id.IdResultSender

/** Back stacks of the NavController: push, back, switching roots, deeplinks through the processors. */
@RunWith(RobolectricTestRunner::class)
class NavControllerTest {
    /**
     * Minimal screen with empty content. The tests expect each screen's name to be its subclass's
     * simple name, such as "Details".
     */
    open class Screen(override val id: Int) : BaseScreen() {
        override val logTag: String? get() = this::class.simpleName
        @Composable
        override fun Content() {}
    }
    class Home(id: Int) : Screen(id)
    class Details(id: Int) : Screen(id)
    class Profile(id: Int) : Screen(id)

    /**
     * Filled by the controller's EventSender. After two pushes, the test expects exactly the two
     * pushed names, in order.
     */
    private val events = mutableListOf<String>()
    private val idRegistry = IdRegistry()

    /**
     * Each navigate lambda receives its id from the IdGenerator. startScreenId 1 matches Home(1),
     * the only screen in the one initial stack.
     */
    private fun controller(processors: List<DeeplinkNavProcessor> = emptyList()) = NavController(
        idRegistry = idRegistry,
        idGenerator = IdGenerator(100),
        deeplinkNavProcessors = processors,
        bottomSheetManager = BottomSheetManager(idRegistry),
        resultSender = IdResultSender(),
        startScreenId = 1,
        data = arrayListOf(arrayListOf<BaseScreen>(Home(1))),
        eventSender = EventSender { events += it },
    )

    /**
     * One list of names per stack, in the order of data. The last stack is the one shown.
     */
    private fun NavController.names() = data.map { stack -> stack.map { it.name } }

    @Test
    fun pushBackAndBackPress() {
        val nav = controller()
        nav.navigate { Details(it) }
        nav.navigate { Profile(it) }
        assertEquals("Profile", nav.currentScreen.value.name)
        assertEquals(listOf("Details", "Profile"), events)

        // navigateUp returns true when it popped a screen, here Profile.
        assertTrue(nav.navigateUp())
        assertEquals("Details", nav.currentScreen.value.name)
        assertTrue(nav.onBackPressed())
        // After both pops, only the start stack with its root Home is left.
        assertEquals(listOf(listOf("Home")), nav.names())
        // The root is never popped, and nothing is left to consume back
        assertFalse(nav.navigateUp())
        assertFalse(nav.onBackPressed())
    }

    @Test
    fun navigateToRootKeepsStacksAndBackReturnsToStart() {
        val nav = controller()
        nav.navigate { Details(it) }
        // KEEP appends a new stack for Profile and leaves Home's stack with Details in it.
        nav.navigateToRoot(Profile::class, backStackStrategy = BackStackStrategy.KEEP) { Profile(it) }
        assertEquals(listOf(listOf("Home", "Details"), listOf("Profile")), nav.names())
        assertTrue(nav.currentRootScreen is Profile)

        // Back to the start tab, which kept its screens under KEEP
        nav.navigateToRoot(Home::class, backStackStrategy = BackStackStrategy.KEEP) { Home(it) }
        assertEquals(listOf(listOf("Profile"), listOf("Home", "Details")), nav.names())
        assertEquals("Details", nav.currentScreen.value.name)

        // The default CLEAR cuts the stack left behind to its root; back from the other root
        // returns to the start screen's stack
        nav.navigateToRoot(Profile::class) { Profile(it) }
        // From [[Profile], [Home, Details]], CLEAR drops Details from Home's stack and moves
        // Profile's stack last.
        assertEquals(listOf(listOf("Home"), listOf("Profile")), nav.names())
        // Back on a stack that holds only a non-start root removes that whole stack.
        assertTrue(nav.onBackPressed())
        assertEquals(listOf(listOf("Home")), nav.names())
        assertEquals("Home", nav.currentScreen.value.name)

        // The same root again cuts its stack back to the root screen
        nav.navigate { Details(it) }
        nav.navigateToRoot(Home::class) { Home(it) }
        assertEquals(listOf(listOf("Home")), nav.names())
        // true because Home is in the remaining stack. Profile is in no stack any more, so its
        // call returns false.
        assertTrue(nav.popBackStack(Home::class))
        assertFalse(nav.popBackStack(Profile::class))
    }

    @Test
    fun deeplinkGoesToTheDeepestMatchingProcessor() {
        val seen = mutableListOf<List<String>>()
        val details = object : DeeplinkNavProcessor("esys-mobile://home/(\\d+)") {
            override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
                seen += params
                navController.navigate { Details(it) }
            }
        }
        // Its pattern matches every home link and holds details as a child. A link matching both
        // is expected to reach details, as the recorded params show.
        val home = object : DeeplinkNavProcessor("esys-mobile://home.*", listOf(details)) {
            override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
                navController.navigateToRoot(Home::class) { Home(it) }
            }
        }
        val nav = controller(listOf(home))

        assertTrue(nav.navigateByDeeplink(DeeplinkData(1, "esys-mobile://home/42")))
        assertEquals(listOf(listOf("esys-mobile://home/42", "42")), seen)
        assertEquals("Details", nav.currentScreen.value.name)

        // No processor matches this link, so the call returns false and the current screen is
        // unchanged.
        assertFalse(nav.navigateByDeeplink(DeeplinkData(2, "tel:123")))
        assertEquals("Details", nav.currentScreen.value.name)
    }
}
