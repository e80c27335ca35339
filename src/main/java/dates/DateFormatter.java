package dates;

/** Stateless date mapper; the repositories and mappers that hold it convert dates inline. */
public final class DateFormatter {
}
