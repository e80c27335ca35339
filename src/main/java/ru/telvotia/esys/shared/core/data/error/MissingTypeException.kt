/*
 * Signals that a type field's value is missing in the named entity, optionally wrapping a cause.
 */
package ru.telvotia.esys.shared.core.data.error

class MissingTypeException(
    entityName: String, typeFieldName: String, missingTypeValue: String,
    cause: Throwable? = null,
) : Exception("Missing $typeFieldName - $missingTypeValue in $entityName", cause)
