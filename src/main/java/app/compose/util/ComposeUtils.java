/*
 * Helpers that shorten repeated Compose runtime call sequences in composable code: opening
 * replaceable groups, closing groups, reading composition locals and remembered slots, plus small
 * string, array and argument-list builders. Many composer helpers open a group with
 * startReplaceGroup and return without closing it, so the caller must later close every group it
 * opened, innermost first, to keep the composer's groups balanced. The flag-driven helpers call
 * endNode when a flag is true and endReplaceGroup otherwise. The describe methods map small
 * integer codes to fixed names.
 */
package app.compose.util;

import android.util.Log;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

import app.auth.di.ProviderFactory;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SpreadBuilder;

import ru.telvotia.esys.android.common.LocalParentIdKt;
import ru.telvotia.esys.android.common.TransientViewModelStoreOwnerKt;
import ru.telvotia.esys.android.common.app.AppModifiers;
import ru.telvotia.esys.android.common.dialog.DialogManager;
import ru.telvotia.esys.android.common.entity.holder.Holder;
import ru.telvotia.esys.android.common.id.IdResultSender;
import ru.telvotia.esys.android.common.id.IdResultSenderKt;


// Small shared helpers used by composable code and generated models.
public abstract class ComposeUtils {
    /**
     * Opens a replace group and reads the id result sender composition local inside it; the group
     * stays open for the caller to close.
     */
    public static Object readLocalIdResultSender(ComposerImpl composer, int key) {
        composer.startReplaceGroup(key);
        return composer.consume(IdResultSenderKt.getLocalIdResultSender());
    }

    /**
     * Codes 1 to 4 map to member-kind names, for example 3 gives DELEGATION; any other code
     * reaches throw null, which raises a NullPointerException.
     */
    public static String describeMemberKind(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        throw null;
                    } else {
                        return "SYNTHESIZED";
                    }
                } else {
                    return "DELEGATION";
                }
            } else {
                return "FAKE_OVERRIDE";
            }
        } else {
            return "DECLARATION";
        }
    }

    /**
     * For example 4 gives LONG; any code outside 1 to 6 yields the four-letter string null, not a
     * null reference, so a null check cannot detect an unknown code.
     */
    public static String describePreferenceType(int type) {
        switch(type) {
            case 1:
                return "STRING";
            case 2:
                return "STRING_SET";
            case 3:
                return "INT";
            case 4:
                return "LONG";
            case 5:
                return "FLOAT";
            case 6:
                return "BOOLEAN";
            default:
                return "null";
        }
    }

    /**
     * Same mapping as describeMemberKind, but an unknown code returns the string null instead of
     * throwing.
     */
    public static String describeMemberKindOrNull(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        return "null";
                    } else {
                        return "SYNTHESIZED";
                    }
                } else {
                    return "DELEGATION";
                }
            } else {
                return "FAKE_OVERRIDE";
            }
        } else {
            return "DECLARATION";
        }
    }

    /**
     * For example 2 gives INCOMPATIBLE; codes other than 1 to 3 give the string null.
     */
    public static String describeOverridability(int result) {
        if (result != 1) {
            if (result != 2) {
                if (result != 3) {
                    return "null";
                } else {
                    return "CONFLICT";
                }
            } else {
                return "INCOMPATIBLE";
            }
        } else {
            return "OVERRIDABLE";
        }
    }

    /**
     * With value 5, offset 1, scale 2 and base 10 the result is (5 - 1) * 2 + 10 = 18.
     */
    public static float remapValue(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * A key hashing to 7 with hash 3 and multiplier 31 gives 310; int overflow wraps silently, and
     * a null key throws NullPointerException.
     */
    public static int hashCombine(Object key, int hash, int multiplier) {
        return (key.hashCode() + hash) * multiplier;
    }

    /**
     * The ProviderFactory built from index runs on first access under the given thread-safety
     * mode, and its result is cached afterwards.
     */
    public static Lazy indexedFlow(int index, LazyThreadSafetyMode mode) {
        return LazyKt.lazy(mode, new ProviderFactory(index));
    }

    public static Object readLocalParentId(ComposerImpl composer, int key) {
        composer.startReplaceGroup(key);
        return composer.consume(LocalParentIdKt.getLocalParentId());
    }

    /**
     * Opens two nested replace groups and returns the next remembered slot value inside the inner
     * one; both groups remain open.
     */
    public static Object finishGroupWithKeys(ComposerImpl composer, int key, int otherKey) {
        composer.startReplaceGroup(key);
        composer.startReplaceGroup(otherKey);
        return composer.rememberedValue();
    }

    public static Object applyAndFinishGroup(ComposerImpl composer, Modifier modifier, Function2 setter, int key) {
        // While inserting, the || short-circuits so the slot is not read; otherwise a modifier
        // that differs by equals from the stored one is stored and applied to the current node
        // through setter. An equal modifier skips both, so setter runs only on first composition
        // or on a change.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), modifier)) { composer.updateRememberedValue(modifier); composer.apply(modifier, setter); }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static Object finishGroupWithFlag(ComposerImpl composer, boolean changed, int key) {
        // Closing the current group before opening the next makes the new group a sibling of the
        // closed one rather than nested in it.
        if (changed) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /**
     * Prefix id=, value 42 and suffix ; give id=42;.
     */
    public static String joinWithLong(String prefix, long value, String suffix) {
        return (new StringBuilder(prefix)).append(value).append(suffix).toString();
    }

    /**
     * Mutates the passed builder: appending 1.5 and x adds 1.5x, and the returned string is the
     * builder's whole content, not only the appended part.
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static SpreadBuilder createWithArgs(int size, Object[] args) {
        // size only sets the initial capacity; the builder grows if args holds more elements.
        SpreadBuilder builder = new SpreadBuilder(size);
        builder.addSpread(args);
        return builder;
    }

    public static SpreadBuilder createWithArgsAndSender(int size, Object[] args, IdResultSender sender) {
        SpreadBuilder builder = new SpreadBuilder(size);
        builder.addSpread(args);
        builder.add(sender);
        return builder;
    }

    public static SpreadBuilder createWithArgsAndListener(int size, Object[] args, Object listener) {
        SpreadBuilder builder = new SpreadBuilder(size);
        builder.addSpread(args);
        builder.add(listener);
        return builder;
    }

    public static SpreadBuilder createKeyedWithArgs(ComposerImpl composer, boolean changed, int size, Object[] args, MutableState value) {
        // The pending group is closed before the list is built; value is added after the spread
        // arguments, so it ends up last.
        if (changed) composer.endNode(); else composer.endReplaceGroup();
        SpreadBuilder builder = new SpreadBuilder(size);
        builder.addSpread(args);
        builder.add(value);
        return builder;
    }

    public static Modifier applyMaxSizeModifier(AppModifiers modifiers, Modifier modifier, ComposerImpl composer, int key) {
        // The max-size modifier is chained after the given modifier; the opened group is left for
        // the caller to close.
        Modifier result = modifier.then(modifiers.getMaxSize());
        composer.startReplaceGroup(key);
        return result;
    }

    public static void setHolderValue(int value, Holder holder) {
        holder.setValue(new Integer(value));
    }

    public static void removeValue(int value, SnapshotStateMap collection) {
        // The key is a boxed Integer, so an entry stored under a Long with the same value does not
        // match, because Integer equals only accepts Integer.
        collection.remove(new Integer(value));
    }

    public static void attachIdAndManager(int id, SpreadBuilder builder, DialogManager manager) {
        // The id is autoboxed to an Integer and comes before the manager in the spread list.
        builder.add(id);
        builder.add(manager);
    }

    public static void recordThreeBooleans(ComposerImpl composer, boolean first, boolean second, boolean third) {
        // Groups close innermost first, so first decides how the most recently opened group ends
        // and third the outermost of the three.
        if (first) composer.endNode(); else composer.endReplaceGroup();
        if (second) composer.endNode(); else composer.endReplaceGroup();
        if (third) composer.endNode(); else composer.endReplaceGroup();
    }

    public static void recordFourBooleans(ComposerImpl composer, boolean first, boolean second, boolean third, boolean fourth) {
        if (first) composer.endNode(); else composer.endReplaceGroup();
        if (second) composer.endNode(); else composer.endReplaceGroup();
        if (third) composer.endNode(); else composer.endReplaceGroup();
        if (fourth) composer.endNode(); else composer.endReplaceGroup();
    }

    public static void recordKeyedBooleans(Integer key, Function1 effect, ComposerImpl composer, boolean first, boolean second) {
        // The effect runs when this composes and is disposed and restarted whenever key changes;
        // it is registered before the two groups close, so it sits in the innermost open group.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
        if (first) composer.endNode(); else composer.endReplaceGroup();
        if (second) composer.endNode(); else composer.endReplaceGroup();
    }

    public static void reportConcatenated(String prefix, String suffix, String tag) {
        Log.d(tag, (new StringBuilder(prefix)).append(suffix).toString());
    }

    public static void attachArgsAndListeners(SpreadBuilder builder, Object[] args, MutableState first, MutableState second) {
        builder.addSpread(args);
        builder.add(first);
        builder.add(second);
    }

    public static boolean changedArgs(ComposerImpl composer, int key, int otherKey, Object[] args) {
        composer.startReplaceGroup(key);
        composer.startReplaceGroup(otherKey);
        // Reports whether args differs from the value recorded at this slot in the previous
        // composition, inside two newly opened groups that stay open.
        return composer.changed(args);
    }

    public static Object[] copyArrayOfSize(ComposerImpl composer, int key, Object[] source, int length, int endKey) {
        composer.startReplaceGroup(key);
        // Arrays.copyOf truncates or pads with nulls: a 3-element source copied to length 5 gets
        // two trailing nulls, and a negative length throws NegativeArraySizeException.
        Object[] copy = Arrays.copyOf(source, length);
        composer.startReplaceGroup(endKey);
        return copy;
    }

    public static Object[] copyArrayOfSizeWithFlag(ComposerImpl composer, boolean changed, Object[] source, int length, int key) {
        // The copy is made after the current group closes and before the next one opens.
        if (changed) composer.endNode(); else composer.endReplaceGroup();
        Object[] copy = Arrays.copyOf(source, length);
        composer.startReplaceGroup(key);
        return copy;
    }

    public static Object readLocalViewModelStoreOwner(ComposerImpl composer, int key) {
        // The freshly opened replace group stays open for the caller to close.
        composer.startReplaceGroup(key);
        return composer.consume(TransientViewModelStoreOwnerKt.getLocalViewModelStoreOwner());
    }
}
