/*
 * Base logger that forwards warn and error to the subclass's abstract log method with a numeric
 * level, but only when the matching enabled check passes.
 */
package logging.impl;

import java.io.Serializable;
import org.slf4j.Logger;

public abstract class AbstractLogger implements Logger, Serializable {
    @Override
    public void warn(String msg) {
        if (this.isWarnEnabled()) {
            this.log(3);
        }

    }

    @Override
    public void error(String msg) {
        if (this.isErrorEnabled()) {
            this.log(5);
        }

    }

    public abstract void log(int level);
}
