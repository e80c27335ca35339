/*
 * An immutable pair of a connection id and a service id, with value equality, hashing and a
 * readable text form. It carries no serialization annotations or companion.
 */
package zaltarex.dto2;


public final class ConnectZaltarexRequest {

    public final long connectionId;

    public final long serviceId;

    public ConnectZaltarexRequest(long connectionId, long serviceId) {
        this.connectionId = connectionId;
        this.serviceId = serviceId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectZaltarexRequest)) {
            return false;
        }
        ConnectZaltarexRequest connectZaltarexRequest = (ConnectZaltarexRequest) obj;
        return this.connectionId == connectZaltarexRequest.connectionId && this.serviceId == connectZaltarexRequest.serviceId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // connectionId is multiplied by 31 before serviceId is added. For example, ids 1 and 2
        // give 31 + 2 = 33.
        return Long.hashCode(this.serviceId) + (Long.hashCode(this.connectionId) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("ConnectZaltarexRequest(connectionId=").append(this.connectionId).append(", serviceId=").append(this.serviceId).append(")").toString();
    }
}
