/*
 * Stores a MutableHolder as an object with its id, the runtime class name of its value, and the
 * value as a nested JSON string. It rebuilds the value by loading that class by name.
 */
package ru.telvotia.esys.android.common.gson.typeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import ru.telvotia.esys.android.common.entity.holder.MutableHolder
import ru.telvotia.esys.android.common.gson.TypeAdapterConstants.PROPERTY_CLASS_NAME
import ru.telvotia.esys.android.common.gson.TypeAdapterConstants.PROPERTY_DATA
import ru.telvotia.esys.android.common.gson.gson

class MutableHolderTypeAdapter : TypeAdapter<MutableHolder<*>>() {

    override fun read(source: JsonReader): MutableHolder<*> {
        source.beginObject()

        var id: Int = 0
        var objectData: String = ""
        var objectType: String = ""

        while (source.hasNext()) {
            when (source.nextName()) {
                PROPERTY_ID -> {
                    id = source.nextInt()
                }
                PROPERTY_CLASS_NAME -> {
                    objectType = source.nextString()
                }
                PROPERTY_DATA -> {
                    objectData = source.nextString()
                }
            }
        }
        source.endObject()

        // A missing class_name leaves an empty name, which Class.forName rejects. A missing data
        // field leaves an empty string, which Gson reads as null, so the !! throws.
        val value = Class.forName(objectType).let { objectClass ->
            gson.fromJson(objectData, objectClass)!!
        }
        return MutableHolder(id, value)
    }

    override fun write(out: JsonWriter, value: MutableHolder<*>) {
        out.beginObject()
        out.name(PROPERTY_ID)
        out.value(value.id)
        out.name(PROPERTY_CLASS_NAME)
        out.value(value.value::class.java.name)
        out.name(PROPERTY_DATA)
        // The value is written as a JSON string, not as a nested object, so read takes it back
        // with nextString.
        out.value(gson.toJson(value.value))
        out.endObject()
    }

    companion object {
        const val PROPERTY_ID = "id"
    }

}
