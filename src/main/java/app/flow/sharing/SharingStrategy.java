package app.flow.sharing;

public interface SharingStrategy {
    /**
     * Returns the flow of sharing commands for the given scope.
     */
    Flow start(StateSource scope);
}
