/*
 * Serializes a UdfStateHolder to a JSON object and rebuilds it from one. write stores three
 * things: the state's runtime class name, the state as a nested JSON string, and each event in the
 * events flow's replay cache as a JSON string. read parses these back and resolves the state class
 * by name through reflection. It then wraps the state together with a new shared flow, into which
 * the restored events are emitted asynchronously.
 */
package ru.telvotia.esys.android.common.gson.typeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.gson.gson
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.common.udf.UdfStateHolder

class UdfStateHolderTypeAdapter : TypeAdapter<UdfStateHolder<*>>() {

    override fun write(
        out: JsonWriter,
        value: UdfStateHolder<*>,
    ) {
        out.beginObject()

        out.name(PROPERTY_CLASS_NAME)
        // read passes this runtime class name to Class.forName, so the state class must be
        // loadable under that exact name.
        out.value(value.state.javaClass.name)
        out.name(PROPERTY_DATA)
        out.value(gson.toJson(value.state))

        // Only the events still held in the replay cache are written; anything already dropped
        // from it is not saved.
        val events = value.events.replayCache
        out.name(PROPERTY_EVENTS)
        out.beginArray()
        events.forEach { out.value(gson.toJson(it)) }
        out.endArray()

        out.endObject()
    }

    override fun read(source: JsonReader): UdfStateHolder<*> {
        var className = ""
        var data = ""
        val events = mutableListOf<UdfEventData>()

        source.beginObject()
        while (source.hasNext()) {
            when (source.nextName()) {
                PROPERTY_CLASS_NAME -> className = source.nextString()
                PROPERTY_DATA -> data = source.nextString()
                PROPERTY_EVENTS -> {
                    source.beginArray()
                    while (source.hasNext()) {
                        val event: UdfEventData =
                            gson.fromJson(source.nextString(), UdfEventData::class.java)
                        events += event
                    }
                    source.endArray()
                }
            }
        }
        source.endObject()

        val contentClass: Class<*> = Class.forName(className)
        val dataContent = gson.fromJson(data, contentClass)

        // With replay = 8 the new flow keeps only the latest eight emitted events; for example,
        // twelve restored events leave the last eight in its replay cache.
        val cache = MutableSharedFlow<UdfEventData>(replay = 8)

        // Replays the restored events into the new flow
        if (events.isNotEmpty()) {
            // Emission runs in a separate coroutine, so the returned holder's replay cache may
            // still be empty or partial when read returns.
            GlobalScope.launch(Dispatchers.Default) {
                flow { events.forEach { emit(it) } }.collect(cache)
            }
        }

        return UdfStateHolder<Any>(dataContent, cache)
    }

    companion object {
        private const val PROPERTY_CLASS_NAME = "class_name"
        private const val PROPERTY_DATA = "data"
        const val PROPERTY_EVENTS = "events"
    }
}
