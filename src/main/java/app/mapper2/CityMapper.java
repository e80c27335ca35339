package app.mapper2;

/**
 * The city mapper CityResponseMapper holds; it builds the City inline and calls nothing on it.
 */
public final class CityMapper {
}
