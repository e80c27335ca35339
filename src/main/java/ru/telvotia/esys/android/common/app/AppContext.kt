/*
 * Stores the Application; call initContext before reading app, otherwise the lateinit access
 * throws.
 */
package ru.telvotia.esys.android.common.app

import android.app.Application

object AppContext {

    lateinit var app: Application
        private set

    fun initContext(newApp: Application) {
        app = newApp
    }
}
