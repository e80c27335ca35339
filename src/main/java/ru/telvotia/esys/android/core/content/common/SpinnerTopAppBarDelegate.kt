/*
 * Joins the clickable and stateful-text contracts into one type for a spinner top app bar.
 */
package ru.telvotia.esys.android.core.content.common

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.text.StatefulTextDelegate

interface SpinnerTopAppBarDelegate : ClickableDelegate, StatefulTextDelegate
