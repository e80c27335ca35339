/*
 * Extension properties that build MemoryData from numbers of bits, kilobits or bytes.
 */
@file:JvmName("MemoryDataKt")

package ru.telvotia.esys.android.common.entity.wrapper.memory

val Int.bit get() = MemoryData(this.toLong())

val Int.kBit get() = MemoryData(this * MemoryMeasure.KILOBIT.bites)

val Double.bytes get() = MemoryData((this * MemoryMeasure.BYTE.bites).toLong())
