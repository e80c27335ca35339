/*
 * Service attributes carrying only a channel count. Two instances are equal exactly when their
 * counts match, and the hash is the count's own integer hash.
 */
package app.service.model;


public final class CaTvServiceAttributes implements ServiceAttributes {
    public final int numberOfChannels;

    public CaTvServiceAttributes(int numberOfChannels) {
        this.numberOfChannels = numberOfChannels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaTvServiceAttributes)) {
            return false;
        }
        CaTvServiceAttributes caTvServiceAttributes = (CaTvServiceAttributes) obj;
        return this.numberOfChannels == caTvServiceAttributes.numberOfChannels;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.numberOfChannels);
    }

    @Override
    public final String toString() {
        // The printed label spells the type as CaTVServiceAttributes, so searches in log output
        // must use that spelling.
        return new StringBuilder("CaTVServiceAttributes(numberOfChannels=").append(this.numberOfChannels).append(")").toString();
    }
}
