package ru.telvotia.esys.android.common.udf

/** Marks the UDF building blocks (state modifiers and their factories). */
annotation class UdfComponentDsl

/** Marks the state-modifier extensions. */
annotation class StateModifiersDsl

/** Marks classes kept whole because they are stored and read back by reflection (Gson). */
annotation class Keepable
