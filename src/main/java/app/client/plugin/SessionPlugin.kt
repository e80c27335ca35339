/*
 * Defines a client plugin that builds its settings and then installs a session and nested plugins.
 * create makes a fresh config from createConfiguration, applies the caller's block and wraps the
 * result with the key and sessionProducer. install runs plugin.configure on a new
 * SessionPluginBuilder first, because the session and the entries to install are read from the
 * builder only after that.
 */
package app.client.plugin

import app.flow.ClientPlugin
import httpclient.HttpClient
import managedmap.AttributeKey
import typeinfo.TypeInfo
import kotlin.reflect.typeOf

public class SessionPlugin<TConfig : Any>(
    name: String,
    public val createConfiguration: () -> TConfig,
    private val sessionProducer: SessionPluginBuilder<TConfig>.() -> Unit
) : ClientPlugin<TConfig, SessionPluginConfig<TConfig>> {

    /**
     * Keyed by the plugin name; if typeOf throws, the TypeInfo keeps only the raw
     * SessionPluginConfig class.
     */
    override val key: AttributeKey<SessionPluginConfig<TConfig>> =
        AttributeKey(
            name,
            TypeInfo(
                SessionPluginConfig::class,
                runCatching { typeOf<SessionPluginConfig<TConfig>>() }.getOrNull()
            )
        )

    override fun install(
        scope: HttpClient,
        plugin: SessionPluginConfig<TConfig>
    ) {
        val builder = SessionPluginBuilder(
            plugin.key,
            scope,
            plugin.config
        )
        plugin.configure(builder)
        plugin.session = builder.session
        builder.entries.forEach {
            it.plugin.install(scope, it.config)
        }
    }

    override fun create(block: TConfig.() -> Unit): SessionPluginConfig<TConfig> {
        val configuration = createConfiguration()
        block(configuration)
        return SessionPluginConfig(key, configuration, sessionProducer)
    }
}
