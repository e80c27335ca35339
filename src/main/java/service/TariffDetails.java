/*
 * Groups the macro service entries of a tariff into one GroupMacroServices value, computed once in
 * the constructor and kept as state. Entries are read in list order; each one produces a copy of
 * the accumulator that changes only the slot for its group and type. Group ordinal 0 merges every
 * entry into a single Itv, rent and other types append to lists, while CATV, VoIP, installment and
 * internet entries set their slot outright, so the last such entry wins. Only info and
 * macroServices take part in equals, hashCode and toString.
 */
package service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model.connection.TariffInfo;
import app.network.NetworkCard;
import app.phone.PhoneNumberData;
import app.service.model.ServiceExtension;
import app.service.model.ZaltarexTvPacketServiceAttributes;
import app.services.TariffIxlaVioDetails;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import macro.IxlaVioGroup;
import macro.IxlaVioInfo;
import service.attributes.InstallmentIxlaVioAttributes;
import service.attributes.InternetIxlaVioAttributes;
import service.attributes.KtvIxlaVioAttributes;
import service.attributes.IxlaVioAttributes;
import service.attributes.ZaltarexIxlaVioAttributes;
import service.attributes.VoipIxlaVioAttributes;

public final class TariffDetails {

    public final TariffInfo info;

    /**
     * Must be non-null; it is iterated in the constructor and hashed.
     */
    public final List<TariffIxlaVioDetails> macroServices;

    /**
     * Derived from macroServices during construction and never changed afterwards.
     */
    public final GroupMacroServices state;

    public TariffDetails(TariffInfo info, List<TariffIxlaVioDetails> macroServices) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
        this.macroServices = macroServices;
        // Starts from an empty GroupMacroServices and is replaced, never mutated, by each copy
        // call below.
        GroupMacroServices groupMacroServices = new GroupMacroServices();
        Iterator<TariffIxlaVioDetails> it = macroServices.iterator();
        while (it.hasNext()) {
            TariffIxlaVioDetails next = it.next();
            IxlaVioGroup ixlaVioGroup = next.info.group;
            // Routing depends on the declaration order of IxlaVioGroup: the group at ordinal 0
            // goes to the ITV branch and every other group to the second switch.
            boolean isItvGroup = ixlaVioGroup.ordinal() == 0;
            // An immutable empty list reused as a starting point; addServices copies it, so
            // appending never touches it.
            List emptyList = CollectionsKt.emptyList();
            IxlaVioInfo ixlaVioInfo = next.info;
            IxlaVioAttributes attributes = next.attributes;
            if (isItvGroup) {
                // The first group collects the ITV services, split further by type ordinal
                switch (ixlaVioInfo.type) {
                    case ITV: {
                        // Zaltarex: attributes, services and the channel count of its TV packets
                        Itv itv = groupMacroServices.itv;
                        Itv newItv;
                        // Counts only this entry's packets; the total from earlier ITV entries is
                        // added when merging.
                        int numberOfChannels = 0;
                        // Only tariff services whose definition extension carries Zaltarex
                        // TV packet attributes add channels; all others are skipped. For
                        // example, packets of 100 and 50 channels add 150 to the running
                        // count.
                        for (Object tariffService : (Iterable) next.tariffServices) {
                            ServiceExtension extension = ((ServiceSource) tariffService).definition.extension;
                            // A null extension or null attributes also fail the instanceof test,
                            // so such services are skipped without error.
                            if (!((extension != null ? extension.attributes : null) instanceof ZaltarexTvPacketServiceAttributes)) {
                                continue;
                            }
                            numberOfChannels += ((ZaltarexTvPacketServiceAttributes) extension.attributes).numberOfChannels;
                        }
                        if (itv != null) {
                            // Non-Zaltarex attributes become null. Mask 24 does not keep bit 1,
                            // so this always replaces the earlier attributes.
                            ZaltarexIxlaVioAttributes zaltarex = attributes instanceof ZaltarexIxlaVioAttributes ? (ZaltarexIxlaVioAttributes) attributes : null;
                            // Appends this entry's tariff services, marked connected, and then its
                            // additional services after the Zaltarex services gathered so far.
                            ArrayList services = ServiceItem.addServices(itv.zaltarexServices, next);
                            // The null 24h arguments are ignored because mask 24 keeps tv24hInfo
                            // and tv24hServices from itv.
                            newItv = Itv.copy(itv, zaltarex, services, itv.zaltarexTVNumberOfChannels + numberOfChannels, null, null, 24);
                        } else {
                            // First entry for the group: no 24h info, and tv24hServices starts as
                            // the shared empty list.
                            newItv = new Itv(attributes instanceof ZaltarexIxlaVioAttributes ? (ZaltarexIxlaVioAttributes) attributes : null, ServiceItem.addServices(emptyList, next), numberOfChannels, null, emptyList);
                        }
                        // Mask 125 is 127 with only bit 2 cleared, matching the second value
                        // argument, the only one given here.
                        groupMacroServices = GroupMacroServices.copy(groupMacroServices, null, newItv, null, null, null, null, null, 125);
                        break;
                    }
                    // Each 24h entry replaces tv24hInfo, so the last one seen wins, and appends
                    // its services to tv24hServices; with no Itv yet, a new one starts with no
                    // Zaltarex attributes, no Zaltarex services and 0 channels.
                    case TV24H: {
                        // 24h TV
                        Itv itv = groupMacroServices.itv;
                        // Mask 7 keeps the Zaltarex attributes, services and channel count. The
                        // 24h info is replaced by this entry's info.
                        groupMacroServices = GroupMacroServices.copy(groupMacroServices, null, itv != null ? Itv.copy(itv, null, null, 0, next.info, ServiceItem.addServices(itv.tv24hServices, next), 7) : new Itv(null, emptyList, 0, next.info, ServiceItem.addServices(emptyList, next)), null, null, null, null, null, 125);
                        break;
                    }
                    // Other ITV types add their services to zaltarexServices without counting any
                    // channels.
                    default: {
                        Itv itv = groupMacroServices.itv;
                        // Mask 29 (1 + 4 + 8 + 16) keeps everything but zaltarexServices, to
                        // which this entry's services are appended.
                        groupMacroServices = GroupMacroServices.copy(groupMacroServices, null, itv != null ? Itv.copy(itv, null, ServiceItem.addServices(itv.zaltarexServices, next), 0, null, null, 29) : new Itv(null, ServiceItem.addServices(emptyList, next), 0, null, emptyList), null, null, null, null, null, 125);
                        break;
                    }
                }
            } else {
                switch (ixlaVioInfo.type) {
                    // CollectionsKt.plus returns a new list, so rent entries accumulate in order
                    // while the earlier list is left as is; mask 95 clears only bit 32, the sixth
                    // value argument.
                    case RENT: {
                        // Rent
                        groupMacroServices = GroupMacroServices.copy(groupMacroServices, null, null, null, null, null, CollectionsKt.plus(groupMacroServices.rent, new CommonIxlaVio(next)), null, 95);
                        break;
                    }
                    case CATV: {
                        // Cable TV: services not bound to a TV card become additional services
                        KtvIxlaVioAttributes ktvIxlaVioAttributes = (KtvIxlaVioAttributes) attributes;
                        // allServices and services at the later step are built alike from this
                        // entry, so services holds every service and additionalServices the
                        // filtered part.
                        ArrayList allServices = ServiceItem.addServices(new ArrayList(), next);
                        List tvCards;
                        List cardServiceIds;
                        // Null attributes or a null card list leave no card ids, so every service
                        // ends up as additional.
                        if (ktvIxlaVioAttributes != null && (tvCards = ktvIxlaVioAttributes.tvCards) != null) {
                            ArrayList serviceIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(tvCards, 10));
                            for (TvCard tvCard : (Iterable<TvCard>) tvCards) {
                                serviceIds.add(tvCard.id);
                            }
                            cardServiceIds = CollectionsKt.toList(serviceIds);
                        } else {
                            cardServiceIds = emptyList;
                        }
                        ArrayList services = ServiceItem.addServices(emptyList, next);
                        ArrayList additionalServices = new ArrayList();
                        for (Object service : allServices) {
                            // List.contains uses equals, so a service counts as bound only when
                            // its definition id equals a card id of the same boxed type. For
                            // example, cards 5 and 7 with services defined as 5 and 9 leave only 9
                            // as additional.
                            if (!cardServiceIds.contains(((ServiceItem) service).definition.id)) {
                                additionalServices.add(service);
                            }
                        }
                        // Mask 119 clears only bit 8, the fourth value argument, so a later CATV
                        // entry replaces this Catv.
                        groupMacroServices = GroupMacroServices.copy(groupMacroServices, null, null, null, new Catv(ktvIxlaVioAttributes, services, additionalServices), null, null, null, 119);
                        break;
                    }
                    case VOIP: {
                        // VoIP
                        VoipIxlaVioAttributes voipIxlaVioAttributes = attributes instanceof VoipIxlaVioAttributes ? (VoipIxlaVioAttributes) attributes : null;
                        List phoneNumberData;
                        List phoneNumbers;
                        // Attributes of another type or a null number list give an empty phone
                        // number list rather than failing.
                        if (voipIxlaVioAttributes != null && (phoneNumberData = voipIxlaVioAttributes.phoneNumbers) != null) {
                            ArrayList numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(phoneNumberData, 10));
                            phoneNumbers = numbers;
                            for (PhoneNumberData data : (Iterable<PhoneNumberData>) phoneNumberData) {
                                numbers.add(data.phoneNumber);
                            }
                        } else {
                            phoneNumbers = emptyList;
                        }
                        ArrayList services = ServiceItem.addServices(emptyList, next);
                        // Mask 123 clears only bit 4; each VoIP entry replaces the previous Voip.
                        groupMacroServices = GroupMacroServices.copy(groupMacroServices, null, null, new Voip(phoneNumbers, services), null, null, null, null, 123);
                        break;
                    }
                    case INSTALLMENT: {
                        // Installment: services not matching an installment id become additional services
                        InstallmentIxlaVioAttributes installmentIxlaVioAttributes = (InstallmentIxlaVioAttributes) attributes;
                        // As in the CATV case, allServices and services hold the same items; the
                        // cast above throws for non-null attributes of another type.
                        ArrayList allServices = ServiceItem.addServices(new ArrayList(), next);
                        List installments;
                        List installmentIds;
                        if (installmentIxlaVioAttributes != null && (installments = installmentIxlaVioAttributes.installments) != null) {
                            ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(installments, 10));
                            installmentIds = ids;
                            for (Installment installment : (Iterable<Installment>) installments) {
                                // Ids are boxed as Long, so contains below matches only definition
                                // ids that are equal Long values.
                                ids.add(Long.valueOf(installment.id));
                            }
                        } else {
                            installmentIds = emptyList;
                        }
                        ArrayList services = ServiceItem.addServices(emptyList, next);
                        ArrayList additionalServices = new ArrayList();
                        for (Object service : allServices) {
                            // For example, installments 3 and 4 with services defined as 3 and 8
                            // leave only 8 as an additional service.
                            if (!installmentIds.contains(((ServiceItem) service).definition.id)) {
                                additionalServices.add(service);
                            }
                        }
                        // Mask 111 clears only bit 16; a later installment entry replaces this
                        // one.
                        groupMacroServices = GroupMacroServices.copy(groupMacroServices, null, null, null, null, new IxlaVioInstallment(installmentIxlaVioAttributes, services, additionalServices), null, null, 111);
                        break;
                    }
                    case INTERNET: {
                        // Internet: each network card is paired with its additional service, if any
                        InternetIxlaVioAttributes internetIxlaVioAttributes = attributes instanceof InternetIxlaVioAttributes ? (InternetIxlaVioAttributes) attributes : null;
                        // Entries without InternetIxlaVioAttributes are skipped entirely and leave
                        // the state unchanged.
                        if (internetIxlaVioAttributes == null) {
                            continue;
                        }
                        long speedDay = internetIxlaVioAttributes.speedDay;
                        long speedNight = internetIxlaVioAttributes.speedNight;
                        List networkCards = internetIxlaVioAttributes.networkCards;
                        // networkCards is iterated without a null check, so the attributes must
                        // supply a list.
                        ArrayList networkCardItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(networkCards, 10));
                        for (NetworkCard networkCard : (Iterable<NetworkCard>) networkCards) {
                            ServiceItem cardService = null;
                            // Takes the first additional service whose own id, not its definition
                            // id, equals the card's serviceId. For example, a card with serviceId
                            // 12 and additional services 10 and 12 gets service 12; a card with no
                            // serviceId gets null.
                            for (Object additionalService : (Iterable) next.additionalServices) {
                                long additionalServiceId = ((ServiceItem) additionalService).id;
                                Long serviceId = networkCard.serviceId;
                                if (serviceId != null && additionalServiceId == serviceId.longValue()) {
                                    cardService = (ServiceItem) additionalService;
                                    break;
                                }
                            }
                            networkCardItems.add(new NetworkCardItem(networkCard, cardService));
                        }
                        // Mask 126 clears only bit 1; a later internet entry replaces the Internet
                        // value.
                        groupMacroServices = GroupMacroServices.copy(groupMacroServices, new Internet(speedDay, speedNight, networkCardItems), null, null, null, null, null, null, 126);
                        break;
                    }
                    default: {
                        // Entries of any other non-ITV type accumulate in otherServices in list
                        // order; mask 63 clears only bit 64.
                        groupMacroServices = GroupMacroServices.copy(groupMacroServices, null, null, null, null, null, null, CollectionsKt.plus(groupMacroServices.otherServices, new CommonIxlaVio(next)), 63);
                        break;
                    }
                }
            }
        }
        // Assigned once, after every entry has been merged.
        this.state = groupMacroServices;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TariffDetails)) {
            return false;
        }
        TariffDetails tariffDetails = (TariffDetails) obj;
        if (!Intrinsics.areEqual(this.info, tariffDetails.info)) {
            return false;
        }
        // state is not compared, as it is computed from macroServices alone.
        if (!Intrinsics.areEqual(this.macroServices, tariffDetails.macroServices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds info and then macroServices with factor 31, matching the fields equals checks.
        return this.macroServices.hashCode() + (this.info.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TariffDetails(info=" + this.info + ", macroServices=" + this.macroServices + ")";
    }
}
