/*
 * Combines text, spinner icon and click behaviour into one contract where the container is always
 * clickable. Each click flips the expanded flag that implementers store.
 */
package ru.telvotia.esys.android.common.container

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.image.SpinnerIconDelegate
import ru.telvotia.esys.android.common.text.StatefulTextDelegate

interface ExpandableContainerDelegate : StatefulTextDelegate, SpinnerIconDelegate, ClickableDelegate {

	override val clickable get() = true

	override var expanded: Boolean

	override fun onClick() {
		expanded = !expanded
	}
}
