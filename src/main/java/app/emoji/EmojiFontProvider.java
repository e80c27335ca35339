/*
 * Passes a metadata loader up to EmojiConfig and keeps one static SharedConfig shared by all
 * instances.
 */
package app.emoji;

import support.SharedConfig;

public final class EmojiFontProvider extends EmojiConfig {

    public static final SharedConfig defaultCache = new SharedConfig(14);

    public EmojiFontProvider(MetadataLoader metadataLoader) {
        super(metadataLoader);
    }
}
