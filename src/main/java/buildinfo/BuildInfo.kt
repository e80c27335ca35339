package buildinfo

import ru.telvotia.esys.android.BuildConfig

enum class BuildType { DEBUG, RELEASE }

enum class BuildMode { DEBUG, RELEASE }

/**
 * The build the app was made as, read from BuildConfig.
 */
object BuildInfo {
    val buildType: BuildType = if (BuildConfig.BUILD_TYPE == "debug") BuildType.DEBUG else BuildType.RELEASE

    val mode: BuildMode = if (BuildConfig.DEBUG) BuildMode.DEBUG else BuildMode.RELEASE
}
