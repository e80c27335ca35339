/*
 * Describes one extension of a service: id, title, optional description, service id, creator id,
 * optional attributes and service type. attributes can hold any ServiceAttributes implementation,
 * such as the channel-count or image-carrying ones. That object's own equals and hashCode feed
 * into this class's equality and hash.
 */
package app.service.model;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceExtension {
    public final ServiceAttributes attributes;
    public final long createdBy;
    public final String description;
    public final long id;
    public final String title;
    public final ServiceType serviceType;
    public final long serviceId;

    /**
     * title and serviceType throw when null; description and attributes may be null.
     */
    public ServiceExtension(long id, String title, String description, long serviceId, long createdBy, ServiceAttributes attributes, ServiceType serviceType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        this.id = id;
        this.title = title;
        this.description = description;
        this.serviceId = serviceId;
        this.createdBy = createdBy;
        this.attributes = attributes;
        this.serviceType = serviceType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceExtension)) {
            return false;
        }
        ServiceExtension serviceExtension = (ServiceExtension) obj;
        return this.id == serviceExtension.id && Intrinsics.areEqual(this.title, serviceExtension.title) && Intrinsics.areEqual(this.description, serviceExtension.description) && this.serviceId == serviceExtension.serviceId && this.createdBy == serviceExtension.createdBy && Intrinsics.areEqual(this.attributes, serviceExtension.attributes) && this.serviceType == serviceExtension.serviceType;
    }

    public final int hashCode() {
        int combine = (Long.hashCode(this.id) * 31 + this.title.hashCode()) * 31;
        String description = this.description;
        // Chains id, title, description, serviceId, createdBy, attributes and serviceType with
        // multiplier 31, in the same order as equals. A null description or attributes counts as
        // 0.
        return this.serviceType.hashCode() + (((this.attributes == null ? 0 : this.attributes.hashCode()) + (((combine + (description == null ? 0 : description.hashCode())) * 31 + Long.hashCode(this.serviceId)) * 31 + Long.hashCode(this.createdBy)) * 31) * 31);
    }

    public final String toString() {
        return "ServiceExtension(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", serviceId=" + this.serviceId + ", createdBy=" + this.createdBy + ", attributes=" + this.attributes + ", serviceType=" + this.serviceType + ")";
    }
}
