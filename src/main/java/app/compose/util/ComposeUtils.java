package app.compose.util;

import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import app.auth.di.ProviderFactory;

import app.holder2.ComposeStateUtilsKt;

import app.logging.AddEmailRequest;

import app.model.HashKey;

import logging.impl.k_2;

import app.lazy.a_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import qe.i_2;

import ru.telvotia.esys.android.common.LocalParentIdKt;
import ru.telvotia.esys.android.common.TransientViewModelStoreOwnerKt;
import ru.telvotia.esys.android.common.app.AppModifiers;
import ru.telvotia.esys.android.common.dialog.DialogManager;
import ru.telvotia.esys.android.common.entity.holder.Holder;
import ru.telvotia.esys.android.common.id.IdResultSender;
import ru.telvotia.esys.android.common.id.IdResultSenderKt;

import v0.x_2;

import v5.d_2;

import app.flow.sharing.p0_2;

import x0.q_2;

// Small shared helpers used by composable code and generated models.
public abstract class ComposeUtils {
    public static Object readLocalIdResultSender(r_2 composer, int key) {
        composer.Z(key);
        return composer.l(IdResultSenderKt.getLocalIdResultSender());
    }

    public static String describeMemberKind(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        // Any kind outside 1 to 4 makes this throw NullPointerException, since
                        // `throw null` throws that. Use describeMemberKindOrNull to get a string
                        // instead.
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
                // Types outside 1 to 6 return the string "null", never a null reference.
                return "null";
        }
    }

    public static String describeMemberKindOrNull(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        // This is the four-letter string "null", not a null reference, so callers
                        // never get null back.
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

    public static String describeOverridability(int result) {
        if (result != 1) {
            if (result != 2) {
                if (result != 3) {
                    // Results outside 1 to 3 return the string "null" rather than throwing.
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

    public static float remapValue(float value, float offset, float scale, float base) {
        // The offset is subtracted before scaling. For example, value 5, offset 1, scale 2 and
        // base 10 give (5 - 1) * 2 + 10 = 18.
        return (value - offset) * scale + base;
    }

    public static int hashCombine(HashKey key, int hash, int multiplier) {
        // Int overflow wraps silently, and a null key throws. For example, a key hashing to 3 with
        // hash 4 and multiplier 31 gives 217.
        return (key.hashCode() + hash) * multiplier;
    }

    public static a_2 indexedFlow(int index, i_2 mode) {
        return k_2.m1(mode, new ProviderFactory(index));
    }

    public static Object readLocalParentId(r_2 composer, int key) {
        composer.Z(key);
        return composer.l(LocalParentIdKt.getLocalParentId());
    }

    public static Object finishGroupWithKeys(r_2 composer, int key, int otherKey) {
        composer.Z(key);
        composer.Z(otherKey);
        return composer.N();
    }

    public static Object applyAndFinishGroup(r_2 composer, q_2 modifier, w1.i_2 setter, int key) {
        ComposeStateUtilsKt.applyModifier(composer, modifier, setter);
        composer.Z(key);
        return composer.N();
    }

    public static Object finishGroupWithFlag(r_2 composer, boolean changed, int key) {
        composer.q(changed);
        composer.Z(key);
        return composer.N();
    }

    public static String joinWithLong(String prefix, long value, String suffix) {
        // A null prefix throws NullPointerException, but a null suffix is appended as "null". For
        // example, "id=", 42 and ";" give "id=42;".
        return (new StringBuilder(prefix)).append(value).append(suffix).toString();
    }

    /**
     * This mutates the caller's builder and returns all of its content, not just the appended
     * part. For example, a builder holding "x=" with 1.5f and '%' returns "x=1.5%".
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static d_2 createWithArgs(int size, Object[] args) {
        d_2 builder = new d_2(size);
        builder.g(args);
        return builder;
    }

    public static d_2 createWithArgsAndSender(int size, Object[] args, IdResultSender sender) {
        d_2 builder = new d_2(size);
        builder.g(args);
        builder.f(sender);
        return builder;
    }

    public static d_2 createWithArgsAndListener(int size, Object[] args, p0_2 listener) {
        d_2 builder = new d_2(size);
        builder.g(args);
        builder.f(listener);
        return builder;
    }

    public static d_2 createKeyedWithArgs(r_2 composer, boolean changed, int size, Object[] args, n1_2 value) {
        composer.q(changed);
        d_2 builder = new d_2(size);
        builder.g(args);
        builder.f(value);
        return builder;
    }

    public static q_2 applyMaxSizeModifier(AppModifiers modifiers, q_2 modifier, r_2 composer, int key) {
        // The result of j is returned, not the modifier that was passed in.
        q_2 result = modifier.j(modifiers.getMaxSize());
        composer.Z(key);
        return result;
    }

    public static void setHolderValue(int value, Holder holder) {
        holder.setValue(new Integer(value));
    }

    public static void removeValue(int value, x_2 collection) {
        // If an overload taking an object exists, the boxed argument selects it over one taking an
        // int.
        collection.remove(new Integer(value));
    }

    public static void attachIdAndManager(int id, d_2 builder, DialogManager manager) {
        builder.f(id);
        builder.f(manager);
    }

    public static void recordThreeBooleans(r_2 composer, boolean first, boolean second, boolean third) {
        composer.q(first);
        composer.q(second);
        composer.q(third);
    }

    public static void recordFourBooleans(r_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.q(first);
        composer.q(second);
        composer.q(third);
        composer.q(fourth);
    }

    public static void recordKeyedBooleans(Integer key, Function1 effect, r_2 composer, boolean first, boolean second) {
        t_2.c(key, effect, composer);
        composer.q(first);
        composer.q(second);
    }

    public static void reportConcatenated(String prefix, String suffix, String tag) {
        // The tag goes first and the message second, although the tag is the last parameter here.
        // A null prefix throws.
        AddEmailRequest.report(tag, (new StringBuilder(prefix)).append(suffix).toString());
    }

    public static void attachArgsAndListeners(d_2 builder, Object[] args, n1_2 first, n1_2 second) {
        builder.g(args);
        builder.f(first);
        builder.f(second);
    }

    public static boolean changedArgs(r_2 composer, int key, int otherKey, Object[] args) {
        composer.Z(key);
        composer.Z(otherKey);
        return composer.g(args);
    }

    public static Object[] copyArrayOfSize(r_2 composer, int key, Object[] source, int length, int endKey) {
        composer.Z(key);
        // Arrays.copyOf pads with nulls when length exceeds the source and truncates when it is
        // shorter. A negative length throws NegativeArraySizeException, and then endKey is never
        // passed.
        Object[] copy = Arrays.copyOf(source, length);
        composer.Z(endKey);
        return copy;
    }

    public static Object[] copyArrayOfSizeWithFlag(r_2 composer, boolean changed, Object[] source, int length, int key) {
        composer.q(changed);
        // The same padding and truncation rules apply. If the copy throws, key is never passed.
        Object[] copy = Arrays.copyOf(source, length);
        composer.Z(key);
        return copy;
    }

    public static Object readLocalViewModelStoreOwner(r_2 composer, int key) {
        composer.Z(key);
        return composer.l(TransientViewModelStoreOwnerKt.getLocalViewModelStoreOwner());
    }
}
