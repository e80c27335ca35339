/*
 * Exposes SecurityManager's protected getClassContext, the classes on the current call stack, as a
 * public method.
 */
package logging.impl;

public final class ClassContextSecurityManager extends SecurityManager {

    @Override
    public final Class<?>[] getClassContext() {
        return super.getClassContext();
    }
}
