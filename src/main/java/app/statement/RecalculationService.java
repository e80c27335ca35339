package app.statement;

/**
 * The service a recalculation statement is about; id is its macro service id, sent in the request's services.
 */
public enum RecalculationService {
    INTERNET(3), CATV(4), INTERACTIVE_TELEVISION(13), TELEPHONY(5), CAMERA(16);

    public final long id;

    RecalculationService(long id) {
        this.id = id;
    }
}
