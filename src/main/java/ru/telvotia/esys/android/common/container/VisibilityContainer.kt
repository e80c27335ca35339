package ru.telvotia.esys.android.common.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Контейнер, который показывает [content] только пока [State.value] из [visible] равно true.
 *
 * Пример:
 * ```
 * VisibilityContainer(
 *     visible = trans,
 * ) {
 *     // Содержимое показывается только пока значение в [trans] равно true.
 *
 *     val progress by animateFloat { progress }
 *
 *     ...
 * }
 * ```
 */
@Composable
public fun VisibilityContainer(
    visible: State<Boolean>,
    content: @Composable () -> Unit,
) {
    // When false, content leaves composition, so its remembered state and animations are discarded
    // and restart when it is shown again.
    if (visible.value) content()
}
