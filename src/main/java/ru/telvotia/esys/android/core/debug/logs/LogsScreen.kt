/*
 * Shows a screen that appends each value from the settings shared flow to an in-memory log list
 * and renders it under a top bar in a reversed lazy column.
 */
package ru.telvotia.esys.android.core.debug.logs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.di2.ProviderModule
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyColumn
import ru.telvotia.esys.android.core.list.stateful.rememberStatefulLazyListDelegate
import ru.telvotia.esys.android.core.navigation.BaseScreen

class LogsScreen(override val id: Int) : BaseScreen() {

	@Composable
	override fun Content() {
		// The remembered state list survives recomposition, and each insertion triggers
		// recomposition, but the list is dropped when the screen leaves composition.
		val logs = remember { mutableStateListOf<LogItem>() }
		val idGenerator = LocalIdGenerator.current

		// With a Unit key, collection starts once on entering composition and is cancelled on
		// leaving. A non-String value makes the cast throw and ends collection.
		LaunchedEffect(Unit) {
			// Newest messages go to the top of the list
			ProviderModule.observeSettingsFlowUseCase.settingsFlow.sharedFlow.collect { string ->
				logs.add(0, LogItem(idGenerator.getUniqueId().toLong(), string as String))
			}
		}

		Column(
			modifier = AppModifiers.maxSize.then(AppModifiers.contentPadding),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			BackAuthTopBar()

			val adapter = remember { LazyListAdapter(LogsDelegate()) }
			// The lambda passes a fresh copy of the current log list.
			val state = rememberStatefulLazyListDelegate(logs, adapter = adapter) { logs.toList() }

			// The spacedBy arrangement puts 16dp between rows and packs them toward the bottom
			// edge when they don't fill the height.
			StatefulLazyColumn(
				delegate = state,
				modifier = Modifier.fillMaxSize(),
				reverseLayout = true,
				verticalArrangement = Arrangement.spacedBy(AppDimens.d16dp, Alignment.Bottom),
			)
		}
	}
}
