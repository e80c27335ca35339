/*
 * Wraps a header block in its EJHeader renderer.
 */
package ru.telvotia.esys.android.editor.js.blocks

import editor.content.HeaderBlock

internal fun HeaderBlock.toEJComposeBlock() = EJHeader(this)
