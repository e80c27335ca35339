package app.services.provider

import app.services.abonent.ServicesLoader
import data.flow.SafeFlow

/** The home screen's services use case. */
class ServicesProvider(val servicesLoader: ServicesLoader) {
    operator fun invoke() = SafeFlow { servicesLoader.loadServices() }

    fun loadServices() = invoke()
}
