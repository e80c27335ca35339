/*
 * Adapts a ParagraphBlock into the EJParagraph compose block that renders it.
 */
@file:JvmName("EJParagraphKt")

package ru.telvotia.esys.android.editor.js.blocks

import editor.content.ParagraphBlock

internal fun ParagraphBlock.toComposeBlock(): EJComposeBlock = EJParagraph(this)
