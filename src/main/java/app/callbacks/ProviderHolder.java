/*
 * Holds one shared s0_2 built from y3_2.a and DefaultFactories.localDefault.
 */
package app.callbacks;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y3_2;

public abstract class ProviderHolder {
    public static final s0_2 localHolder = new s0_2(y3_2.a, DefaultFactories.localDefault);
}
