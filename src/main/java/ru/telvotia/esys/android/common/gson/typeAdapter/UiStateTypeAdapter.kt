/*
 * Converts UiState values to and from a flat JSON object with a numeric type code, an optional
 * payload class name, the payload JSON as a nested string and an optional message. write picks the
 * code from the subtype and gets the payload and message through tryExtract and tryExtractMessage.
 * read expects the type code first, collects the other fields in any order, then builds Success,
 * NotRequested or Error. Because codes are shared, Reloading is read back as Success and Loading
 * as NotRequested.
 */
package ru.telvotia.esys.android.common.gson.typeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.gson.gson

/** TypeAdapter for [UiState] */
class UiStateTypeAdapter : TypeAdapter<UiState<*>>() {

    override fun write(out: JsonWriter, value: UiState<*>?) {
        out.beginObject()

        // A null value is written as an empty object, and read turns an empty object back into
        // null.
        value?.run {
            val type = when (this) {
                is UiState.Success,
                is UiState.Reloading -> 0
                is UiState.Loading,
                is UiState.NotRequested -> 2
                else -> 1
            }

            out.name(PROPERTY_TYPE)
            out.value(type)

            // Class name and data are written together, so read finds either both or neither.
            tryExtract()?.let {
                out.name(PROPERTY_CLASS_NAME)
                out.value(it.javaClass.name)

                out.name(PROPERTY_DATA)
                out.value(gson.toJson(it))
            }

            tryExtractMessage()?.let {
                out.name(PROPERTY_MESSAGE)
                out.value(it)
            }
        }

        out.endObject()
    }

    override fun read(source: JsonReader): UiState<*>? {
        var uiState: UiState<*>? = null
        var className: String? = null
        var data: String? = null
        var message: String? = null

        source.beginObject()

        // read type
        if (source.hasNext()) {
            val prop = source.nextName()
            // The type must be the first property; any other first name throws
            // IllegalArgumentException.
            if (prop == PROPERTY_TYPE) {
                val type = source.nextInt()

                // read second content
                while (source.hasNext()) {
                    when (source.nextName()) {
                        PROPERTY_DATA -> data = source.nextString()
                        PROPERTY_MESSAGE -> message = source.nextString()
                        PROPERTY_CLASS_NAME -> className = source.nextString()
                    }
                }

                // instantiate UiState
                uiState = when (type) {
                    // Code 0 needs both data and class_name; the non-null assertions throw
                    // NullPointerException when either is missing.
                    0 -> {
                        data!!
                        className!!
                        val dataContent = gson.fromJson(data, Class.forName(className))
                        UiState.Success(dataContent)
                    }

                    2 -> UiState.NotRequested()

                    else -> {
                        // Any other code, such as 1, needs a message, while the payload is
                        // optional and, if present, must come with class_name.
                        message!!
                        val dataContent = data?.let {
                            className!!
                            gson.fromJson(it, Class.forName(className))
                        }

                        UiState.Error(message, dataContent)
                    }
                }
            } else {
                throw IllegalArgumentException("No type in $UI_STATE_DEFAULT_SIMPLE_NAME")
            }
        }

        source.endObject()

        // Stays null only when the object had no properties.
        return uiState
    }


    private companion object {
        const val PROPERTY_TYPE = "type"
        const val PROPERTY_DATA = "data"
        const val PROPERTY_MESSAGE = "message"
        const val PROPERTY_CLASS_NAME = "class_name"

        const val UI_STATE_DEFAULT_SIMPLE_NAME = "UiState"
    }
}
