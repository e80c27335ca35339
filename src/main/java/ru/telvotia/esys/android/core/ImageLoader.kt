package ru.telvotia.esys.android.core

import buildinfo.BuildInfo
import buildinfo.BuildType
import x7.m0_2

/**
 * Built on first access and then reused. That access must come after Deps.init, because the
 * builder reads Deps.app.
 */
val imageLoader: m8.i_2 by lazy { buildImageLoader() }

private fun buildImageLoader(): m8.i_2 {
    val deps = Deps
    return m8.h_2(deps.app).apply {
        d = m8.c_2(
            m0_2.E1(mutableListOf()),
            m0_2.E1(mutableListOf()),
            m0_2.E1(mutableListOf()),
            m0_2.E1(mutableListOf()),
            m0_2.E1(mutableListOf<o8.u_2>().also {
                // Only the fifth list starts with an entry. The other four are empty.
                it.add(o8.u_2())
            })
        )
        // Created once per loader and passed in as the fifth option below.
        val bitmapPool = b9.a_2(100)

        // Copies the current defaults, replacing only the fifth option
        val defaults = b
        b = x8.c_2(
            defaults.a,
            defaults.b,
            defaults.c,
            defaults.d,
            bitmapPool,
            defaults.f,
            defaults.g,
            defaults.h,
            defaults.i,
            defaults.j,
            defaults.k,
            defaults.l,
            defaults.m,
            defaults.n,
            defaults.o
        )

        // Set only for debug builds.
        f = if (BuildInfo.buildType == BuildType.DEBUG) {
            androidx.datastore.preferences.protobuf.h_2().also { it.a = 2 }
        } else {
            null
        }

        c = qe.f_2(
            v8.b_2(deps.app)
                .apply { b = 0.25 }
                .a()
        )
    }.a()
}
