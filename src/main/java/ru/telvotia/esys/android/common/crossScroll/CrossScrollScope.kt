/*
 * Gives column children a crossScroll modifier. Every other ColumnScope member goes to the wrapped
 * column scope, except alignBy with a vertical alignment line.
 */
package ru.telvotia.esys.android.common.crossScroll

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.VerticalAlignmentLine

/**
 * The internal constructor keeps implementations, such as CrossScrollScopeImpl, inside this
 * module.
 */
@Stable
abstract class CrossScrollScope internal constructor(columnScope: ColumnScope) :
    ColumnScope by columnScope {

    abstract fun Modifier.crossScroll(delegate: CrossScrollDelegate): Modifier

    // Always throws instead of delegating to the column scope.
    @Stable
    override fun Modifier.alignBy(alignmentLine: VerticalAlignmentLine): Modifier {
        throw NullPointerException()
    }
}
