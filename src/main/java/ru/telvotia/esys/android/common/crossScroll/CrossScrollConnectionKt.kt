/*
 * Creates and remembers a cross-scroll connection whose height lives in saveable int state. A
 * height written during measurement therefore survives recreation and is read back through the
 * height property.
 */
package ru.telvotia.esys.android.common.crossScroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import ru.telvotia.esys.android.common.app.AppDimens

@Composable
fun rememberCrossScrollConnection(
    delegates: Array<CrossScrollDelegate>,
    scrollState: ScrollState = rememberScrollState(),
    contentPaddingValues: PaddingValues = AppDimens.verticalPaddingValues
): CrossScrollConnection {
    val heightState = rememberSaveable { mutableIntStateOf(0) }

    // Builds a new connection object when the scroll state, any delegate, the height holder or the
    // padding changes. The delegates are spread so that each one is its own key.
    val connection = remember(scrollState, *delegates, heightState, contentPaddingValues) {
        object: CrossScrollConnection(scrollState, delegates) {
            override val height: Int get() = heightState.intValue
            override val paddingValues: PaddingValues = contentPaddingValues
            override fun setHeight(height: Int) {
                heightState.intValue = height
            }
        }
    }

    return connection
}
