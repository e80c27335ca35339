/*
 * Immutable description of a tariff: two ids, a required name, an optional description, a cost,
 * optional day and night speeds and an optional label. equals and hashCode both cover all eight
 * fields, with description, the speeds and label allowed to be null.
 */
package app.model.connection;




import kotlin.jvm.internal.Intrinsics;

public final class TariffInfo {
    public final double cost;
    public final String description;
    public final long id;
    public final TariffLabel label;
    public final String name;
    public final Integer speedDay;
    public final Integer speedNight;
    public final long tariffId;

    public TariffInfo(long id, long tariffId, String name, String description, double cost, Integer speedDay, Integer speedNight, TariffLabel label) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.tariffId = tariffId;
        this.name = name;
        this.description = description;
        this.cost = cost;
        this.speedDay = speedDay;
        this.speedNight = speedNight;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TariffInfo)) {
            return false;
        }
        TariffInfo tariffInfo = (TariffInfo) obj;
        // The two ids are compared first, so differing ids reject before any string comparison.
        if (this.id != tariffInfo.id || this.tariffId != tariffInfo.tariffId) {
            return false;
        }
        // cost uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, in line with
        // Double.hashCode below.
        if (!Intrinsics.areEqual(this.name, tariffInfo.name) || !Intrinsics.areEqual(this.description, tariffInfo.description) || Double.compare(this.cost, tariffInfo.cost) != 0) {
            return false;
        }
        // label is compared by reference with ==, not equals; speeds are compared as boxed Integer
        // values, so a null speed only matches another null.
        if (Intrinsics.areEqual(this.speedDay, tariffInfo.speedDay) && Intrinsics.areEqual(this.speedNight, tariffInfo.speedNight) && this.label == tariffInfo.label) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        result = (result + Long.hashCode(this.tariffId)) * 31;
        // name is hashed directly because the constructor rejects a null name; the nullable fields
        // below contribute 0 when null.
        result = (result + this.name.hashCode()) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + Double.hashCode(this.cost)) * 31;
        Integer speedDay = this.speedDay;
        result = (result + (speedDay == null ? 0 : speedDay.hashCode())) * 31;
        Integer speedNight = this.speedNight;
        result = (result + (speedNight == null ? 0 : speedNight.hashCode())) * 31;
        TariffLabel tariffLabel = this.label;
        return result + (tariffLabel == null ? 0 : tariffLabel.hashCode());
    }

    @Override
    public final String toString() {
        return "TariffInfo(id=" + this.id + ", tariffId=" + this.tariffId + ", name=" + this.name + ", description=" + this.description + ", cost=" + this.cost + ", speedDay=" + this.speedDay + ", speedNight=" + this.speedNight + ", label=" + this.label + ")";
    }
}
