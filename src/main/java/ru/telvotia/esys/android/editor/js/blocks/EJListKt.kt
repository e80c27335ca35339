/*
 * Adapts a ListBlock into the EJList compose block that renders it.
 */
@file:JvmName("EJListKt")

package ru.telvotia.esys.android.editor.js.blocks

import editor.content.ListBlock

internal fun ListBlock.toComposeBlock(): EJComposeBlock = EJList(this)
