/*
 * Stores a UdfEvent as an object with its integer type and, when data is not null, the data's
 * runtime class name and its JSON as a nested string. Read loads that class by name to decode the
 * data.
 */
package ru.telvotia.esys.android.common.gson.typeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import ru.telvotia.esys.android.common.gson.TypeAdapterConstants.PROPERTY_CLASS_NAME
import ru.telvotia.esys.android.common.gson.TypeAdapterConstants.PROPERTY_DATA
import ru.telvotia.esys.android.common.gson.TypeAdapterConstants.PROPERTY_TYPE
import ru.telvotia.esys.android.common.gson.gson
import ru.telvotia.esys.android.common.udf.UdfEvent

class UdfEventTypeAdapter : TypeAdapter<UdfEvent>() {

    override fun read(source: JsonReader): UdfEvent {
        source.beginObject()
        // The type property must come first, as write emits it; class_name and data may then come
        // in either order.
        if (source.nextName() == PROPERTY_TYPE) {
            val type = source.nextInt()
            var objectType: String? = null
            var objectData: String = ""

            while (source.hasNext()) {
                when (source.nextName()) {
                    PROPERTY_CLASS_NAME -> {
                        objectType = source.nextString()
                    }
                    PROPERTY_DATA -> {
                        objectData = source.nextString()
                    }
                }
            }
            source.endObject()

            // Without class_name the data is null, and with class_name but no data the empty
            // string decodes to null.
            val value = objectType?.let { objectType ->
                Class.forName(objectType).let { objectClass ->
                    gson.fromJson(objectData, objectClass)
                }
            }
            return UdfEvent(type, value)
        }
        // Any other first property ends in an IOException.
        throw IOException()
    }

    override fun write(out: JsonWriter, value: UdfEvent) {
        out.beginObject()
        out.name(PROPERTY_TYPE).value(value.type)
        value.data?.also { data ->
            out.name(PROPERTY_CLASS_NAME).value(data::class.java.name)
                .name(PROPERTY_DATA).value(gson.toJson(data))
        }
        out.endObject()
    }

}
