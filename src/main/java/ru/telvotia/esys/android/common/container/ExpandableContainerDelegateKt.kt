/*
 * Builds an expandable-container delegate whose expanded flag is kept in saveable state, so it
 * survives recreation, while the object itself is rebuilt whenever a key changes.
 */
package ru.telvotia.esys.android.common.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString

@Composable
fun rememberExpandableContainerDelegate(
	keys: Array<Any?>,
	getCount: () -> Int
) : ExpandableContainerDelegate {
	val expandedState = rememberSaveable { mutableStateOf(false) }
	return remember(*keys, expandedState) {
		object : ExpandableContainerDelegate {
			override var expanded: Boolean
				get() = expandedState.value
				set(value) {
					expandedState.value = value
				}

			override val text: String
				get() = if (expandedState.value)
					getString(R.string.hide)
				else
					getString(R.string.value_show_more, getCount())
		}
	}
}
