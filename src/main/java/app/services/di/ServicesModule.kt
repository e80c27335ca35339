package app.services.di

import app.di.ComponentFactory
import app.services.abonent.ServicesLoader
import app.services.provider.ServicesProvider

/** The home screen's services: the loader and its use case. */
object ServicesModule {
    val servicesLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(20)() as ServicesLoader }

    val servicesHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(21)() as ServicesProvider }
}
