package service;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import macro.IxlaVioInfo;
import service.attributes.ZaltarexIxlaVioAttributes;

/**
 * Aggregate for the ITV group. It holds the Zaltarex attributes, their services and a running
 * channel count, plus the 24h TV info and services. TariffDetails builds it by merging entries one
 * at a time through copy.
 */
public final class Itv {
    public final ZaltarexIxlaVioAttributes zaltarex;
    public final List<ServiceItem> zaltarexServices;
    public final int zaltarexTVNumberOfChannels;
    public final List<ServiceItem> tv24hServices;
    public final IxlaVioInfo tv24hInfo;

    public Itv(ZaltarexIxlaVioAttributes zaltarex, List<ServiceItem> zaltarexServices, int zaltarexTVNumberOfChannels, IxlaVioInfo tv24hInfo, List<ServiceItem> tv24hServices) {
        this.zaltarex = zaltarex;
        this.zaltarexServices = zaltarexServices;
        this.zaltarexTVNumberOfChannels = zaltarexTVNumberOfChannels;
        this.tv24hInfo = tv24hInfo;
        this.tv24hServices = tv24hServices;
    }

    // Each set bit of mask keeps the corresponding value of itv instead of the given one
    public static Itv copy(Itv itv, ZaltarexIxlaVioAttributes zaltarex, ArrayList zaltarexServices, int numberOfChannels, IxlaVioInfo tv24hInfo, ArrayList tv24hServices, int mask) {
        // Bits map to arguments in order: 1 zaltarex, 2 zaltarexServices, 4 channel count, 8
        // tv24hInfo, 16 tv24hServices. For example, mask 24 (8 + 16) keeps both 24h fields and
        // takes the first three from the arguments.
        if ((mask & 1) != 0) {
            zaltarex = itv.zaltarex;
        }
        ZaltarexIxlaVioAttributes newZaltarex = zaltarex;
        List services = zaltarexServices;
        if ((mask & 2) != 0) {
            services = itv.zaltarexServices;
        }
        List newZaltarexServices = services;
        int channels = numberOfChannels;
        if ((mask & 4) != 0) {
            channels = itv.zaltarexTVNumberOfChannels;
        }
        int newChannels = channels;
        IxlaVioInfo info = tv24hInfo;
        if ((mask & 8) != 0) {
            info = itv.tv24hInfo;
        }
        IxlaVioInfo newTv24hInfo = info;
        List newTv24hServices = tv24hServices;
        if ((mask & 16) != 0) {
            newTv24hServices = itv.tv24hServices;
        }
        // The checks run after masking, so a null list passed in is accepted only when its bit
        // makes itv's own list take its place.
        Intrinsics.checkNotNullParameter(newZaltarexServices, "zaltarexServices");
        Intrinsics.checkNotNullParameter(newTv24hServices, "tv24hServices");
        return new Itv(newZaltarex, newZaltarexServices, newChannels, newTv24hInfo, newTv24hServices);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Itv)) {
            return false;
        }
        Itv itv = (Itv) obj;
        if (!Intrinsics.areEqual(this.zaltarex, itv.zaltarex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zaltarexServices, itv.zaltarexServices)) {
            return false;
        }
        if (this.zaltarexTVNumberOfChannels != itv.zaltarexTVNumberOfChannels) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tv24hInfo, itv.tv24hInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tv24hServices, itv.tv24hServices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ZaltarexIxlaVioAttributes zaltarex = this.zaltarex;
        IxlaVioInfo tv24hInfo = this.tv24hInfo;
        // Both service lists are dereferenced here. Null attributes or info contribute 0.
        return this.tv24hServices.hashCode() + ((((zaltarex == null ? 0 : zaltarex.hashCode()) * 31 + this.zaltarexServices.hashCode()) * 31 + Integer.hashCode(this.zaltarexTVNumberOfChannels)) * 31 + (tv24hInfo != null ? tv24hInfo.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return "Itv(zaltarex=" + this.zaltarex + ", zaltarexServices=" + this.zaltarexServices + ", zaltarexTVNumberOfChannels=" + this.zaltarexTVNumberOfChannels + ", tv24hInfo=" + this.tv24hInfo + ", tv24hServices=" + this.tv24hServices + ")";
    }
}
