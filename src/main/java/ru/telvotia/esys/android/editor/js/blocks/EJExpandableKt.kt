/*
 * Wraps an expandable block in its EJExpandable renderer.
 */
package ru.telvotia.esys.android.editor.js.blocks

import editor.content.ExpandableBlock

internal fun ExpandableBlock.toEJComposeBlock() = EJExpandable(this)
