/*
 * Supplies the composition local that carries a NavController and a composable that creates or
 * restores one. rememberNavController pulls the id, storage, bottom sheet and result helpers from
 * their composition locals and hands them both to the saver and to a newly built controller.
 */
@file:JvmName("NavControllerKt")

package ru.telvotia.esys.android.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable
import events.EventSender
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.LocalIdRegistry
import ru.telvotia.esys.android.common.id.LocalIdResultSender

/**
 * Reading this local without a provider higher in the tree throws IllegalArgumentException; being
 * static, a change of the provided value recomposes the whole subtree under the provider.
 */
val LocalNavController = staticCompositionLocalOf<NavController> {
    throw IllegalArgumentException("There is no NavController")
}

@Composable
fun rememberNavController(
    deeplinks: List<DeeplinkNavProcessor> = emptyList(),
    eventSender: EventSender,
    startScreen: (id: Int) -> BaseScreen,
): NavController {
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current
    val idRegistry = LocalIdRegistry.current
    val bottomSheetManager = LocalBottomSheetManager.current
    val resultSender = LocalIdResultSender.current

    val saver = NavController.Saver(
        uiDbStorage = uiDbStorage,
        idRegistry = idRegistry,
        idGenerator = idGenerator,
        bottomSheetManager = bottomSheetManager,
        resultSender = resultSender,
        deeplinkNavProcessors = deeplinks,
        eventSender = eventSender,
    )

    // The init lambda runs only when nothing was saved. On restore, Saver.restore rebuilds the
    // controller from the stored ids, and startScreen is not called.
    return rememberSaveable(saver = saver) {
        // The start screen gets a generated id and becomes the only screen of the only back stack,
        // and that id is recorded as startScreenId.
        val startScreen = startScreen(idGenerator.getUniqueId())
        NavController(
            startScreenId = startScreen.id,
            idRegistry = idRegistry,
            idGenerator = idGenerator,
            deeplinkNavProcessors = deeplinks,
            data = arrayListOf(
                arrayListOf(
                    startScreen
                )
            ),
            bottomSheetManager = bottomSheetManager,
            resultSender = resultSender,
            eventSender = eventSender,
        )
    }
}
