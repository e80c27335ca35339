package app.services.provider

import app.services.abonent.ServicesLoader
import data.flow.SafeFlow

/** The home screen's services use case. */
class ServicesProvider(val servicesLoader: ServicesLoader) {
    fun loadServices() = SafeFlow { servicesLoader.loadServices() }
}
