/*
 * Packs fifteen unrelated one-argument callbacks into one Function1 class. The constructor stores
 * an integer selector and one captured object. invoke switches on the selector, casts both the
 * captured object and the call argument to the types that branch expects, then forwards to a
 * static method or does an inline mapping. Because the selector alone decides those casts, a route
 * whose captured object or argument has the wrong type fails with ClassCastException when invoked,
 * not when built.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import androidx.compose.runtime.r0_2;

import app.banner.Banner;
import app.banner2.BannerApiDto;
import app.banners.data.BannersRepository;
import bannermapping.BannerMapper;

import fd.k_2;

import imagemapping.ImageMapper;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import profile.model.Email;

import promo.Promo;

import ru.telvotia.esys.android.common.calendar.day.CalendarDay;
import ru.telvotia.esys.android.common.field.period.DatePeriodFieldDelegate;
import ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail.TariffDetailScreen;
import ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail.TariffDetailViewModel;
import ru.telvotia.esys.android.core.bottomSheet.PhoneNumberExtensionBottomSheet;
import ru.telvotia.esys.android.core.content.image.LoadingImageKt;
import ru.telvotia.esys.android.core.navigation.NavController;
import ru.telvotia.esys.android.date.picker.DatePickerScreen;
import ru.telvotia.esys.android.promos.list.PromosScreen;
import ru.telvotia.esys.android.setting.SettingScreen;
import ru.telvotia.esys.android.setting.SettingViewModel;
import ru.telvotia.esys.android.user.contact.add.UserContactAddBottomSheet;
import ru.telvotia.esys.android.user.email.UserEmailBottomSheet;
import ru.telvotia.esys.android.user.email.UserEmailScreenKt;
import ru.telvotia.esys.android.user.email.UserEmailViewModel;
import ru.telvotia.esys.shared.userProfile.db.dto.UserProfileDbDto;

import service.TariffDetails;

import setting.NotificationSetting;

import app.setting.model.NotificationSettingApiDto;

import settingdata.NotificationSettingRepository;

import zaltarex.dto2.ZaltarexPack;

import ud.u2_2;
import ud.x_2;

import zc.i_2;

public final class NavigationRoute implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 13 have their own cases; every other value,
     * negatives included, runs the default branch that writes user profile data.
     */
    public final int functionId;
    /**
     * Typed as Object and cast separately in each branch, so its required type depends on
     * functionId: for example, 5 needs a NavController and 11 a BannersRepository.
     */
    public final Object captured;

    public NavigationRoute(int i, Object obj) {
        this.functionId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.functionId) {
            case 0:
                return TariffsAdapterDelegate.createTariffDetailScreen((TariffDetails) this.captured, ((Integer) obj).intValue());
            case 1:
                return TariffDetailScreen.showChannels((TariffDetailViewModel) this.captured, (ZaltarexPack) obj);
            case 2:
                return PhoneNumberExtensionBottomSheet.createContent((PhoneNumberExtensionBottomSheet) this.captured, ((Integer) obj).intValue());
            case 3:
                return LoadingImageKt.disposeOnLeave((x8.e_2) this.captured, (r0_2) obj);
            case 4:
                return DatePickerScreen.onDayClick((DatePeriodFieldDelegate) this.captured, (CalendarDay) obj);
            case 5:
                return PromosScreen.navigateToPromo((NavController) this.captured, (Promo) obj);
            case 6:
                return PromosScreen.createPromoDetailsScreen((Promo) this.captured, ((Integer) obj).intValue());
            case 7:
                return SettingScreen.setNotificationSetting((SettingViewModel) this.captured, (NotificationSetting) obj);
            case 8:
                return UserContactAddBottomSheet.createContent((UserContactAddBottomSheet) this.captured, ((Integer) obj).intValue());
            case 9:
                return UserEmailBottomSheet.createOptionSheetContent((UserEmailBottomSheet) this.captured, ((Integer) obj).intValue());
            case 10:
                return UserEmailScreenKt.useEmailForMailing((UserEmailViewModel) this.captured, (Email) obj);
            case 11:
                // Converts a banner API object into a domain Banner, using the mappers held by the
                // captured repository.
                BannersRepository repository = (BannersRepository) this.captured;
                BannerApiDto it = (BannerApiDto) obj;
                BannerMapper bannerMapper = repository.bannerMapper;
                // Plain fields are copied in constructor order. The image and app link always go
                // through their mappers. The action button is mapped only when it is non-null and
                // otherwise stays null in the Banner.
                return new Banner(it.id, it.title, it.description, it.imageId, it.appLinkId, it.createdAt, it.updatedAt, it.createdBy, it.updatedBy, ImageMapper.toDomain(it.image), bannerMapper.appLinkMapper.toDomain(it.appLink), it.actionButton != null ? bannerMapper.actionButtonMapper.toDomain(it.actionButton) : null);
            case 12:
                // Unlike the other branches, this one returns Unit, so callers get no value back
                // and rely only on the entry it adds to the argument's list.
                oi.d_2 json = (oi.d_2) this.captured;
                oc.c_2 config = (oc.c_2) obj;
                zc.h_2 contentType = zc.e_2.a;
                k_2 converter = new k_2(json);
                gc.b_2 configuration = new gc.b_2(26);
                i_2 matcher = Objects.equals(contentType, contentType) ? oc.k_2.a : new oc.b_2(contentType);
                configuration.invoke(converter);
                config.b.add(new oc.a_2(converter, contentType, matcher));
                return Unit.INSTANCE;
            case 13:
                NotificationSettingRepository settingRepository = (NotificationSettingRepository) this.captured;
                NotificationSettingApiDto it2 = (NotificationSettingApiDto) obj;
                // Returns whatever the repository's notification setting mapper produces for the
                // API object, with no extra handling here.
                return settingRepository.notificationSettingMapper.toDomain(it2);
            default:
                // The captured profile data is handed to the argument's j method. The result is
                // cast back to UserProfileDbDto, so any other return type throws
                // ClassCastException.
                UserProfileDbDto data = (UserProfileDbDto) this.captured;
                x_2 write = (x_2) obj;
                return (UserProfileDbDto) ((u2_2) write).j(data);
        }
    }
}
