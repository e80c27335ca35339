/*
 * Immutable bundle that sorts an account's services into one slot each for internet, ITV, VoIP,
 * cable TV and installment, plus lists for rent and other services. The single slots may be null
 * when no such service exists, while both lists are checked to be non-null. Updates go through the
 * static copy, which returns a new bundle. ServiceAccount calls it once per service detail and
 * keeps only the last result.
 */
package service;

import java.util.ArrayList;
import java.util.List;


import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMacroServices {
    public final Internet internet;
    public final Itv itv;
    public final Voip voip;
    public final Catv catv;
    public final IxlaVioInstallment installment;
    public final List<CommonIxlaVio> rent;
    public final List<CommonIxlaVio> otherServices;

    /**
     * Empty starting point: every single slot null and both lists empty, which is what
     * ServiceAccount folds its details into.
     */
    public GroupMacroServices() {
        this(null, null, null, null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * Only the two lists are checked for null; each single slot accepts null to mean the service
     * is absent.
     */
    public GroupMacroServices(Internet internet, Itv itv, Voip voip, Catv catv, IxlaVioInstallment ixlaVioInstallment, List rent, List otherServices) {
        Intrinsics.checkNotNullParameter(rent, "rent");
        Intrinsics.checkNotNullParameter(otherServices, "otherServices");
        this.internet = internet;
        this.itv = itv;
        this.voip = voip;
        this.catv = catv;
        this.installment = ixlaVioInstallment;
        this.rent = rent;
        this.otherServices = otherServices;
    }

    /**
     * Each set bit in i keeps the existing field and each clear bit takes the matching argument: 1
     * internet, 2 itv, 4 voip, 8 catv, 16 installment, 32 rent, 64 otherServices. Example: 125 is
     * 1+4+8+16+32+64, so only itv comes from the argument. A clear bit with a null slot argument
     * empties that slot, and a clear list bit with a null list fails the checks below.
     */
    public static GroupMacroServices copy(GroupMacroServices groupMacroServices, Internet internet, Itv itv, Voip voip, Catv catv, IxlaVioInstallment ixlaVioInstallment, List arrayList, List arrayList2, int i) {
        Internet internet2 = (i & 1) != 0 ? groupMacroServices.internet : internet;
        Itv itv2 = (i & 2) != 0 ? groupMacroServices.itv : itv;
        Voip voip2 = (i & 4) != 0 ? groupMacroServices.voip : voip;
        Catv catv2 = (i & 8) != 0 ? groupMacroServices.catv : catv;
        IxlaVioInstallment ixlaVioInstallment2 = (i & 16) != 0 ? groupMacroServices.installment : ixlaVioInstallment;
        List arrayList3 = (i & 32) != 0 ? groupMacroServices.rent : arrayList;
        List arrayList4 = (i & 64) != 0 ? groupMacroServices.otherServices : arrayList2;
        Intrinsics.checkNotNullParameter(arrayList3, "rent");
        Intrinsics.checkNotNullParameter(arrayList4, "otherServices");
        return new GroupMacroServices(internet2, itv2, voip2, catv2, ixlaVioInstallment2, arrayList3, arrayList4);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupMacroServices)) {
            return false;
        }
        GroupMacroServices groupMacroServices = (GroupMacroServices) obj;
        return Intrinsics.areEqual(this.internet, groupMacroServices.internet) && Intrinsics.areEqual(this.itv, groupMacroServices.itv) && Intrinsics.areEqual(this.voip, groupMacroServices.voip) && Intrinsics.areEqual(this.catv, groupMacroServices.catv) && Intrinsics.areEqual(this.installment, groupMacroServices.installment) && Intrinsics.areEqual(this.rent, groupMacroServices.rent) && Intrinsics.areEqual(this.otherServices, groupMacroServices.otherServices);
    }

    public final int hashCode() {
        Internet internet = this.internet;
        int hashCode = (internet == null ? 0 : internet.hashCode()) * 31;
        Itv itv = this.itv;
        int hashCode2 = (hashCode + (itv == null ? 0 : itv.hashCode())) * 31;
        Voip voip = this.voip;
        int hashCode3 = (hashCode2 + (voip == null ? 0 : voip.hashCode())) * 31;
        Catv catv = this.catv;
        int hashCode4 = (hashCode3 + (catv == null ? 0 : catv.hashCode())) * 31;
        IxlaVioInstallment ixlaVioInstallment = this.installment;
        // Null slots count as 0; the fields fold in declaration order with factor 31, rent and
        // then otherServices entering last.
        return this.otherServices.hashCode() + ((hashCode4 + (ixlaVioInstallment != null ? ixlaVioInstallment.hashCode() : 0)) * 31 + this.rent.hashCode()) * 31;
    }

    public final String toString() {
        return "GroupMacroServices(internet=" + this.internet + ", itv=" + this.itv + ", voip=" + this.voip + ", catv=" + this.catv + ", installment=" + this.installment + ", rent=" + this.rent + ", otherServices=" + this.otherServices + ")";
    }
}
