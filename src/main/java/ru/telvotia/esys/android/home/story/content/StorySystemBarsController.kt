package ru.telvotia.esys.android.home.story.content

import ru.telvotia.esys.android.common.system.SystemBarsController
import ru.telvotia.esys.android.common.system.SystemBarsMode

/** The open story is drawn full screen on a dark background, under light system bar icons. */
internal object StorySystemBarsController : SystemBarsController {
    override val statusBarMode: SystemBarsMode get() = SystemBarsMode.Light
    override val navigationBarMode: SystemBarsMode get() = SystemBarsMode.Light
}
