/*
 * Adapts a RawHtmlBlock into the EJRawHtml compose block that renders it.
 */
@file:JvmName("EJRawHtmlKt")

package ru.telvotia.esys.android.editor.js.blocks

import editor.content.RawHtmlBlock

internal fun RawHtmlBlock.toComposeBlock(): EJComposeBlock = EJRawHtml(this)
