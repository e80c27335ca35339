/*
 * Rebuilds objects of many unrelated parcelable types from a Parcel through a single
 * Parcelable.Creator, with the index given at construction choosing the type. createFromParcel and
 * newArray switch on that same index, so for any index the object read and the array allocated are
 * of the same type. An index outside 0 to 28 falls to the StoredPayload branch in both methods.
 * Each branch reads its values in sequence from the parcel's current position, so its read order
 * has to match the order in which that type's data was written.
 */
package android.support.v4.media;

import holder.ParcelableHolder;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.r1_2;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.t1;
import androidx.compose.runtime.u1_2;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.t0_2;
import androidx.fragment.app.y0_2;
import androidx.media3.common.n0_2;
import androidx.media3.common.o_2;
import androidx.media3.common.p_2;
import androidx.media3.common.w0_2;

import app.activityresult.ActivityResult;
import activityresult.IntentSenderRequest;

import keyed.KeyedValue;

import records.ParcelPayload;
import records.ParcelRecord;
import records.ParcelSnapshot;

import saved.SavedRecord;

import stored.StoredPayload;
import stored.StoredRecord;

import widget.ParcelableFlag;

import profile.ProfileDbResponse;

import state.IntParcelable;

import java.util.ArrayList;

public final class a_2 implements Parcelable.Creator {

    // Selects which parcelable type this creator reads and allocates
    public final int a;

    /**
     * Any int is accepted without checking; for example, 29 and -1 both select the default branch
     * in both methods.
     */
    public a_2(int ind) {
        this.a = ind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Branches 0, 2, 4, 14, 15, 18 to 25, 27, 28 and the default hand the whole parcel to the
        // type's own constructor, while the others read some or all of their fields here.
        switch (a) {
            case 0: {
                return new MediaBrowserCompat$MediaItem(in);
            }
            case 1: {
                // The framework description is read first; when it comes back null, this branch
                // returns null instead of a compat object.
                Object description = MediaDescription.CREATOR.createFromParcel(in);
                Object descriptionCompat = null;
                if (description != null) {
                    MediaDescription descriptionObj = (MediaDescription) description;
                    String mediaId = b_2.g(descriptionObj);
                    CharSequence title = b_2.i(descriptionObj);
                    CharSequence subtitle = b_2.h(descriptionObj);
                    CharSequence description2 = b_2.c(descriptionObj);
                    Bitmap iconBitmap = b_2.e(descriptionObj);
                    Uri iconUri = b_2.f(descriptionObj);
                    Bundle bundle = b_2.d(descriptionObj);
                    // The extras bundle goes through ensureClassLoader before getParcelable looks
                    // up the media URI in it.
                    if (bundle != null) {
                        bundle = ProfileDbResponse.ensureClassLoader(bundle);
                    }
                    Bundle bundle2 = bundle;

                    Uri mediaUri = null;
                    if (bundle2 != null) {
                        mediaUri = (Uri) bundle2.getParcelable(
                                "android.support.v4.media.description.MEDIA_URI");
                    }
                    // When a media URI sits in the extras, the helper keys are taken out before
                    // the extras reach the compat object. A bundle holding the null-bundle flag
                    // with exactly two entries (the URI and the flag) becomes null. Otherwise both
                    // keys are removed, so {MEDIA_URI, "k"} becomes {"k"}.
                    if (mediaUri != null) {
                        if (bundle2.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") &&
                                bundle2.size() == 2) {
                            bundle2 = null;
                        } else {
                            bundle2.remove("android.support.v4.media.description.MEDIA_URI");
                            bundle2.remove(
                                    "android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // The URI found in the extras wins; c_2.a is asked for one only when it is
                    // absent.
                    Uri resultMediaUri = mediaUri != null ? mediaUri :
                            c_2.a(descriptionObj);
                    MediaDescriptionCompat descriptionCompatTemp = new MediaDescriptionCompat(
                            mediaId, title, subtitle, description2, iconBitmap, iconUri, bundle2,
                            resultMediaUri);
                    descriptionCompat = descriptionCompatTemp;
                    // The framework object read at the start is kept on the compat object in field
                    // i.
                    descriptionCompatTemp.i = descriptionObj;
                }
                return descriptionCompat;
            }
            case 2: {
                return new MediaMetadataCompat(in);
            }
            case 3: {
                // The style int must be read before the float value.
                int ratingStyle = in.readInt();
                float rating = in.readFloat();
                return new RatingCompat(ratingStyle, rating);
            }
            case 4: {
                return new ParcelableHolder(in);
            }
            case 5: {
                int resultCode = in.readInt();
                Intent data = null;
                // An int comes before the optional intent. Zero means no intent follows and
                // nothing more is read; any other value means an Intent follows.
                if (in.readInt() != 0) {
                    data = Intent.CREATOR.createFromParcel(in);
                }
                return new ActivityResult(resultCode, data);
            }
            case 6: {
                // Java evaluates constructor arguments left to right, so the parcel is read as
                // IntentSender, Intent, then the two ints. Moving these reads to other argument
                // positions would change which values they get.
                Parcelable readParcelable = in.readParcelable(
                        IntentSender.class.getClassLoader());
                return new IntentSenderRequest((IntentSender) readParcelable,
                        (Intent) in.readParcelable(Intent.class.getClassLoader()),
                        in.readInt(),
                        in.readInt());
            }
            case 7: {
                // The constructor reads its part of the parcel first; the flag byte follows it,
                // and any nonzero byte gives true.
                ParcelableFlag instance = new ParcelableFlag(in);
                instance.flag = in.readByte() != 0;
                return instance;
            }
            case 8: {
                int state = in.readInt();
                return new androidx.compose.foundation.lazy.layout.e_2(state);
            }
            case 9: {
                double doubleValue = in.readDouble();
                return new r1_2(doubleValue);
            }
            case 10: {
                float floatValue = in.readFloat();
                return new s1_2(floatValue);
            }
            case 11: {
                int intValue = in.readInt();
                return new t1(intValue);
            }
            case 12: {
                long longValue = in.readLong();
                return new u1_2(longValue);
            }
            case 13: {
                // As in branch 7, the constructor reads first and the trailing int then sets
                // value.
                IntParcelable instance = new IntParcelable(in);
                instance.value = in.readInt();
                return instance;
            }
            case 14: {
                return new androidx.fragment.app.b_2(in);
            }
            case 15: {
                return new androidx.fragment.app.c_2(in);
            }
            case 16: {
                // Field a is read as a string before field b is read as an int.
                t0_2 target = new t0_2();
                target.a = in.readString();
                target.b = in.readInt();
                return target;
            }
            case 17: {
                y0_2 saveState = new y0_2();
                saveState.e = null;
                saveState.f = new ArrayList<>();
                saveState.g = new ArrayList<>();

                // The eight values come in a fixed order: two string lists, a typed array read
                // with b_2's CREATOR, an int, a string, a string list, then typed lists read with
                // c_2's and t0_2's CREATORs.
                saveState.a = in.createStringArrayList();
                saveState.b = in.createStringArrayList();
                saveState.c = in.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                saveState.d = in.readInt();
                saveState.e = in.readString();
                saveState.f = in.createStringArrayList();
                saveState.g = in.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                saveState.h = in.createTypedArrayList(t0_2.CREATOR);
                return saveState;
            }
            case 18: {
                return new c1_2(in);
            }
            case 19: {
                return new p_2(in);
            }
            case 20: {
                return new o_2(in);
            }
            case 21: {
                return new n0_2(in);
            }
            case 22: {
                return new w0_2(in);
            }
            case 23: {
                return new ParcelRecord(in);
            }
            case 24: {
                return new ParcelSnapshot(in);
            }
            case 25: {
                return new ParcelPayload(in);
            }
            case 26: {
                // The string is read before the int, but the constructor takes the int first, so
                // swapping these two reads would take the values from the wrong parcel positions.
                String cls = in.readString();
                int objectRetainState = in.readInt();
                return new KeyedValue(objectRetainState, cls);
            }
            case 27: {
                return new SavedRecord(in);
            }
            case 28: {
                return new StoredRecord(in);
            }
            // Reached for index 29 and for any other unmatched value, negative ones included.
            default: {
                return new StoredPayload(in);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (a) {
            case 0: {
                return new MediaBrowserCompat$MediaItem[size];
            }
            case 1: {
                return new MediaDescriptionCompat[size];
            }
            case 2: {
                return new MediaMetadataCompat[size];
            }
            case 3: {
                return new RatingCompat[size];
            }
            case 4: {
                return new ParcelableHolder[size];
            }
            case 5: {
                return new ActivityResult[size];
            }
            case 6: {
                return new IntentSenderRequest[size];
            }
            case 7: {
                return new ParcelableFlag[size];
            }
            case 8: {
                return new androidx.compose.foundation.lazy.layout.e_2[size];
            }
            case 9: {
                return new r1_2[size];
            }
            case 10: {
                return new s1_2[size];
            }
            case 11: {
                return new t1[size];
            }
            case 12: {
                return new u1_2[size];
            }
            case 13: {
                return new IntParcelable[size];
            }
            case 14: {
                return new androidx.fragment.app.b_2[size];
            }
            case 15: {
                return new androidx.fragment.app.c_2[size];
            }
            case 16: {
                return new t0_2[size];
            }
            case 17: {
                return new y0_2[size];
            }
            case 18: {
                return new c1_2[size];
            }
            case 19: {
                return new p_2[size];
            }
            case 20: {
                return new o_2[size];
            }
            case 21: {
                return new n0_2[size];
            }
            case 22: {
                return new w0_2[size];
            }
            case 23: {
                return new ParcelRecord[size];
            }
            case 24: {
                return new ParcelSnapshot[size];
            }
            case 25: {
                return new ParcelPayload[size];
            }
            case 26: {
                return new KeyedValue[size];
            }
            case 27: {
                return new SavedRecord[size];
            }
            case 28: {
                return new StoredRecord[size];
            }
            // Matches the fallback in createFromParcel, keeping both methods on StoredPayload for
            // unmatched indexes.
            default: {
                return new StoredPayload[size];
            }
        }
    }
}
