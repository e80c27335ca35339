package app.connection

import kotlinx.serialization.json.Json

/** The settings of the app's API Json (ClientConfigurator id 0). */
internal val apiJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    isLenient = true
    encodeDefaults = true
}
