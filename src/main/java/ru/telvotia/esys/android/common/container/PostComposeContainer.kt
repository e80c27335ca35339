package ru.telvotia.esys.android.common.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState as n1_2
import androidx.compose.runtime.remember
import kotlinx.coroutines.async
import androidx.compose.ui.Modifier as q_2

/**
 * Контейнер для отображения контента с возможностью асинхронной инициализации.
 *
 * @param initializer Лямбда-функция, которая инициализирует контент асинхронно.
 * @param modifier Модификатор для настройки внешнего вида контейнера.
 * @param cache Состояние, в котором хранится результат инициализации.
 * @param content Лямбда-функция, которая отображает контент.
 */
@Composable
inline fun <T> PostComposeContainer(
    noinline initializer: () -> T,
    modifier: q_2 = q_2,
    cache: n1_2<T?> = remember { mutableStateOf(null) },
    crossinline content: @Composable (T) -> Unit,
) {
    // Инициализация контента
    LaunchedEffect(Unit) {
        // This runs once on entering composition. A cache that already holds a value skips the
        // initializer. A null result leaves the cache empty.
        if (cache.value == null) {
            val result = async { initializer() }
            cache.value = result.await()
        }
    }

    // Анимированное содержимое
    StatefulAnimatedContent(
        { cache.value },
        modifier,
    ) { targetState ->
        if (targetState != null) {
            // Nothing is drawn until the initializer yields a non-null value.
            content(targetState)
        }
    }
}
