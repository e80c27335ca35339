/*
 * Keeps app navigation as a list of back stacks, where each inner list starts with its root screen
 * and the last inner list is the active one. Every navigation call edits that list first and then
 * points the Compose state holders at the active root and top screen, so the UI reads the current
 * screen from state and not from the list. Screens get ids from the generator when created, and
 * they are cleared and unregistered from the id registry when dropped. A nested saver flattens the
 * stacks to id lists and rebuilds the controller from screens kept in the UI storage.
 */
package ru.telvotia.esys.android.core.navigation

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import events.EventSender
import kotlin.reflect.KClass
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.db.UiDbStorage
import ru.telvotia.esys.android.common.deeplink.DeeplinkData
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.id.IdRegistry
import ru.telvotia.esys.android.common.id.IdResultSender

class NavController(
    val idRegistry: IdRegistry,
    val idGenerator: IdGenerator,
    val deeplinkNavProcessors: List<DeeplinkNavProcessor>,
    val bottomSheetManager: BottomSheetManager,
    val resultSender: IdResultSender,
    var startScreenId: Int,
    val data: MutableList<MutableList<BaseScreen>>,
    val eventSender: EventSender,
) : BackPressedConsumer {

    val bottomSheet get() = _bottomSheet.value

    val currentRootScreen get() = _currentRootScreen.value
    val currentScreen: State<BaseScreen> get() = _currentScreen

    /**
     * Both state holders read data at construction, so data must hold at least one non-empty back
     * stack or construction throws.
     */
    private val _currentRootScreen: MutableState<BaseScreen> = mutableStateOf(data.last().first())
    private val _currentScreen: MutableState<BaseScreen> = mutableStateOf(data.last().last())
    private val _bottomSheet: MutableState<BaseBottomSheet?> = mutableStateOf(null)

    /**
     * The new screen goes on top of the active back stack only, and the event is sent only when
     * the screen has a log tag.
     */
    fun <T : BaseScreen> navigate(factory: (Int) -> T) {
        val screen = createScreen(factory)
        data.last().add(screen)
        moveToDestination(screen)
        sendScreenEvent(screen)
    }

    fun navigateByDeeplink(deeplinkData: DeeplinkData): Boolean {
        val matches = arrayListOf<DeeplinkNavProcessor>()
        // any stops at the first processor whose match returns true, so later processors are not
        // asked once one accepts; whatever was gathered in matches is then tried last to first,
        // and the first tryProcess that returns true ends the search.
        deeplinkNavProcessors.any { it.match(deeplinkData.deeplink, matches) }
        if (matches.isEmpty()) {
            return false
        }
        for (processor in matches.asReversed()) {
            Log.i("navigateByDeeplink", "${processor.pattern} $deeplinkData")
            if (processor.tryProcess(this, deeplinkData)) {
                return true
            }
        }
        return false
    }

    fun <T : BaseScreen> navigateToRoot(
        screenClass: KClass<*>,
        keepBackStackIfTheSame: Boolean = false,
        dropCurrentBackStack: Boolean = false,
        backStackStrategy: BackStackStrategy = BackStackStrategy.CLEAR,
        startScreen: (Int) -> T,
    ) {
        val name = getScreenName(screenClass)
        val rootScreen = data.last().first()
        val isTheSameRoot =
            name == rootScreen.name
        // Choosing the active root again returns early with no screen event; with
        // keepBackStackIfTheSame false the stack is cut back to its root, otherwise nothing
        // changes.
        if (isTheSameRoot) {
            if (!keepBackStackIfTheSame) {
                clearBackStack(data.lastIndex)
                moveToDestination(rootScreen)
            }
            return
        }
        // An existing back stack with the same root class is taken out and reused with its screens
        // intact; it cannot be the active stack, whose root name differs, so data.lastIndex below
        // still points at the stack being left.
        val sameRootIndex = data.indexOfFirst { it.first().name == name }
        val root = if (sameRootIndex >= 0) {
            val sameRoot = data.removeAt(sameRootIndex)
            sameRoot
        } else {
            arrayListOf<BaseScreen>(createScreen(startScreen))
        }
        if (backStackStrategy ==  BackStackStrategy.CLEAR) {
            clearBackStack(data.lastIndex)
        } else if (backStackStrategy == BackStackStrategy.DELETE){
            val oldRoot = data.removeFirstOrNull()
            if (oldRoot != null) {
                if (oldRoot.first().id == startScreenId) {
                    //Заменим стартовый экран
                    startScreenId = data.firstOrNull()?.first()?.id ?: root.first().id
                }
                oldRoot.forEach {
                    destroyScreen(it)
                }
            }
        }
        data.add(root)
        setCurrentRootScreen(root.first())
        // dropCurrentBackStack cuts the reused stack to its root; otherwise the user returns to
        // the screen that was on top when that stack was left.
        if (dropCurrentBackStack) {
            clearBackStack(data.lastIndex)
            moveToDestination(root.first())
        } else {
            moveToDestination(root.last())
        }
        sendScreenEvent(currentRootScreen)
    }

    /**
     * Returns false when the active stack holds only its root; the next screen is set as current
     * before the popped one is cleared.
     */
    fun navigateUp(): Boolean {
        return if (data.last().size > 1) {
            val old = data.last()
            val current = _currentScreen.value
            old.removeAt(old.lastIndex)
            val last = old.last()
            moveToDestination(last)
            destroyScreen(current)
            true
        } else {
            false
        }
    }

    private fun <T : BaseScreen> createScreen(factory: (Int) -> T): T {
        val screen = factory(idGenerator.getUniqueId())
        screen.onCreated()
        return screen
    }

    /**
     * Clears the screen and unregisters its id; removing it from its back stack is left to the
     * caller.
     */
    private fun destroyScreen(screen: BaseScreen) {
        screen.clear()
        idRegistry.removeIndex(screen.id)
    }

    private fun moveToDestination(screen: BaseScreen) {
        _currentScreen.value = screen
    }

    private fun sendScreenEvent(screen: BaseScreen) {
        screen.logTag?.let {
            eventSender.sendEvent(it)
        }
    }

    /**
     * Replaces the stack with a fresh list holding only its root and destroys every other screen,
     * so [R,A,B] becomes [R] with A and B cleared and their ids unregistered.
     */
    private fun clearBackStack(backStackIndex: Int) {
        val backStack = data[backStackIndex]
        val newBackStack = arrayListOf(backStack.first())
        if (backStack.size > 1) {
            backStack.forEachIndexed { index, item ->
                if (index > 0) {
                    destroyScreen(item)
                }
            }
        }
        data[backStackIndex] = newBackStack
    }

    /**
     * Back is consumed while the active stack has screens above its root or another back stack
     * exists.
     */
    override fun canBackPress(): Boolean {
        return data.last().size > 1 || data.size > 1
    }

    override fun onBackPressed(): Boolean {
        if (data.last().size > 1) {
            return navigateUp()
        } else if (data.size > 1) {
            // Example: with data [[A,B],[S]] and S the start screen, back removes [S], puts it at
            // the front and shows B, giving [[S],[A,B]]; a root that is not the start screen is
            // cleared instead.
            val old = data.removeAt(data.lastIndex)
            // The start screen's back stack is kept, moved to the front
            if (old.first().id == startScreenId){
                data.add(0, old)
            } else {
                old.first().clear()
            }
            setCurrentRootScreen(data.last().first())
            moveToDestination(data.last().last())
            return true
        }
        return false
    }

    private fun setCurrentRootScreen(screen: BaseScreen) {
        _currentRootScreen.value = screen
    }

    fun popBackStack(): Boolean = navigateUp()

    /**
     * Pops to the topmost screen whose class simple name matches and keeps it: with [R,A,B,C] and
     * target A, A is shown and B and C are destroyed. A match already on top removes nothing yet
     * returns true, and no match returns false with no change.
     */
    fun popBackStack(screenTypeOf: KClass<*>): Boolean {
        val backStack = data.last()
        val name = getScreenName(screenTypeOf)
        val targetIndex = backStack.indexOfLast { it.name == name }
        return if (targetIndex >= 0) {
            val targetScreen = backStack[targetIndex]
            val removedScreens = backStack.subList(targetIndex + 1, backStack.size)
            moveToDestination(targetScreen)
            removedScreens.forEach {
                destroyScreen(it)
            }
            backStack.removeAll(removedScreens)
            true
        } else {
            false
        }
    }

    /**
     * Each screen object is written to the UI storage under its id during save and read back in
     * restore, where the !! throws if a stored screen is missing. The rebuilt controller shows the
     * last stack's top screen and has no bottom sheet. Example: start id 5 with stacks [[5,7],[9]]
     * saves as [[5],[5,7],[9]].
     */
    class Saver(
        private val uiDbStorage: UiDbStorage,
        private val idRegistry: IdRegistry,
        private val idGenerator: IdGenerator,
        private val deeplinkNavProcessors: List<DeeplinkNavProcessor>,
        private val bottomSheetManager: BottomSheetManager,
        private val resultSender: IdResultSender,
        private val eventSender: EventSender,
    ) : androidx.compose.runtime.saveable.Saver<NavController, List<List<Int>>> {
        // The first entry holds the start screen id, the others hold the screen ids of each back stack
        override fun SaverScope.save(value: NavController): List<List<Int>> {
            return List(value.data.size + 1) { index ->
                if (index == 0) {
                    listOf(value.startScreenId)
                } else {
                    val list = value.data[index - 1]
                    val tabList = List(list.size) {
                        val item = list[it]
                        uiDbStorage.setStoredValue(item.id, item)
                        item.id
                    }
                    tabList
                }
            }
        }

        override fun restore(value: List<List<Int>>): NavController {
            return NavController(
                idRegistry = idRegistry,
                idGenerator = idGenerator,
                deeplinkNavProcessors = deeplinkNavProcessors,
                startScreenId = value.first().first(),
                data = MutableList(value.size - 1){ dataIndex ->
                    val list = value[dataIndex + 1]
                    MutableList(list.size){ screenIndex ->
                        uiDbStorage.getStoredValue(value[dataIndex + 1][screenIndex])!!
                    }
                },
                bottomSheetManager = bottomSheetManager,
                resultSender = resultSender,
                eventSender = eventSender
            )
        }
    }

    companion object {
        /**
         * Screens are compared by class simple name only, so two classes with the same simple name
         * in different packages count as the same screen.
         */
        fun getScreenName(screenTypeOf: KClass<*>): String {
            return screenTypeOf.simpleName ?: ""
        }
    }
}
