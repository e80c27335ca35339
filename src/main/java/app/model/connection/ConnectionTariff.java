/*
 * Pairs a TariffInfo with its list of macro services and gives the pair value equality over both
 * fields.
 */
package app.model.connection;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionTariff {
    public final TariffInfo info;
    public final List macroServices;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionTariff)) {
            return false;
        }
        ConnectionTariff connectionTariff = (ConnectionTariff) obj;
        if (!Intrinsics.areEqual(this.info, connectionTariff.info) || !Intrinsics.areEqual(this.macroServices, connectionTariff.macroServices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals info.hashCode() * 31 + macroServices.hashCode(), matching equals; the constructor
        // does not check the list, so a null list makes this throw NullPointerException.
        return this.macroServices.hashCode() + (this.info.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConnectionTariff(info=" + this.info + ", macroServices=" + this.macroServices + ")";
    }

    /**
     * The list is declared as ArrayList here but held as List, and it is stored without a copy.
     */
    public ConnectionTariff(TariffInfo tariffInfo, ArrayList list) {
        Intrinsics.checkNotNullParameter(tariffInfo, "info");
        this.info = tariffInfo;
        this.macroServices = list;
    }
}
