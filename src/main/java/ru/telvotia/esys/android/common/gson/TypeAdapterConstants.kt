/*
 * JSON property names and numeric type codes shared by the custom Gson type adapters.
 */
package ru.telvotia.esys.android.common.gson

object TypeAdapterConstants {
    const val PROPERTY_TYPE = "type"
    const val PROPERTY_MESSAGE = "message"
    const val PROPERTY_CLASS_NAME = "class_name"
    const val PROPERTY_DATA = "data"

    // Types:
    const val TYPE_SUCCESS = 0
    const val TYPE_ERROR = 1
    const val TYPE_NOT_REQUESTED = 2
}
