/*
 * Lays out content in a vertically scrolling column, with drags passing through the cross-scroll
 * connection first. During measurement the box reports its maximum height to the connection before
 * measuring its child. Content runs in a scope built from the connection and the column.
 */
package ru.telvotia.esys.android.common.crossScroll

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import ru.telvotia.esys.android.common.app.AppModifiers

@Composable
fun CrossScrollContainer(
    crossScrollConnection: CrossScrollConnection,
    modifier: Modifier = Modifier,
    content: @Composable CrossScrollScope.() -> Unit
) {
    Box(modifier = modifier.layout { measurable, constraints ->
        crossScrollConnection.setHeight(constraints.maxHeight)
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }.nestedScroll(crossScrollConnection).verticalScroll(crossScrollConnection.scrollState)) {
        Column(modifier = AppModifiers.maxWidth.padding(crossScrollConnection.paddingValues)) {
            val scope = remember(crossScrollConnection) { CrossScrollScopeImpl(crossScrollConnection, this) }
            content(scope)
        }
    }
}
