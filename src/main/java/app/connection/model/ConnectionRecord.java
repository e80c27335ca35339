package app.connection.model;

/**
 * Read-write id, name and type of one connection record.
 */
public interface ConnectionRecord {
    long getId();

    String getName();

    String getType();

    void setId(long id);

    void setName(String name);

    void setType(String type);
}
