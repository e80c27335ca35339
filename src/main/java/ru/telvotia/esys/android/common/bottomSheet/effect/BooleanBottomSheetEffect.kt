package ru.telvotia.esys.android.common.bottomSheet.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfEventData
import kotlinx.coroutines.flow.SharedFlow as p0_2

@Composable
inline fun BooleanBottomSheetEffect(
  vararg keys: Any,
  events: p0_2<UdfEventData>,
  triggerEventType: Int,
  noinline effect: (Int) -> BaseBottomSheet
) {
  val bottomSheetManager = LocalBottomSheetManager.current
  val bottomSheetId = rememberRegisteredId()
  val effectKeys = arrayOf(*keys, bottomSheetManager, bottomSheetId)
  val latestEventId = rememberSaveable(saver = Holder.autoSaver(), init = { Holder(0) })
  LaunchedEffect(*effectKeys, events, triggerEventType) {
    events.filter { it.event.type == triggerEventType }.collectLatest {
      if (it.id <= latestEventId.value) return@collectLatest
      // The event payload is read but not passed to the sheet
      it.event.data
      val bottomSheet = effect(bottomSheetId)
      bottomSheetManager.createBottomSheet(bottomSheet)
      latestEventId.value = it.id
    }
  }
  BindBottomSheetEffect(bottomSheetId)
}
