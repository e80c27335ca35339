package app.filter

import kotlinx.serialization.json.JsonPrimitive

/** The operand of a filter as the API takes it: a JSON number, string or null. */
fun filterValueOf(value: Number?) = JsonPrimitive(value)

fun Long?.toOperand() = JsonPrimitive(this)
