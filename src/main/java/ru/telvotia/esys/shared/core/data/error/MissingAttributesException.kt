/*
 * Signals missing attributes of a type, with an optional cause.
 */
package ru.telvotia.esys.shared.core.data.error

class MissingAttributesException(
    attributesName: String, attributesType: String,
    cause: Throwable? = null,
) : Exception("Missing $attributesType in $attributesName", cause)
