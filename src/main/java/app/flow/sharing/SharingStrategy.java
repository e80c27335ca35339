/*
 * Contract for strategies that turn a StateFlow, passed as scope, into the Flow that start
 * returns.
 */
package app.flow.sharing;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface SharingStrategy {
    Flow start(StateFlow scope);
}
