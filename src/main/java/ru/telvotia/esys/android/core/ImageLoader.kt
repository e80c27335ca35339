package ru.telvotia.esys.android.core

import android.util.Log
import buildinfo.BuildInfo
import buildinfo.BuildType
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.memory.MemoryCache
import coil.util.DebugLogger

/**
 * Built on first access and then reused. That access must come after Deps.init, because the
 * builder reads Deps.app.
 */
val imageLoader: ImageLoader by lazy { buildImageLoader() }

private fun buildImageLoader(): ImageLoader {
    val deps = Deps
    return ImageLoader.Builder(deps.app).apply {
        components {
            // Only the decoders get an entry, the video frame decoder. Interceptors, mappers,
            // keyers and fetchers stay as they are.
            add(VideoFrameDecoder.Factory())
        }
        // The defaults are kept, only the transition becomes a 100 ms crossfade.
        crossfade(100)

        // Set only for debug builds.
        logger(
            if (BuildInfo.buildType == BuildType.DEBUG) {
                DebugLogger(Log.VERBOSE)
            } else {
                null
            }
        )

        memoryCache(
            MemoryCache.Builder(deps.app)
                .maxSizePercent(0.25)
                .build()
        )
    }.build()
}
