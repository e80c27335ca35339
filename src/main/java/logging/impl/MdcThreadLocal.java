package logging.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Inheritable thread-local holding a context map. A child thread receives its own
 * copy of the parent's map instead of sharing the parent's instance.
 */
public final class MdcThreadLocal extends InheritableThreadLocal<Map<String, String>> {
    /**
     * Copying keeps a child thread's later changes out of the parent's map, and the parent's out
     * of the child's.
     */
    @Override
    public final Map<String, String> childValue(Map<String, String> parentValue) {
        // A null parent map stays null in the child.
        return parentValue == null ? null : new HashMap<>(parentValue);
    }
}
