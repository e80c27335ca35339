/*
 * Copies each field of an address DTO into an Address. The nested City is built inline from the
 * DTO's city data, not through the injected CityMapper, which is only null-checked.
 */
package app.mapper2;

import api.dto.CityApiDto;
import app.address.Address;
import app.address2.AddressApiDto;
import app.model.City;
import kotlin.jvm.internal.Intrinsics;

public final class CityResponseMapper {

    public final CityMapper cityMapper;

    public CityResponseMapper(CityMapper cityMapper) {
        Intrinsics.checkNotNullParameter(cityMapper, "cityMapper");
        this.cityMapper = cityMapper;
    }

    public final Address map(AddressApiDto addressApiDto) {
        Intrinsics.checkNotNullParameter(addressApiDto, "source");
        long id = addressApiDto.id;
        long j = addressApiDto.userId;
        long j2 = addressApiDto.typeId;
        String str = addressApiDto.streetCode;
        String str2 = addressApiDto.number;
        String str3 = addressApiDto.fraction;
        String str4 = addressApiDto.block;
        String str5 = addressApiDto.building;
        int i = addressApiDto.level;
        int i2 = addressApiDto.entrance;
        String str6 = addressApiDto.flatOffice;
        long j3 = addressApiDto.regionId;
        String str7 = addressApiDto.searchText;
        // getClass() acts only as a null check on cityMapper; the city itself is converted in the
        // lines below.
        this.cityMapper.getClass();
        CityApiDto cityApiDto = addressApiDto.city;
        // A null city on the DTO throws here, so this method never builds an Address with a null
        // City.
        Intrinsics.checkNotNullParameter(cityApiDto, "source");
        City city = new City(cityApiDto.id, cityApiDto.city, cityApiDto.cityFull, cityApiDto.code, cityApiDto.name);
        return new Address(id, j, j2, str, str2, str3, str4, str5, i, i2, str6, j3, str7, city);
    }

}
