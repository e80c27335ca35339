/*
 * Account record for services that keeps identifiers, login, billing details, address and
 * coordinates, and at construction folds its list of service details into a GroupMacroServices.
 * The fold routes each detail first by group, through the table in PeriodSwitchMap, then by
 * service type. Each step replaces the whole bundle with a copy that changes one slot or list.
 * toAccount goes the other way, turning this record plus the status fields of an existing
 * Connection into a new Connection whose tariff and service lists are rebuilt from the stored
 * details.
 */
package service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.address.Address;

import app.model.connection.Connection;
import app.model.connection.ConnectionTariff;
import app.model.connection.TariffIxlaVio;

import app.network.NetworkCard;

import app.phone.PhoneNumberData;

import app.service.model.ServiceExtension;
import app.service.model.ZaltarexTvPacketServiceAttributes;

import app.services.IxlaVioDetails;
import app.services.TariffIxlaVioDetails;

import macro.IxlaVio;
import macro.IxlaVioGroup;
import macro.IxlaVioInfo;

import kotlin.collections.CollectionsKt;

import service.attributes.InstallmentIxlaVioAttributes;
import service.attributes.InternetIxlaVioAttributes;
import service.attributes.KtvIxlaVioAttributes;
import service.attributes.IxlaVioAttributes;
import service.attributes.ZaltarexIxlaVioAttributes;
import service.attributes.VoipIxlaVioAttributes;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceAccount {
    public final long accountId;
    public final long customerId;
    public final long contractId;
    public final long addressId;
    public final String login;
    public final long balanceId;
    public final long createdAt;
    public final long updatedAt;
    /**
     * Read by toAccount for the tariff info and macro services; the constructor stores it as
     * given.
     */
    public final TariffDetails billingInfo;
    /**
     * Raw service details kept as given; groupServices is derived from them once at construction
     * and does not follow later changes to this list.
     */
    public final List services;
    /**
     * Accepted as null by the constructor, but toAccount requires it to be non-null.
     */
    public final Address address;
    public final double latitude;
    public final double longitude;
    public final GroupMacroServices groupServices;

    /**
     * Every element of the list must be a IxlaVioDetails. Details are applied in list order,
     * so a later detail overwrites an earlier one in any single-valued slot.
     */
    public ServiceAccount(long j, long j2, long j3, long j4, String str, long j5, long j6, long j7, TariffDetails tariffDetails, ArrayList arrayList, Address address, double d, double d2) {
        // Only login is null-checked; the other references are stored as given.
        Intrinsics.checkNotNullParameter(str, "login");
        this.accountId = j;
        this.customerId = j2;
        this.contractId = j3;
        this.addressId = j4;
        this.login = str;
        this.balanceId = j5;
        this.createdAt = j6;
        this.updatedAt = j7;
        this.billingInfo = tariffDetails;
        this.services = arrayList;
        this.address = address;
        this.latitude = d;
        this.longitude = d2;
        // Starts empty and is replaced by a new copy for each detail; the last copy becomes
        // groupServices.
        GroupMacroServices macroServices = new GroupMacroServices();

        // The cast is unchecked, so an element of another type fails with ClassCastException when
        // the loop reads it.
        for (IxlaVioDetails serviceDetail : (ArrayList<IxlaVioDetails>) arrayList) {
            IxlaVioGroup group = serviceDetail.info.group;
            // Only group ordinal 0 reaches case 1, the ITV branch; every other group falls to the
            // default branch, which switches on type.
            int groupCase = PeriodSwitchMap.$SwitchMap$macro$IxlaVioGroup[group.ordinal()];
            // Shared empty list, used to start new service lists and as the empty id list when
            // attributes are missing.
            List empty = CollectionsKt.emptyList();
            List serviceCosts = serviceDetail.services;
            IxlaVioInfo info = serviceDetail.info;
            IxlaVioAttributes attrs = serviceDetail.attributes;

            switch (groupCase) {
                case 1: {
                    // Null until the first detail of this group has been handled; later details
                    // merge into it.
                    Itv itv = macroServices.itv;
                    switch (info.type) {
                        case ITV: {
                            Itv updatedItv;
                            // Every detail, the first included, adds its packet channels.
                            // Example: costs packet 10, plain, packet 5, packet 3 add 18.
                            int channelCount = 0;
                            Iterator iterator = serviceCosts.iterator();
                            // Services without a TV packet are skipped.
                            while (iterator.hasNext()) {
                                ServiceExtension extension = ((ServiceSource) iterator.next()).definition.extension;
                                // A null extension gives null attributes, which fail instanceof,
                                // so the cast below runs only for TV packet attributes.
                                if (!((extension != null ? extension.attributes : null) instanceof ZaltarexTvPacketServiceAttributes)) {
                                    continue;
                                }
                                channelCount += ((ZaltarexTvPacketServiceAttributes) extension.attributes).numberOfChannels;
                            }
                            // With an existing Itv, this passes its zaltarex services extended
                            // with this detail's items and its channel count plus this detail's;
                            // for example, 40 stored channels and 18 from this detail pass 58.
                            if (itv != null) {
                                ZaltarexIxlaVioAttributes itvAttributes = attrs instanceof ZaltarexIxlaVioAttributes
                                        ? (ZaltarexIxlaVioAttributes) attrs : null;
                                ArrayList itvServices = ServiceItem.addServices(itv.zaltarexServices, serviceDetail);
                                updatedItv = Itv.copy(itv, itvAttributes, itvServices,
                                        itv.zaltarexTVNumberOfChannels + channelCount, null, null, 24);
                            } else {
                                // First Itv, built from this detail alone: its items, its
                                // attributes when they are ZaltarexIxlaVioAttributes, and its
                                // channel count.
                                updatedItv = new Itv(attrs instanceof ZaltarexIxlaVioAttributes
                                        ? (ZaltarexIxlaVioAttributes) attrs : null,
                                        ServiceItem.addServices(empty, serviceDetail), channelCount, null, empty);
                            }
                            // Mask 125 keeps every slot but itv, so only the Itv is swapped.
                            macroServices = GroupMacroServices.copy(macroServices, null, updatedItv,
                                    null, null, null, null, null, 125);
                            break;
                        }
                        // Stores this detail's info and appends it to the additional services.
                        // With no Itv yet, the new one keeps the info and starts its list with
                        // this detail.
                        case TV24H: {
                            macroServices = GroupMacroServices.copy(macroServices, null,
                                    itv != null
                                            ? Itv.copy(itv, null, null, 0, info,
                                                    ServiceItem.addServices(itv.tv24hServices, serviceDetail), 7)
                                            : new Itv(null, empty, 0, info, ServiceItem.addServices(empty, serviceDetail)),
                                    null, null, null, null, null, 125);
                            break;
                        }
                        default: {
                            // Any other type in this group: the detail's items are appended to the
                            // existing zaltarex services, or start a new Itv with no attributes
                            // and zero channels.
                            macroServices = GroupMacroServices.copy(macroServices, null,
                                    itv != null
                                            ? Itv.copy(itv, null, ServiceItem.addServices(itv.zaltarexServices, serviceDetail),
                                                    0, null, null, 29)
                                            : new Itv(null, ServiceItem.addServices(empty, serviceDetail), 0, null, empty),
                                    null, null, null, null, null, 125);
                            break;
                        }
                    }
                    break;
                }
                default: {
                    switch (info.type) {
                        // Rent details accumulate: plus returns a new list with one more
                        // CommonIxlaVio, and mask 95 replaces only rent.
                        case RENT: {
                            macroServices = GroupMacroServices.copy(macroServices, null, null, null,
                                    null, null, CollectionsKt.plus(macroServices.rent, new CommonIxlaVio(serviceDetail)),
                                    null, 95);
                            break;
                        }
                        case CATV: {
                            List tvCards;
                            List copiedCardNumbers;
                            // The attributes must be null or KtvIxlaVioAttributes; any other
                            // type throws ClassCastException.
                            KtvIxlaVioAttributes ktv = (KtvIxlaVioAttributes) attrs;
                            // All items of the detail, used only to pick out the additional
                            // services below.
                            ArrayList detailsList = ServiceItem.addServices(new ArrayList(), serviceDetail);
                            // Without attributes or TV cards the id list is empty, so every item
                            // counts as additional.
                            if (ktv != null && (tvCards = ktv.tvCards) != null) {
                                ArrayList cardNumbers = new ArrayList(
                                        CollectionsKt.collectionSizeOrDefault(tvCards, 10));
                                for (TvCard card : (Iterable<TvCard>) tvCards) {
                                    cardNumbers.add(card.id);
                                }
                                copiedCardNumbers = CollectionsKt.toList(cardNumbers);
                            } else {
                                copiedCardNumbers = empty;
                            }
                            // The same detail's items built again, stored as the Catv's services
                            // list.
                            ArrayList ktvServices = ServiceItem.addServices(empty, serviceDetail);
                            ArrayList additionalServices = new ArrayList();
                            // Keeps the items whose definition id is not a TV card id; for
                            // example, items with ids 1, 2 and 3 and one card with id 2 give
                            // additional items 1 and 3.
                            for (Object obj : (Iterable<?>) detailsList) {
                                ServiceItem item = (ServiceItem) obj;
                                if (!copiedCardNumbers.contains(item.definition.id)) {
                                    additionalServices.add(obj);
                                }
                            }
                            // Mask 119 swaps only the catv slot, so each CATV detail builds a
                            // fresh Catv rather than merging into an earlier one.
                            Catv catvObj = new Catv(ktv, ktvServices, additionalServices);
                            macroServices = GroupMacroServices.copy(macroServices, null, null,
                                    null, catvObj, null, null, null, 119);
                            break;
                        }
                        case VOIP: {
                            List phoneNumbersData;
                            List phoneNumbers;

                            // Attributes of another type count as absent, giving an empty phone
                            // number list rather than an error.
                            VoipIxlaVioAttributes voip = attrs instanceof VoipIxlaVioAttributes
                                    ? (VoipIxlaVioAttributes) attrs : null;
                            if (voip != null && (phoneNumbersData = voip.phoneNumbers) != null) {
                                ArrayList phoneNumbersList = new ArrayList(
                                        CollectionsKt.collectionSizeOrDefault(phoneNumbersData, 10));
                                phoneNumbers = phoneNumbersList;
                                for (PhoneNumberData data : (Iterable<PhoneNumberData>) phoneNumbersData) {
                                    // Only the phoneNumber field of each entry is kept, in the
                                    // same order.
                                    phoneNumbersList.add(data.phoneNumber);
                                }
                            } else {
                                phoneNumbers = empty;
                            }
                            ArrayList voipServices = ServiceItem.addServices(empty, serviceDetail);
                            // Mask 123 swaps only the voip slot.
                            macroServices = GroupMacroServices.copy(
                                    macroServices, null, null, new Voip(phoneNumbers, voipServices),
                                    null, null, null, null, 123);
                            break;
                        }
                        case INSTALLMENT: {
                            List installmentServices;
                            List serviceIds;
                            // The attributes must be null or InstallmentIxlaVioAttributes;
                            // any other type throws ClassCastException.
                            InstallmentIxlaVioAttributes installment = (InstallmentIxlaVioAttributes) attrs;
                            ArrayList detailsList = ServiceItem.addServices(new ArrayList(), serviceDetail);
                            // Missing attributes or a missing installment list leave the id list
                            // empty, so every item becomes additional.
                            if (installment != null && (installmentServices = installment.installments) != null) {
                                ArrayList ids = new ArrayList(
                                        CollectionsKt.collectionSizeOrDefault(installmentServices, 10));
                                serviceIds = ids;
                                for (Installment installmentService : (Iterable<Installment>) installmentServices) {
                                    // Ids are boxed as Long so that contains below matches them by
                                    // equals against each item's definition id; for example,
                                    // installments 7 and 9 with items 7 and 8 leave item 8 as
                                    // additional.
                                    ids.add(Long.valueOf(installmentService.id));
                                }
                            } else {
                                serviceIds = empty;
                            }
                            ArrayList installmentItems = ServiceItem.addServices(empty, serviceDetail);
                            ArrayList additionalServices = new ArrayList();
                            for (Object obj : (Iterable<?>) detailsList) {
                                ServiceItem item = (ServiceItem) obj;
                                if (!serviceIds.contains(item.definition.id)) {
                                    additionalServices.add(obj);
                                }
                            }
                            // Mask 111 swaps only the installment slot; the attributes passed may
                            // be null.
                            macroServices = GroupMacroServices.copy(macroServices, null, null, null,
                                    null, new IxlaVioInstallment(installment, installmentItems, additionalServices),
                                    null, null, 111);
                            break;
                        }
                        case INTERNET: {
                            InternetIxlaVioAttributes internet = attrs instanceof InternetIxlaVioAttributes
                                    ? (InternetIxlaVioAttributes) attrs : null;
                            // A detail without internet attributes is skipped entirely and leaves
                            // any earlier Internet in place.
                            if (internet == null) {
                                continue;
                            }
                            // speedDay and speedNight become the Internet's first two values.
                            long downloadSpeed = internet.speedDay;
                            long uploadSpeed = internet.speedNight;
                            Iterable networkCards = internet.networkCards;
                            ArrayList cards = new ArrayList(CollectionsKt.collectionSizeOrDefault(networkCards, 10));
                            // Each network card is paired with the first service cost whose id
                            // equals the card's serviceId, a linear search per card.
                            for (NetworkCard card : (Iterable<NetworkCard>) networkCards) {
                                Iterator iterator = serviceCosts.iterator();
                                Object found;
                                long costId;
                                Long cardCostId;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    costId = ((ServiceSource) found).id;
                                    cardCostId = card.serviceId;
                                } while (cardCostId == null || costId != cardCostId.longValue());
                                ServiceSource matchedCost = (ServiceSource) found;
                                ServiceItem priceInfo;
                                if (matchedCost != null) {
                                    // The match is rebuilt from its cost, id and definition with
                                    // the flag set to true.
                                    priceInfo = new ServiceItem(matchedCost.cost, matchedCost.id, matchedCost.definition, true);
                                } else {
                                    // No matching cost leaves the card without price info, but the
                                    // card is still listed.
                                    priceInfo = null;
                                }
                                cards.add(new NetworkCardItem(card, priceInfo));
                            }
                            // Mask 126 swaps only the internet slot, so a later internet detail
                            // replaces this one.
                            macroServices = GroupMacroServices.copy(macroServices,
                                    new Internet(downloadSpeed, uploadSpeed, cards), null, null, null, null, null, null, 126);
                            break;
                        }
                        default: {
                            // Details of any other type accumulate in otherServices; mask 63
                            // replaces only that list.
                            macroServices = GroupMacroServices.copy(macroServices, null, null, null,
                                    null, null, null,
                                    CollectionsKt.plus(macroServices.otherServices, new CommonIxlaVio(serviceDetail)), 63);
                            break;
                        }
                    }
                    break;
                }
            }
        }
        this.groupServices = macroServices;
    }

    /**
     * Builds a new Connection from this account's ids, login, address, coordinates, tariff and
     * service details, taking only isActive, isBlocked, paymentDate and credit from the given
     * connection.
     */
    public final Connection toAccount(Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "source");
        long j = this.accountId;
        long j2 = this.customerId;
        long j3 = this.contractId;
        long j4 = this.addressId;
        long j5 = this.balanceId;
        long j6 = this.createdAt;
        long j7 = this.updatedAt;
        TariffDetails tariffDetails = this.billingInfo;
        Iterable iterable = tariffDetails.macroServices;
        // One TariffIxlaVio per tariff macro service, in order: its tariff services are converted
        // to ServiceItem, while its additional services are copied item for item into a new list.
        ArrayList invoke = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TariffIxlaVioDetails tariffIxlaVioDetails : (Iterable<TariffIxlaVioDetails>) iterable) {
            Iterable iterable2 = tariffIxlaVioDetails.tariffServices;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (ServiceSource serviceCost : (Iterable<ServiceSource>) iterable2) {
                arrayList.add(new ServiceItem(serviceCost));
            }
            Iterable iterable3 = tariffIxlaVioDetails.additionalServices;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
            for (ServiceItem priceInfo : (Iterable<ServiceItem>) iterable3) {
                arrayList2.add(priceInfo);
            }
            invoke.add(new TariffIxlaVio(tariffIxlaVioDetails.info, arrayList, arrayList2));
        }
        // The tariff info passes through unchanged, paired with the converted list.
        ConnectionTariff tariff = new ConnectionTariff(tariffDetails.info, invoke);
        // The account's own service details become IxlaVio entries, converted the same way.
        Iterable iterable5 = this.services;
        ArrayList invoke2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
        for (IxlaVioDetails ixlaVioDetails : (Iterable<IxlaVioDetails>) iterable5) {
            Iterable iterable6 = ixlaVioDetails.services;
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable6, 10));
            for (ServiceSource serviceCost2 : (Iterable<ServiceSource>) iterable6) {
                arrayList3.add(new ServiceItem(serviceCost2));
            }
            invoke2.add(new IxlaVio(ixlaVioDetails.info, arrayList3));
        }
        double d = this.latitude;
        double d2 = this.longitude;
        // These status fields come from the source connection because this record has no fields
        // for them.
        boolean z = connection.isActive;
        boolean z2 = connection.isBlocked;
        Long l = connection.paymentDate;
        double d3 = connection.credit;
        String str = this.login;
        Intrinsics.checkNotNullParameter(str, "login");
        Address address = this.address;
        // A null address accepted at construction fails here, before the Connection is built.
        Intrinsics.checkNotNullParameter(address, "address");
        return new Connection(j, j2, j3, j4, str, j5, j6, j7, z, z2, tariff, invoke2, address, d, d2, l, d3);
    }
}
