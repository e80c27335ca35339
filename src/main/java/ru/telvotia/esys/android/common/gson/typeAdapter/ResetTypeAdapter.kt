/*
 * Writes any value as an object holding only the default's class name. On read it checks that
 * marker and returns the same defaultValue instance, so the value's own data is never stored.
 */
package ru.telvotia.esys.android.common.gson.typeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ResetTypeAdapter<T : Any>(private val defaultValue: T) : TypeAdapter<T>() {

    private val typeName = defaultValue::class.java.name

    override fun read(source: JsonReader): T? {
        source.beginObject()
        // Expects exactly one property, object_type, in first place. Write always emits this name
        // with typeName, so its own output passes both checks.
        source.nextName().also { name ->
            source.nextString().let { value ->
                if (name != PROPERTY_OBJECT_TYPE)
                    throw IllegalArgumentException("Wrong reset type parameter - $PROPERTY_OBJECT_TYPE - $name")
                if (typeName != value)
                    throw IllegalArgumentException("Wrong reset type name - $typeName - $value")
            }
        }
        source.endObject()
        return defaultValue
    }

    override fun write(out: JsonWriter, value: T?) {
        out.beginObject()
        out.name(PROPERTY_OBJECT_TYPE)
        out.value(typeName)
        out.endObject()
    }

    companion object {
        const val PROPERTY_OBJECT_TYPE = "object_type"
    }

}
