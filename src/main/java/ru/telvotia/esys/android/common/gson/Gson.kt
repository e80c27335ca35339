/*
 * Holds the shared Gson instance used by GsonSaver and by the type adapters, which also use it to
 * encode and decode values nested in holders and events.
 */
package ru.telvotia.esys.android.common.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.telvotia.esys.android.common.entity.holder.MutableHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.gson.typeAdapter.MutableHolderTypeAdapter
import ru.telvotia.esys.android.common.gson.typeAdapter.ResetTypeAdapter
import ru.telvotia.esys.android.common.gson.typeAdapter.UdfEventTypeAdapter
import ru.telvotia.esys.android.common.gson.typeAdapter.UdfStateHolderTypeAdapter
import ru.telvotia.esys.android.common.gson.typeAdapter.UiStateTypeAdapter
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfStateHolder

/**
 * Hierarchy registration also covers subclasses of UiState and UiListState, while the plain
 * registrations match only their exact class. Any UiListState is stored as a type marker and read
 * back as a new Loading state, which drops its content.
 */
val gson: Gson = GsonBuilder()
    .registerTypeHierarchyAdapter(UiState::class.java, UiStateTypeAdapter())
    .registerTypeHierarchyAdapter(UiListState::class.java, ResetTypeAdapter(UiListState.Loading<Any>()))
    .registerTypeAdapter(UdfEvent::class.java, UdfEventTypeAdapter())
    .registerTypeAdapter(UdfStateHolder::class.java, UdfStateHolderTypeAdapter())
    .registerTypeAdapter(MutableHolder::class.java, MutableHolderTypeAdapter())
    .serializeNulls()
    .create()
