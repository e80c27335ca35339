/*
 * Composable column content that draws five shimmer placeholder rows from
 * UserContractItemDelegate.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val userContractScreenLambda: @Composable (ColumnScope.() -> Unit) = {
    repeat(5) {
        UserContractItemDelegate.Shimmer()
    }
}
