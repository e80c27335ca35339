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

import app.service.model.ServiceAttributes;
import app.service.model.ServiceExtension;
import app.service.model.ZaltarexTvPacketServiceAttributes;

import app.services.IxlaVioDetails;
import app.services.TariffIxlaVioDetails;

import costinfo.ServiceCostInfo;

import macro.IxlaVio;
import macro.IxlaVioGroup;
import macro.IxlaVioInfo;

import lists.ListBuilders;

import costs.PriceInfo;
import costs.ServiceCost;

import collections.CollectionOperations;
import collections.CollectionUtils;
import collections.EmptyTypeArgs;

import service.attributes.InstallmentIxlaVioAttributes;
import service.attributes.InternetIxlaVioAttributes;
import service.attributes.KtvIxlaVioAttributes;
import service.attributes.IxlaVioAttributes;
import service.attributes.ZaltarexIxlaVioAttributes;
import service.attributes.VoipIxlaVioAttributes;

import runtime.Intrinsics;

import tv.TvCard;

/**
 * Account record whose macro-service details are sorted once, at construction, into a
 * GroupMacroServices.
 */
public final class ServiceAccount {
    public final long accountId;
    public final long customerId;
    public final long contractId;
    public final long addressId;
    public final String login;
    public final long balanceId;
    public final long createdAt;
    public final long updatedAt;
    public final TariffDetails billingInfo;
    public final List services;
    public final Address address;
    public final double latitude;
    public final double longitude;
    public final GroupMacroServices groupServices;

    /**
     * Every element of the list must be a IxlaVioDetails. Details are applied in list order,
     * so a later detail overwrites an earlier one in any single-valued slot.
     */
    public ServiceAccount(long j, long j2, long j3, long j4, String str, long j5, long j6, long j7, TariffDetails tariffDetails, ArrayList arrayList, Address address, double d, double d2) {
        Intrinsics.checkParam(str, "login");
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
        // Starts from the empty grouping; each detail then replaces one slot or extends one list
        // through copy$default.
        GroupMacroServices macroServices = new GroupMacroServices();

        for (IxlaVioDetails serviceDetail : (ArrayList<IxlaVioDetails>) arrayList) {
            IxlaVioGroup group = serviceDetail.info.group;
            // Group ordinal 0 yields case 1, the Itv branch. Every other group falls through to
            // the default branch and is routed by type ordinal.
            int groupCase = PeriodSwitchMap.$SwitchMap$macro$IxlaVioGroup[group.ordinal()];
            List empty = EmptyTypeArgs.empty;
            List serviceCosts = serviceDetail.services;
            IxlaVioInfo info = serviceDetail.info;
            IxlaVioAttributes attrs = serviceDetail.attributes;

            switch (groupCase) {
                case 1: {
                    Itv itv = macroServices.itv;
                    switch (info.type.ordinal()) {
                        // Packet details fill Itv services and accumulate the channel count.
                        case 17: {
                            Itv updatedItv;
                            // On the first such detail the count starts at 0; only later details
                            // add their packet channels.
                            if (itv != null) {
                                ZaltarexIxlaVioAttributes itvAttributes = attrs instanceof ZaltarexIxlaVioAttributes
                                        ? (ZaltarexIxlaVioAttributes) attrs : null;
                                ArrayList itvServices = ListBuilders.append(itv.services, serviceDetail);
                                Iterator iterator = serviceCosts.iterator();
                                // The channel count starts over whenever a service without a TV packet is met.
                                countLoop:
                                while (true) {
                                    // Only packets after the last non-packet cost are counted.
                                    // Example: costs packet 10, plain, packet 5, packet 3 add 8. A
                                    // list ending in a plain cost adds 0.
                                    int channelCount = 0;
                                    while (iterator.hasNext()) {
                                        ServiceExtension extension = ((ServiceCost) iterator.next()).info.extension;
                                        if (!((extension != null ? extension.attributes : null) instanceof ZaltarexTvPacketServiceAttributes)) {
                                            continue countLoop;
                                        }
                                        ServiceAttributes serviceAttributes = extension.attributes;
                                        ZaltarexTvPacketServiceAttributes packet;
                                        if (serviceAttributes instanceof ZaltarexTvPacketServiceAttributes) {
                                            packet = (ZaltarexTvPacketServiceAttributes) serviceAttributes;
                                        } else {
                                            packet = null;
                                        }
                                        channelCount += packet != null ? packet.channelCount : 0;
                                    }
                                    updatedItv = Itv.copy$default(itv, itvAttributes, itvServices,
                                            itv.channelCount + channelCount, null, null, 24);
                                    break;
                                }
                            } else {
                                updatedItv = new Itv(attrs instanceof ZaltarexIxlaVioAttributes
                                        ? (ZaltarexIxlaVioAttributes) attrs : null,
                                        ListBuilders.append(empty, serviceDetail), 0, null, empty);
                            }
                            // Mask 125 replaces only the itv slot.
                            macroServices = GroupMacroServices.copy$default(macroServices, null, updatedItv,
                                    null, null, null, null, null, 125);
                            break;
                        }
                        // Stores this detail's info and appends it to the additional services.
                        // With no Itv yet, the new one keeps only the info and the detail is added
                        // to no list.
                        case 22: {
                            macroServices = GroupMacroServices.copy$default(macroServices, null,
                                    itv != null
                                            ? Itv.copy$default(itv, null, null, 0, info,
                                                    ListBuilders.append(itv.additionalServices, serviceDetail), 7)
                                            : new Itv(null, empty, 0, info, empty),
                                    null, null, null, null, null, 125);
                            break;
                        }
                        // Any other type in this group is appended to the Itv services; with no
                        // Itv yet, the channel count starts at 0.
                        default: {
                            macroServices = GroupMacroServices.copy$default(macroServices, null,
                                    itv != null
                                            ? Itv.copy$default(itv, null, ListBuilders.append(itv.services, serviceDetail),
                                                    0, null, null, 29)
                                            : new Itv(null, ListBuilders.append(empty, serviceDetail), 0, null, empty),
                                    null, null, null, null, null, 125);
                            break;
                        }
                    }
                    break;
                }
                // Single slots are overwritten by each matching detail, while rent and
                // otherServices accumulate every matching detail.
                default: {
                    switch (info.type.ordinal()) {
                        // Mask 95 replaces only rent, which is extended with this detail.
                        case 4: {
                            macroServices = GroupMacroServices.copy$default(macroServices, null, null, null,
                                    null, null, CollectionOperations.plus(new CommonIxlaVio(serviceDetail), macroServices.rent),
                                    null, 95);
                            break;
                        }
                        case 6: {
                            List tvCards;
                            List copiedCardNumbers;
                            // The attributes must be null or KtvIxlaVioAttributes; any other
                            // type throws ClassCastException.
                            KtvIxlaVioAttributes ktv = (KtvIxlaVioAttributes) attrs;
                            ArrayList detailsList = ListBuilders.append(new ArrayList(), serviceDetail);
                            if (ktv != null && (tvCards = ktv.tvCards) != null) {
                                ArrayList cardNumbers = new ArrayList(
                                        CollectionUtils.sizeOrDefault(tvCards, 10));
                                for (TvCard card : (Iterable<TvCard>) tvCards) {
                                    cardNumbers.add(card.cardNumber);
                                }
                                copiedCardNumbers = CollectionUtils.copyToList(cardNumbers);
                            } else {
                                copiedCardNumbers = empty;
                            }
                            ArrayList ktvServices = ListBuilders.append(empty, serviceDetail);
                            ArrayList additionalServices = new ArrayList();
                            for (Object obj : (Iterable<?>) detailsList) {
                                ServiceItem item = (ServiceItem) obj;
                                if (!copiedCardNumbers.contains(item.definition.id)) {
                                    additionalServices.add(obj);
                                }
                            }
                            // Mask 119 replaces only catv, so a second CATV detail overwrites the
                            // first.
                            Catv catvObj = new Catv(ktv, ktvServices, additionalServices);
                            macroServices = GroupMacroServices.copy$default(macroServices, null, null,
                                    null, catvObj, null, null, null, 119);
                            break;
                        }
                        case 12: {
                            List phoneNumbersData;
                            List phoneNumbers;

                            // Attributes of another type, or a null phone list, give an empty
                            // number list.
                            VoipIxlaVioAttributes voip = attrs instanceof VoipIxlaVioAttributes
                                    ? (VoipIxlaVioAttributes) attrs : null;
                            if (voip != null && (phoneNumbersData = voip.phoneNumbers) != null) {
                                ArrayList phoneNumbersList = new ArrayList(
                                        CollectionUtils.sizeOrDefault(phoneNumbersData, 10));
                                phoneNumbers = phoneNumbersList;
                                for (PhoneNumberData data : (Iterable<PhoneNumberData>) phoneNumbersData) {
                                    phoneNumbersList.add(data.phoneNumber);
                                }
                            } else {
                                phoneNumbers = empty;
                            }
                            ArrayList voipServices = ListBuilders.append(empty, serviceDetail);
                            // Mask 123 replaces only voip.
                            macroServices = GroupMacroServices.copy$default(
                                    macroServices, null, null, new Voip(phoneNumbers, voipServices),
                                    null, null, null, null, 123);
                            break;
                        }
                        case 16: {
                            List installmentServices;
                            List serviceIds;
                            // The attributes must be null or InstallmentIxlaVioAttributes;
                            // any other type throws ClassCastException.
                            InstallmentIxlaVioAttributes installment = (InstallmentIxlaVioAttributes) attrs;
                            ArrayList detailsList = ListBuilders.append(new ArrayList(), serviceDetail);
                            if (installment != null && (installmentServices = installment.services) != null) {
                                ArrayList ids = new ArrayList(
                                        CollectionUtils.sizeOrDefault(installmentServices, 10));
                                serviceIds = ids;
                                for (InstallmentService installmentService : (Iterable<InstallmentService>) installmentServices) {
                                    ids.add(Long.valueOf(installmentService.serviceId));
                                }
                            } else {
                                serviceIds = empty;
                            }
                            ArrayList installmentItems = ListBuilders.append(empty, serviceDetail);
                            ArrayList additionalServices = new ArrayList();
                            for (Object obj : (Iterable<?>) detailsList) {
                                ServiceItem item = (ServiceItem) obj;
                                if (!serviceIds.contains(item.definition.id)) {
                                    additionalServices.add(obj);
                                }
                            }
                            // Mask 111 replaces only the installment slot.
                            macroServices = GroupMacroServices.copy$default(macroServices, null, null, null,
                                    null, new IxlaVioInstallment(installment, installmentItems, additionalServices),
                                    null, null, 111);
                            break;
                        }
                        case 9: {
                            InternetIxlaVioAttributes internet = attrs instanceof InternetIxlaVioAttributes
                                    ? (InternetIxlaVioAttributes) attrs : null;
                            // Without internet attributes the detail is skipped and the grouping
                            // is left unchanged.
                            if (internet == null) {
                                continue;
                            }
                            long downloadSpeed = internet.downloadSpeed;
                            long uploadSpeed = internet.uploadSpeed;
                            Iterable networkCards = internet.networkCards;
                            ArrayList cards = new ArrayList(CollectionUtils.sizeOrDefault(networkCards, 10));
                            // Each network card is paired with the first service cost whose id
                            // equals its serviceCostId.
                            for (NetworkCard card : (Iterable<NetworkCard>) networkCards) {
                                Iterator iterator = serviceCosts.iterator();
                                Object found;
                                long costId;
                                Long cardCostId;
                                // A card with a null serviceCostId, or with no matching cost, gets
                                // a null price.
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    costId = ((ServiceCost) found).id;
                                    cardCostId = card.serviceCostId;
                                } while (cardCostId == null || costId != cardCostId.longValue());
                                ServiceCost matchedCost = (ServiceCost) found;
                                PriceInfo priceInfo;
                                if (matchedCost != null) {
                                    priceInfo = new PriceInfo(matchedCost.cost, matchedCost.id, matchedCost.info, true);
                                } else {
                                    priceInfo = null;
                                }
                                cards.add(new NetworkCardItem(card, priceInfo));
                            }
                            // Mask 126 replaces only internet, so a later internet detail
                            // overwrites it.
                            macroServices = GroupMacroServices.copy$default(macroServices,
                                    new Internet(downloadSpeed, uploadSpeed, cards), null, null, null, null, null, null, 126);
                            break;
                        }
                        // Mask 63 replaces only otherServices, extended with this detail.
                        default: {
                            macroServices = GroupMacroServices.copy$default(macroServices, null, null, null,
                                    null, null, null,
                                    CollectionOperations.plus(new CommonIxlaVio(serviceDetail), macroServices.otherServices), 63);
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
     * Builds a Connection from this account's fields, taking the active, blocked, payment date and
     * credit values from the source.
     */
    public final Connection toAccount(Connection connection) {
        Intrinsics.checkParam(connection, "source");
        long j = this.accountId;
        long j2 = this.customerId;
        long j3 = this.contractId;
        long j4 = this.addressId;
        long j5 = this.balanceId;
        long j6 = this.createdAt;
        long j7 = this.updatedAt;
        TariffDetails tariffDetails = this.billingInfo;
        // Each tariff macro service keeps its info, with tariff services and additional services
        // both converted to ServiceCostInfo in order.
        Iterable iterable = tariffDetails.macroServices;
        ArrayList invoke = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        for (TariffIxlaVioDetails tariffIxlaVioDetails : (Iterable<TariffIxlaVioDetails>) iterable) {
            Iterable iterable2 = tariffIxlaVioDetails.tariffServices;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
            for (ServiceCost serviceCost : (Iterable<ServiceCost>) iterable2) {
                arrayList.add(new ServiceCostInfo(serviceCost.id, serviceCost.cost, new costinfo.ServiceInfo(serviceCost.info.id, serviceCost.info.title, serviceCost.info.description, serviceCost.info.serviceId, serviceCost.info.createdBy, serviceCost.info.attributes)));
            }
            Iterable iterable3 = tariffIxlaVioDetails.additionalServices;
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable3, 10));
            for (PriceInfo priceInfo : (Iterable<PriceInfo>) iterable3) {
                arrayList2.add(new ServiceCostInfo(priceInfo.id, priceInfo.cost, new costinfo.ServiceInfo(priceInfo.info.id, priceInfo.info.title, priceInfo.info.description, priceInfo.info.serviceId, priceInfo.info.createdBy, priceInfo.info.attributes)));
            }
            invoke.add(new TariffIxlaVio(tariffIxlaVioDetails.info, arrayList, arrayList2));
        }
        ConnectionTariff tariff = new ConnectionTariff(tariffDetails.info, invoke);
        // The account's own service details become IxlaVio entries, converted the same way.
        Iterable iterable5 = this.services;
        ArrayList invoke2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable5, 10));
        for (IxlaVioDetails ixlaVioDetails : (Iterable<IxlaVioDetails>) iterable5) {
            Iterable iterable6 = ixlaVioDetails.services;
            ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(iterable6, 10));
            for (ServiceCost serviceCost2 : (Iterable<ServiceCost>) iterable6) {
                arrayList3.add(new ServiceCostInfo(serviceCost2.id, serviceCost2.cost, new costinfo.ServiceInfo(serviceCost2.info.id, serviceCost2.info.title, serviceCost2.info.description, serviceCost2.info.serviceId, serviceCost2.info.createdBy, serviceCost2.info.attributes)));
            }
            invoke2.add(new IxlaVio(ixlaVioDetails.info, arrayList3));
        }
        double d = this.latitude;
        double d2 = this.longitude;
        boolean z = connection.isActive;
        boolean z2 = connection.isBlocked;
        Long l = connection.paymentDate;
        double d3 = connection.credit;
        String str = this.login;
        // Login and address are checked only here, so a null address fails at conversion rather
        // than at construction.
        Intrinsics.checkParam(str, "login");
        Address address = this.address;
        Intrinsics.checkParam(address, "address");
        return new Connection(j, j2, j3, j4, str, j5, j6, j7, z, z2, tariff, invoke2, address, d, d2, l, d3);
    }
}
