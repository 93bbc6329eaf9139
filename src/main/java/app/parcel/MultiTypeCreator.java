/*
 * Rebuilds Parcelable records from an Android Parcel through one Parcelable.Creator, where the int
 * type fixed at construction chooses which record createFromParcel reads and which array newArray
 * allocates. The cases read in three styles. Some read values in a fixed order, so every value
 * must arrive in exactly the sequence it was written. Some hand the whole Parcel to a constructor
 * of the target class. The rest use a tagged layout driven by SafeParcelReader, in which each
 * field carries an id and the object ends at a known position. The static writeRequest is the
 * write side of the tagged GetServiceRequest layout that case 14 reads back, so the two must agree
 * on every field id.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.FragmentState;
import androidx.fragment.app.BackStackRecordState;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import connection.ConnectionResult;
import connection.ConnectionStatus;
import connection.Feature;
import intents.IntentHolder;
import intents.IntentWithFlag;
import app.quiz.QuizFragment;
import records.DataBundle;
import records.EventRecord;
import records.ExtendedRecord;
import records.ExtrasBundle;
import records.SessionOptions;
import records.SummaryRecord;
import records.TimedEvent;
import service.ConnectionOptions;
import service.GetServiceRequest;
import service.RequestOptions;
import service.ResponseBundle;
import service.ResponseItem;
import service.ResponseList;

/**
 * One instance serves one record kind, picked by type. For each type from 0 through 27, the array
 * class newArray allocates matches the class createFromParcel returns, so a new kind needs a case
 * in both switches under the same number.
 */
public final class MultiTypeCreator implements Parcelable.Creator {

    /**
     * Set once in the constructor and only read afterwards, so a creator never changes kind. No
     * range check is made, so any value outside 0 to 27 takes the default branch of both switches.
     */
    public final int type;

    /**
     * Stores the selector as given, without validation; an unknown value is not rejected here but
     * routed to the default branches later.
     */
    public MultiTypeCreator(int i) {
        this.type = i;
    }

    /**
     * Writes GetServiceRequest in the tagged layout that case 14 of createFromParcel reads. Fields
     * go out with ids 1 through 15 except 9, and each id must keep the meaning the reader gives
     * it. The flags argument i is passed on unchanged to every nested typed-array and parcelable
     * write.
     */
    public static void writeRequest(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        // The constant is passed through as given. The returned value is kept and handed to
        // finishObjectHeader at the end, so every field write must happen between these two calls
        // to fall inside the object the reader's loop walks.
        int beginObjectHeader = QuizFragment.beginObjectHeader(parcel, 20293);
        int i2 = getServiceRequest.version;
        // Each fixed-width int field is written as a header carrying its id and the value 4, then
        // the raw int. The four bytes writeInt adds match that value, and the same pair repeats
        // for ids 2, 3 and 13.
        QuizFragment.writeHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        int i3 = getServiceRequest.minVersion;
        QuizFragment.writeHeader(parcel, 2, 4);
        parcel.writeInt(i3);
        int i4 = getServiceRequest.flags;
        QuizFragment.writeHeader(parcel, 3, 4);
        parcel.writeInt(i4);
        // The string, binder, typed-array and parcelable helpers take the field id and emit their
        // own headers, so unlike the int fields they need no separate writeHeader call here.
        QuizFragment.writeString(parcel, 4, getServiceRequest.packageName);
        QuizFragment.writeBinder(parcel, 5, getServiceRequest.callback);
        // Scopes and the extras bundle are written with the caller's flags. On the read side, a
        // missing field 6 or 7 leaves the defaults case 14 starts with.
        QuizFragment.writeTypedArray(parcel, 6, getServiceRequest.scopes, i);
        QuizFragment.writeParcelable(parcel, 7, getServiceRequest.extras, i);
        QuizFragment.writeParcelable(parcel, 8, getServiceRequest.account, i);
        // Ids jump from 8 to 10, so no field 9 is ever written. This matches the reader, which has
        // no case for 9 and would skip it anyway.
        QuizFragment.writeTypedArray(parcel, 10, getServiceRequest.features, i);
        QuizFragment.writeTypedArray(parcel, 11, getServiceRequest.apiFeatures, i);
        // Booleans travel as ints, 1 for true and 0 for false, under the same id-and-4 header.
        // Case 14 turns them back with SafeParcelReader.readBoolean for ids 12 and 14.
        boolean z = getServiceRequest.useDefault;
        QuizFragment.writeHeader(parcel, 12, 4);
        parcel.writeInt(z ? 1 : 0);
        int i5 = getServiceRequest.authMode;
        QuizFragment.writeHeader(parcel, 13, 4);
        parcel.writeInt(i5);
        boolean z2 = getServiceRequest.reserved;
        QuizFragment.writeHeader(parcel, 14, 4);
        parcel.writeInt(z2 ? 1 : 0);
        QuizFragment.writeString(parcel, 15, getServiceRequest.accountName);
        // Closes the object opened at the start, using the value beginObjectHeader returned.
        // Writing any field after this line would put it outside the object case 14 reads.
        QuizFragment.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Reads one record of the kind type selects and returns it as an Object. The caller must have
     * positioned the parcel at the start of a record written in the matching format. In the
     * untagged cases, any difference in write order shifts every later value.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The untagged cases 0, 1, 2, 18, 19 and the default read in a fixed order. Cases 4 to 14
        // and 21 to 27 loop over tagged fields. Cases 3, 15, 16, 17 and 20 let a constructor
        // consume the parcel itself.
        switch (this.type) {
            case 0: {
                // Reads three ints in order: position, offset, then the flag. The flag is true
                // only for exactly 1, so a stored 2 or -1 gives false.
                ListAnchorState obj = new ListAnchorState();
                obj.position = parcel.readInt();
                obj.offset = parcel.readInt();
                obj.fromEnd = parcel.readInt() == 1;
                return obj;
            }

            case 1: {
                FullSpanItemState obj = new FullSpanItemState();
                obj.position = parcel.readInt();
                obj.direction = parcel.readInt();
                obj.hasGap = parcel.readInt() == 1;
                // Reads a count before the gap array. Only a positive count allocates an array of
                // that size and fills it with readIntArray. A count of zero or below reads nothing
                // further and leaves gaps as the new object holds it.
                int readInt = parcel.readInt();
                if (readInt > 0) {
                    obj.gaps = new int[readInt];
                    parcel.readIntArray(obj.gaps);
                }
                return obj;
            }

            case 2: {
                // Reads in this fixed order: two ints, a counted offsets array, a counted lookup
                // array, three flags, then the item list. Each count is stored on the object as
                // well as sizing its array.
                StaggeredListState obj = new StaggeredListState();
                obj.position = parcel.readInt();
                obj.visiblePosition = parcel.readInt();
                // As in case 1, a count of zero or below skips allocation and the readIntArray
                // call. With offsetsSize 3, a three-element array is allocated and filled.
                obj.offsetsSize = parcel.readInt();
                if (obj.offsetsSize > 0) {
                    obj.offsets = new int[obj.offsetsSize];
                    parcel.readIntArray(obj.offsets);
                }
                obj.lookupSize = parcel.readInt();
                if (obj.lookupSize > 0) {
                    obj.lookup = new int[obj.lookupSize];
                    parcel.readIntArray(obj.lookup);
                }
                // These three flags use the same exactly-1-means-true rule, read in the order
                // reverseLayout, fromEnd, rtl; swapping them on the write side would silently swap
                // their meanings.
                obj.reverseLayout = parcel.readInt() == 1;
                obj.fromEnd = parcel.readInt() == 1;
                obj.rtl = parcel.readInt() == 1;
                // The list elements are resolved with FullSpanItemState's class loader.
                obj.items = parcel.readArrayList(FullSpanItemState.class.getClassLoader());
                return obj;
            }

            case 3:
                // ParcelImpl's constructor reads its own content from the parcel, so this creator
                // neither advances nor checks the position itself.
                return new ParcelImpl(parcel);

            case 4:
                // Tagged layout: the loop runs until the data position reaches the end value taken
                // from SafeParcelReader.validateObjectHeader. Each field starts with a header int
                // whose low 16 bits, kept by the char cast, are the field id. The whole header is
                // passed on to SafeParcelReader, and ids with no case go to its skipUnknownField.
                // Fields may arrive in any order. A missing
                // field keeps the value set before the loop, and a repeated id leaves the last
                // value read.
                int readHeader = SafeParcelReader.validateObjectHeader(parcel);
                int i = 0;
                String str = null;
                PendingIntent pendingIntent = null;
                int i2 = 0;
                while (parcel.dataPosition() < readHeader) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 1:
                            // Ids 1 and 2 are both ints and become the first and second
                            // constructor arguments. Field 3 is a PendingIntent read with
                            // PendingIntent.CREATOR, and field 4 is the string. If no field 3
                            // arrives, the constructor gets null for it.
                            i = SafeParcelReader.readInt(parcel, readInt2);
                            break;
                        case 2:
                            i2 = SafeParcelReader.readInt(parcel, readInt2);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt2, PendingIntent.CREATOR);
                            break;
                        case 4:
                            str = SafeParcelReader.createString(parcel, readInt2);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt2);
                            break;
                    }
                }
                // Every tagged case ends with this call, passing the same end value the loop
                // compared against, and only then builds the result.
                SafeParcelReader.ensureAtEnd(parcel, readHeader);
                return new ConnectionResult(i, i2, pendingIntent, str);

            case 5:
                // Feature keeps -1 for the long when field 3 is absent, while the int defaults to
                // 0 and the string to null.
                int readHeader2 = SafeParcelReader.validateObjectHeader(parcel);
                String str2 = null;
                long j = -1;
                int i3 = 0;
                while (parcel.dataPosition() < readHeader2) {
                    int readInt3 = parcel.readInt();
                    // The nested ifs act as a switch on the id: 1 is the string, 2 the int, 3 the
                    // long, and anything else is skipped.
                    char c = (char) readInt3;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readInt3);
                            } else {
                                j = SafeParcelReader.readLong(parcel, readInt3);
                            }
                        } else {
                            i3 = SafeParcelReader.readInt(parcel, readInt3);
                        }
                    } else {
                        str2 = SafeParcelReader.createString(parcel, readInt3);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader2);
                // The constructor order is int, long, string, not the id order. A record carrying
                // field 1 "x", field 2 of 5 and no field 3 becomes Feature(5, -1, "x").
                return new Feature(i3, j, str2);

            case 6:
                // ConnectionStatus fields are 1 boolean, 2 string, 3 and 4 ints, and the
                // constructor takes them in id order. Absent fields stay false, null or 0.
                int readHeader3 = SafeParcelReader.validateObjectHeader(parcel);
                boolean z = false;
                String str3 = null;
                int i4 = 0;
                int i5 = 0;
                while (parcel.dataPosition() < readHeader3) {
                    int readInt4 = parcel.readInt();
                    char c2 = (char) readInt4;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                if (c2 != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readInt4);
                                } else {
                                    i5 = SafeParcelReader.readInt(parcel, readInt4);
                                }
                            } else {
                                i4 = SafeParcelReader.readInt(parcel, readInt4);
                            }
                        } else {
                            str3 = SafeParcelReader.createString(parcel, readInt4);
                        }
                    } else {
                        z = SafeParcelReader.readBoolean(parcel, readInt4);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader3);
                return new ConnectionStatus(z, str3, i4, i5);

            case 7:
                // Scope reads field 1 as an int and field 2 as a string. Anything else is skipped,
                // so the result can have a null string when field 2 is missing.
                int readHeader4 = SafeParcelReader.validateObjectHeader(parcel);
                String str4 = null;
                int i6 = 0;
                while (parcel.dataPosition() < readHeader4) {
                    int readInt5 = parcel.readInt();
                    char c3 = (char) readInt5;
                    if (c3 != 1) {
                        if (c3 != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readInt5);
                        } else {
                            str4 = SafeParcelReader.createString(parcel, readInt5);
                        }
                    } else {
                        i6 = SafeParcelReader.readInt(parcel, readInt5);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader4);
                return new Scope(i6, str4);

            case 8:
                // Status has 1 int code, 2 string, 3 PendingIntent and 4 a nested ConnectionResult
                // built by ConnectionResult.CREATOR inside the field's bounds. Constructor
                // arguments follow id order.
                int readHeader5 = SafeParcelReader.validateObjectHeader(parcel);
                String str5 = null;
                ConnectionResult connectionResult = null;
                PendingIntent pendingIntent2 = null;
                int i7 = 0;
                while (parcel.dataPosition() < readHeader5) {
                    int readInt6 = parcel.readInt();
                    char c4 = (char) readInt6;
                    if (c4 != 1) {
                        if (c4 != 2) {
                            if (c4 != 3) {
                                if (c4 != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readInt6);
                                } else {
                                    // The nested object is read through the CREATOR field of
                                    // ConnectionResult, a class used in this document, which is
                                    // built by case 4 of this switch.
                                    connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, readInt6, ConnectionResult.CREATOR);
                                }
                            } else {
                                pendingIntent2 = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt6, PendingIntent.CREATOR);
                            }
                        } else {
                            str5 = SafeParcelReader.createString(parcel, readInt6);
                        }
                    } else {
                        i7 = SafeParcelReader.readInt(parcel, readInt6);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader5);
                return new Status(i7, str5, pendingIntent2, connectionResult);

            case 9:
                // ResponseList reads field 1 as an int and field 2 as a typed list of
                // ResponseItem. A missing field 2 and a zero-length field 2 both leave the list
                // null.
                int readHeader6 = SafeParcelReader.validateObjectHeader(parcel);
                int i8 = 0;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < readHeader6) {
                    int readInt7 = parcel.readInt();
                    char c5 = (char) readInt7;
                    if (c5 != 1) {
                        if (c5 != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readInt7);
                        } else {
                            // The list elements come from ResponseItem.CREATOR, whose tagged
                            // layout matches case 10 of this switch.
                            Parcelable.Creator creator = ResponseItem.CREATOR;
                            // The value from SafeParcelReader.readSize is taken as the byte length
                            // of this field, and
                            // a length of zero gives a null list. Otherwise, after the list is
                            // read, the position is set to the field start plus that length. The
                            // loop then resumes at the next header however many bytes the list
                            // consumed. For example, a field starting at 200 with length 48
                            // resumes at 248.
                            int readSize = SafeParcelReader.readSize(parcel, readInt7);
                            int dataPosition = parcel.dataPosition();
                            if (readSize == 0) {
                                arrayList = null;
                            } else {
                                // createTypedArrayList itself reads the element count and each
                                // element; the repositioning that follows only settles where the
                                // next field header starts.
                                ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(dataPosition + readSize);
                                arrayList = createTypedArrayList;
                            }
                        }
                    } else {
                        i8 = SafeParcelReader.readInt(parcel, readInt7);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader6);
                return new ResponseList(i8, arrayList);

            case 10:
                // ResponseItem has nine fields. Field 9 defaults to -1 when absent and every other
                // numeric field to 0. Ids 4 and 5 are longs and 6 and 7 strings.
                int readHeader7 = SafeParcelReader.validateObjectHeader(parcel);
                int i9 = -1;
                String str6 = null;
                String str7 = null;
                long j2 = 0;
                long j3 = 0;
                int i10 = 0;
                int i11 = 0;
                int i12 = 0;
                int i13 = 0;
                while (parcel.dataPosition() < readHeader7) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case 1:
                            i10 = SafeParcelReader.readInt(parcel, readInt8);
                            break;
                        case 2:
                            i11 = SafeParcelReader.readInt(parcel, readInt8);
                            break;
                        case 3:
                            i12 = SafeParcelReader.readInt(parcel, readInt8);
                            break;
                        case 4:
                            j2 = SafeParcelReader.readLong(parcel, readInt8);
                            break;
                        case 5:
                            j3 = SafeParcelReader.readLong(parcel, readInt8);
                            break;
                        case 6:
                            str6 = SafeParcelReader.createString(parcel, readInt8);
                            break;
                        case 7:
                            str7 = SafeParcelReader.createString(parcel, readInt8);
                            break;
                        case 8:
                            i13 = SafeParcelReader.readInt(parcel, readInt8);
                            break;
                        case 9:
                            i9 = SafeParcelReader.readInt(parcel, readInt8);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt8);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader7);
                // Arguments follow ids 1 to 8 and then field 9 last, so the -1 default sits in the
                // final position. A record with only field 1 of 3 becomes ResponseItem(3, 0, 0, 0,
                // 0, null, null, 0, -1).
                return new ResponseItem(i10, i11, i12, j2, j3, str6, str7, i13, i9);

            case 11:
                // ConnectionOptions reads 1 as an int, 2 and 3 as booleans, and 4 and 5 as ints,
                // and the constructor takes them in id order. Missing fields stay 0 or false.
                int readHeader8 = SafeParcelReader.validateObjectHeader(parcel);
                int i14 = 0;
                boolean z2 = false;
                boolean z3 = false;
                int i15 = 0;
                int i16 = 0;
                while (parcel.dataPosition() < readHeader8) {
                    int readInt9 = parcel.readInt();
                    char c6 = (char) readInt9;
                    if (c6 != 1) {
                        if (c6 != 2) {
                            if (c6 != 3) {
                                if (c6 != 4) {
                                    if (c6 != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, readInt9);
                                    } else {
                                        i16 = SafeParcelReader.readInt(parcel, readInt9);
                                    }
                                } else {
                                    i15 = SafeParcelReader.readInt(parcel, readInt9);
                                }
                            } else {
                                z3 = SafeParcelReader.readBoolean(parcel, readInt9);
                            }
                        } else {
                            z2 = SafeParcelReader.readBoolean(parcel, readInt9);
                        }
                    } else {
                        i14 = SafeParcelReader.readInt(parcel, readInt9);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader8);
                return new ConnectionOptions(i14, z2, z3, i15, i16);

            case 12:
                // ResponseBundle maps ids to fields: 1 to bundle, 2 to the Feature array, 3 to
                // count and 4 to a nested RequestOptions. The nested object is read with
                // RequestOptions.CREATOR, matching case 13 here.
                int readHeader9 = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                RequestOptions requestOptions = null;
                Feature[] featureArr = null;
                int i17 = 0;
                while (parcel.dataPosition() < readHeader9) {
                    int readInt10 = parcel.readInt();
                    char c7 = (char) readInt10;
                    if (c7 != 1) {
                        if (c7 != 2) {
                            if (c7 != 3) {
                                if (c7 != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readInt10);
                                } else {
                                    requestOptions = (RequestOptions) SafeParcelReader.createParcelable(parcel, readInt10, RequestOptions.CREATOR);
                                }
                            } else {
                                i17 = SafeParcelReader.readInt(parcel, readInt10);
                            }
                        } else {
                            featureArr = (Feature[]) SafeParcelReader.createTypedArray(parcel, readInt10, Feature.CREATOR);
                        }
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readInt10);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader9);
                // Unlike the other tagged cases, the result is built with a no-argument
                // constructor and filled after the end check. A missing field therefore sets its
                // member to null or 0, whatever the constructor set.
                ResponseBundle responseBundle = new ResponseBundle();
                responseBundle.bundle = bundle;
                responseBundle.features = featureArr;
                responseBundle.count = i17;
                responseBundle.options = requestOptions;
                return responseBundle;

            case 13:
                // RequestOptions holds a nested ConnectionOptions at id 1, booleans at 2 and 3, an
                // int at 5, and int arrays at 4 and 6. The constructor takes them in id order.
                int readHeader10 = SafeParcelReader.validateObjectHeader(parcel);
                ConnectionOptions connectionOptions = null;
                int[] iArr = null;
                int[] iArr2 = null;
                boolean z4 = false;
                boolean z5 = false;
                int i18 = 0;
                while (parcel.dataPosition() < readHeader10) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case 1:
                            connectionOptions = (ConnectionOptions) SafeParcelReader.createParcelable(parcel, readInt11, ConnectionOptions.CREATOR);
                            break;
                        case 2:
                            z4 = SafeParcelReader.readBoolean(parcel, readInt11);
                            break;
                        case 3:
                            z5 = SafeParcelReader.readBoolean(parcel, readInt11);
                            break;
                        case 4:
                            // The int arrays use the same length-then-reposition scheme as the
                            // list in case 9. A zero length gives null, and otherwise the position
                            // jumps to the field start plus its length after createIntArray.
                            int readSize2 = SafeParcelReader.readSize(parcel, readInt11);
                            int dataPosition2 = parcel.dataPosition();
                            if (readSize2 == 0) {
                                iArr = null;
                            } else {
                                iArr = parcel.createIntArray();
                                // Jumping to start plus length keeps the loop aligned on the next
                                // header even if createIntArray consumed fewer bytes than the
                                // field declared.
                                parcel.setDataPosition(dataPosition2 + readSize2);
                            }
                            break;
                        case 5:
                            i18 = SafeParcelReader.readInt(parcel, readInt11);
                            break;
                        case 6:
                            int readSize3 = SafeParcelReader.readSize(parcel, readInt11);
                            int dataPosition3 = parcel.dataPosition();
                            if (readSize3 == 0) {
                                iArr2 = null;
                            } else {
                                iArr2 = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition3 + readSize3);
                            }
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt11);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader10);
                return new RequestOptions(connectionOptions, z4, z5, iArr, i18, iArr2);

            case 14:
                // A GetServiceRequest read back here comes from the tagged layout writeRequest
                // produces, with the same id meanings on both sides.
                int readHeader11 = SafeParcelReader.validateObjectHeader(parcel);
                // Absent fields keep non-null defaults: scopes get
                // GetServiceRequest.DEFAULT_SCOPES, extras a new empty Bundle, and both feature
                // arrays DEFAULT_FEATURES. The other references stay null, and the numbers 0 or
                // false.
                Scope[] scopeArr = GetServiceRequest.DEFAULT_SCOPES;
                Bundle bundle2 = new Bundle();
                Feature[] featureArr2 = GetServiceRequest.DEFAULT_FEATURES;
                // Copying the default into a second variable before the loop means a field 10 that
                // replaces featureArr2 does not change featureArr3. Field 11 still falls back to
                // DEFAULT_FEATURES when absent.
                Feature[] featureArr3 = featureArr2;
                String str8 = null;
                IBinder iBinder = null;
                Account account = null;
                String str9 = null;
                int i19 = 0;
                int i20 = 0;
                int i21 = 0;
                boolean z6 = false;
                int i22 = 0;
                boolean z7 = false;
                while (parcel.dataPosition() < readHeader11) {
                    int readInt12 = parcel.readInt();
                    switch ((char) readInt12) {
                        case 1:
                            i19 = SafeParcelReader.readInt(parcel, readInt12);
                            break;
                        case 2:
                            i20 = SafeParcelReader.readInt(parcel, readInt12);
                            break;
                        case 3:
                            i21 = SafeParcelReader.readInt(parcel, readInt12);
                            break;
                        case 4:
                            str8 = SafeParcelReader.createString(parcel, readInt12);
                            break;
                        case 5:
                            // The callback binder sits inside a length-delimited field. Zero
                            // length yields null, and otherwise readStrongBinder runs and the
                            // position moves to the field's start plus its length.
                            int readSize4 = SafeParcelReader.readSize(parcel, readInt12);
                            int dataPosition4 = parcel.dataPosition();
                            if (readSize4 == 0) {
                                iBinder = null;
                            } else {
                                iBinder = parcel.readStrongBinder();
                                parcel.setDataPosition(dataPosition4 + readSize4);
                            }
                            break;
                        case 6:
                            scopeArr = (Scope[]) SafeParcelReader.createTypedArray(parcel, readInt12, Scope.CREATOR);
                            break;
                        case 7:
                            bundle2 = SafeParcelReader.createBundle(parcel, readInt12);
                            break;
                        case 8:
                            account = (Account) SafeParcelReader.createParcelable(parcel, readInt12, Account.CREATOR);
                            break;
                        // There is no case for id 9, so a field with that id goes to
                        // SafeParcelReader.skipUnknownField.
                        case 10:
                            // Ids 10 and 11 are both Feature arrays read the same way; only the id
                            // tells which constructor argument each fills.
                            featureArr2 = (Feature[]) SafeParcelReader.createTypedArray(parcel, readInt12, Feature.CREATOR);
                            break;
                        case 11:
                            featureArr3 = (Feature[]) SafeParcelReader.createTypedArray(parcel, readInt12, Feature.CREATOR);
                            break;
                        case 12:
                            z6 = SafeParcelReader.readBoolean(parcel, readInt12);
                            break;
                        case 13:
                            i22 = SafeParcelReader.readInt(parcel, readInt12);
                            break;
                        case 14:
                            z7 = SafeParcelReader.readBoolean(parcel, readInt12);
                            break;
                        case 15:
                            str9 = SafeParcelReader.createString(parcel, readInt12);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt12);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader11);
                // Constructor arguments follow ascending field id, 1 through 15 without 9, the
                // order in which writeRequest emits them.
                return new GetServiceRequest(i19, i20, i21, str8, iBinder, scopeArr, bundle2, account, featureArr2, featureArr3, z6, i22, z7, str9);

            case 15:
                // Cases 15, 16, 17 and 20 pass the parcel to a constructor of the target class,
                // which reads its own layout.
                return new ActivityResult(parcel);

            case 16:
                return new IntentSenderRequest(parcel);

            case 17:
                return new BackStackRecordState(parcel);

            case 18:
                // Reads the who string and then requestCode, in that order, with no tags or length
                // checks.
                LaunchedFragmentInfo fragmentInfo = new LaunchedFragmentInfo();
                fragmentInfo.who = parcel.readString();
                fragmentInfo.requestCode = parcel.readInt();
                return fragmentInfo;

            case 19:
                // Members are read in one fixed sequence: active, added, backStack,
                // backStackIndex, primaryNavActiveWho, resultKeys, results, launchedFragments.
                // Reordering any write shifts every later read.
                FragmentManagerState managerState = new FragmentManagerState();
                // primaryNavActiveWho, resultKeys and results get values here, and every one of
                // them is then replaced by the reads below. createStringArrayList and
                // createTypedArrayList return null for a list written as null, so resultKeys and
                // results can still end up null.
                managerState.primaryNavActiveWho = null;
                managerState.resultKeys = new ArrayList();
                managerState.results = new ArrayList();
                // Each list or array read here consumes its own count prefix from the parcel.
                // Fragment states use FragmentState.CREATOR, the kind case 20 builds, and back
                // stack entries use BackStackRecordState.CREATOR, the kind case 17 builds.
                managerState.active = parcel.createTypedArrayList(FragmentState.CREATOR);
                managerState.added = parcel.createStringArrayList();
                managerState.backStack = parcel.createTypedArray(BackStackRecordState.CREATOR);
                managerState.backStackIndex = parcel.readInt();
                managerState.primaryNavActiveWho = parcel.readString();
                managerState.resultKeys = parcel.createStringArrayList();
                managerState.results = parcel.createTypedArrayList(Bundle.CREATOR);
                // Launched fragment entries use LaunchedFragmentInfo.CREATOR, the kind case 18
                // builds from a string and an int.
                managerState.launchedFragments = parcel.createTypedArrayList(LaunchedFragmentInfo.CREATOR);
                return managerState;

            case 20:
                return new FragmentState(parcel);

            case 21:
                // Field ids here start at 2, so an id of 1 goes to SafeParcelReader.skipUnknownField.
                int readHeader12 = SafeParcelReader.validateObjectHeader(parcel);
                // SessionOptions mixes strings, three longs, one boolean, a nested SummaryRecord
                // at id 4 and three nested EventRecord values at ids 8, 10 and 12. The constructor
                // takes all eleven in ascending id order.
                String str10 = null;
                String str11 = null;
                SummaryRecord summaryRecord = null;
                String str12 = null;
                EventRecord eventRecord = null;
                EventRecord eventRecord2 = null;
                EventRecord eventRecord3 = null;
                long j4 = 0;
                long j5 = 0;
                long j6 = 0;
                boolean z8 = false;
                while (parcel.dataPosition() < readHeader12) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case 2:
                            str10 = SafeParcelReader.createString(parcel, readInt13);
                            break;
                        case 3:
                            str11 = SafeParcelReader.createString(parcel, readInt13);
                            break;
                        case 4:
                            // The nested records are read with the CREATOR of SummaryRecord and
                            // EventRecord, the kinds built by cases 26 and 24 of this switch.
                            summaryRecord = (SummaryRecord) SafeParcelReader.createParcelable(parcel, readInt13, SummaryRecord.CREATOR);
                            break;
                        case 5:
                            j4 = SafeParcelReader.readLong(parcel, readInt13);
                            break;
                        case 6:
                            z8 = SafeParcelReader.readBoolean(parcel, readInt13);
                            break;
                        case 7:
                            str12 = SafeParcelReader.createString(parcel, readInt13);
                            break;
                        case 8:
                            eventRecord = (EventRecord) SafeParcelReader.createParcelable(parcel, readInt13, EventRecord.CREATOR);
                            break;
                        case 9:
                            j5 = SafeParcelReader.readLong(parcel, readInt13);
                            break;
                        case 10:
                            eventRecord2 = (EventRecord) SafeParcelReader.createParcelable(parcel, readInt13, EventRecord.CREATOR);
                            break;
                        case 11:
                            j6 = SafeParcelReader.readLong(parcel, readInt13);
                            break;
                        case 12:
                            eventRecord3 = (EventRecord) SafeParcelReader.createParcelable(parcel, readInt13, EventRecord.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt13);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader12);
                return new SessionOptions(str10, str11, summaryRecord, j4, z8, str12, eventRecord, j5, eventRecord2, j6, eventRecord3);

            case 22:
                // DataBundle reads only field 1 as a Bundle. Every other id is skipped, so a
                // record without field 1 gives DataBundle(null).
                int readHeader13 = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle3 = null;
                while (parcel.dataPosition() < readHeader13) {
                    int readInt14 = parcel.readInt();
                    if (((char) readInt14) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt14);
                    } else {
                        bundle3 = SafeParcelReader.createBundle(parcel, readInt14);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader13);
                // If field 1 appears twice, the later bundle replaces the earlier one, as the loop
                // keeps the last value per id.
                return new DataBundle(bundle3);

            case 23:
                int readHeader14 = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle4 = null;
                while (parcel.dataPosition() < readHeader14) {
                    int readInt15 = parcel.readInt();
                    // Only field 2 is read, so field 1 goes to SafeParcelReader.skipUnknownField
                    // here. DataBundle in case 22
                    // reads field 1 instead.
                    if (((char) readInt15) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt15);
                    } else {
                        bundle4 = SafeParcelReader.createBundle(parcel, readInt15);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader14);
                return new ExtrasBundle(bundle4);

            case 24:
                // EventRecord starts its ids at 2, so id 1 is skipped. The fields are 2 a string,
                // 3 a nested ExtrasBundle, 4 a string and 5 a long, and the constructor takes them
                // in that order.
                int readHeader15 = SafeParcelReader.validateObjectHeader(parcel);
                String str13 = null;
                ExtrasBundle extrasBundle = null;
                String str14 = null;
                long j7 = 0;
                while (parcel.dataPosition() < readHeader15) {
                    int readInt16 = parcel.readInt();
                    char c8 = (char) readInt16;
                    if (c8 != 2) {
                        if (c8 != 3) {
                            if (c8 != 4) {
                                if (c8 != 5) {
                                    SafeParcelReader.skipUnknownField(parcel, readInt16);
                                } else {
                                    j7 = SafeParcelReader.readLong(parcel, readInt16);
                                }
                            } else {
                                str14 = SafeParcelReader.createString(parcel, readInt16);
                            }
                        } else {
                            // The nested bundle wrapper is read with ExtrasBundle.CREATOR, the
                            // kind case 23 builds from its field 2.
                            extrasBundle = (ExtrasBundle) SafeParcelReader.createParcelable(parcel, readInt16, ExtrasBundle.CREATOR);
                        }
                    } else {
                        str13 = SafeParcelReader.createString(parcel, readInt16);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader15);
                return new EventRecord(str13, extrasBundle, str14, j7);

            case 25:
                // TimedEvent reads field 1 as a string, 2 as a long and 3 as an int.
                int readHeader16 = SafeParcelReader.validateObjectHeader(parcel);
                String str15 = null;
                long j8 = 0;
                int i23 = 0;
                while (parcel.dataPosition() < readHeader16) {
                    int readInt17 = parcel.readInt();
                    char c9 = (char) readInt17;
                    if (c9 != 1) {
                        if (c9 != 2) {
                            if (c9 != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readInt17);
                            } else {
                                i23 = SafeParcelReader.readInt(parcel, readInt17);
                            }
                        } else {
                            j8 = SafeParcelReader.readLong(parcel, readInt17);
                        }
                    } else {
                        str15 = SafeParcelReader.createString(parcel, readInt17);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader16);
                // The constructor takes the values in reverse id order: int, long, string. Field 1
                // "a", field 2 of 7 and field 3 of 2 become TimedEvent(2, 7, "a").
                return new TimedEvent(i23, j8, str15);

            case 26:
                // SummaryRecord keeps a boxed Long, Float and Double at ids 4, 5 and 8. For these
                // a zero-length field yields null, which is distinct from a stored 0. The other
                // fields are plain int, string and long values.
                int readHeader17 = SafeParcelReader.validateObjectHeader(parcel);
                int i24 = 0;
                String str16 = null;
                // These three stay null when their field is absent as well as when it has zero
                // length.
                Long l = null;
                Float f = null;
                String str17 = null;
                String str18 = null;
                Double d = null;
                long j9 = 0;
                while (parcel.dataPosition() < readHeader17) {
                    int readInt18 = parcel.readInt();
                    switch ((char) readInt18) {
                        case 1:
                            i24 = SafeParcelReader.readInt(parcel, readInt18);
                            break;
                        case 2:
                            str16 = SafeParcelReader.createString(parcel, readInt18);
                            break;
                        case 3:
                            j9 = SafeParcelReader.readLong(parcel, readInt18);
                            break;
                        case 4:
                            int readSize5 = SafeParcelReader.readSize(parcel, readInt18);
                            if (readSize5 == 0) {
                                l = null;
                            } else {
                                // SafeParcelReader.checkSize receives the field length and the
                                // expected width, 8 bytes
                                // for a long, before the value is read. The float and double
                                // fields pass 4 and 8 the same way.
                                SafeParcelReader.checkSize(parcel, readSize5, 8);
                                l = Long.valueOf(parcel.readLong());
                            }
                            break;
                        case 5:
                            int readSize6 = SafeParcelReader.readSize(parcel, readInt18);
                            if (readSize6 == 0) {
                                f = null;
                            } else {
                                SafeParcelReader.checkSize(parcel, readSize6, 4);
                                // As with the Long, no setDataPosition follows. The read advances
                                // the parcel by the width passed to checkSize, so the next header
                                // follows directly.
                                f = Float.valueOf(parcel.readFloat());
                            }
                            break;
                        case 6:
                            str17 = SafeParcelReader.createString(parcel, readInt18);
                            break;
                        case 7:
                            str18 = SafeParcelReader.createString(parcel, readInt18);
                            break;
                        case 8:
                            int readSize7 = SafeParcelReader.readSize(parcel, readInt18);
                            if (readSize7 == 0) {
                                d = null;
                            } else {
                                SafeParcelReader.checkSize(parcel, readSize7, 8);
                                d = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt18);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader17);
                // Constructor arguments follow ascending id from 1 to 8.
                return new SummaryRecord(i24, str16, j9, l, f, str17, str18, d);

            case 27:
                // ExtendedRecord has about thirty fields over ids 2 to 36. Variable numbers do not
                // follow id order, so a new field must be mapped by id.
                int readHeader18 = SafeParcelReader.validateObjectHeader(parcel);
                String str20 = null;
                String str21 = null;
                String str22 = null;
                String str23 = null;
                String str24 = null;
                String str25 = null;
                String str26 = null;
                ArrayList arrayList2 = null;
                String str27 = null;
                String str28 = null;
                // Several absent fields get non-null defaults. Ids 25, 26, 31 and 36 keep empty
                // strings, ids 9 and 16 keep true, id 11 keeps -2147483648L, and id 30 keeps 100.
                // Every other field defaults to null, 0 or false.
                String str29 = "";
                long j10 = 0;
                long j11 = 0;
                long j12 = 0;
                long j13 = 0;
                long j14 = 0;
                long j15 = 0;
                long j16 = 0;
                int i25 = 0;
                Boolean bool = null;
                String str30 = "";
                String str31 = "";
                String str32 = "";
                String str33 = null;
                boolean z9 = true;
                boolean z11 = true;
                boolean z12 = false;
                boolean z14 = false;
                boolean z15 = false;
                // This long default and the int default of 100 below apply only when their fields
                // are missing. A present field always overwrites them.
                long j17 = -2147483648L;
                int i26 = 100;
                int i27 = 0;
                while (parcel.dataPosition() < readHeader18) {
                    int readInt19 = parcel.readInt();
                    switch ((char) readInt19) {
                        case 2:
                            str20 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 3:
                            str21 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 4:
                            str22 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 5:
                            str23 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 6:
                            j10 = SafeParcelReader.readLong(parcel, readInt19);
                            break;
                        case 7:
                            j11 = SafeParcelReader.readLong(parcel, readInt19);
                            break;
                        case 8:
                            str24 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 9:
                            z9 = SafeParcelReader.readBoolean(parcel, readInt19);
                            break;
                        case 10:
                            z12 = SafeParcelReader.readBoolean(parcel, readInt19);
                            break;
                        case 11:
                            j17 = SafeParcelReader.readLong(parcel, readInt19);
                            break;
                        case 12:
                            str25 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 13:
                            j12 = SafeParcelReader.readLong(parcel, readInt19);
                            break;
                        case 14:
                            j13 = SafeParcelReader.readLong(parcel, readInt19);
                            break;
                        case 15:
                            i25 = SafeParcelReader.readInt(parcel, readInt19);
                            break;
                        case 16:
                            z11 = SafeParcelReader.readBoolean(parcel, readInt19);
                            break;
                        case 18:
                            z14 = SafeParcelReader.readBoolean(parcel, readInt19);
                            break;
                        case 19:
                            str26 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 21:
                            // Id 21 is a nullable Boolean stored as a 4-byte int. Zero length
                            // gives null, and otherwise any nonzero int gives true, so 2 reads as
                            // true and 0 as false.
                            int readSize8 = SafeParcelReader.readSize(parcel, readInt19);
                            if (readSize8 == 0) {
                                bool = null;
                            } else {
                                SafeParcelReader.checkSize(parcel, readSize8, 4);
                                bool = Boolean.valueOf(parcel.readInt() != 0);
                            }
                            break;
                        case 22:
                            j14 = SafeParcelReader.readLong(parcel, readInt19);
                            break;
                        case 23:
                            // Id 23 is a string list in a length-delimited field. Zero length
                            // gives null, and otherwise the position is reset to the field start
                            // plus its length after the list is read, as in case 9.
                            int readSize9 = SafeParcelReader.readSize(parcel, readInt19);
                            int dataPosition5 = parcel.dataPosition();
                            if (readSize9 == 0) {
                                arrayList2 = null;
                            } else {
                                ArrayList createStringArrayList = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition5 + readSize9);
                                arrayList2 = createStringArrayList;
                            }
                            break;
                        case 24:
                            str27 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 25:
                            str30 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 26:
                            str31 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 27:
                            str28 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 28:
                            z15 = SafeParcelReader.readBoolean(parcel, readInt19);
                            break;
                        case 29:
                            j15 = SafeParcelReader.readLong(parcel, readInt19);
                            break;
                        case 30:
                            i26 = SafeParcelReader.readInt(parcel, readInt19);
                            break;
                        case 31:
                            str32 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        // These char labels are ids by code point: ' ' is 32, '"' is 34, '#' is 35
                        // and '$' is 36. No case handles 1, 17, 20 or 33, so those ids go to
                        // SafeParcelReader.skipUnknownField.
                        case ' ':
                            i27 = SafeParcelReader.readInt(parcel, readInt19);
                            break;
                        case '\"':
                            j16 = SafeParcelReader.readLong(parcel, readInt19);
                            break;
                        case '#':
                            str33 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case '$':
                            str29 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt19);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readHeader18);
                // Arguments run in ascending id order, from 2 through 36, skipping the unhandled
                // ids. The mix of variable numbers does not reflect that order.
                return new ExtendedRecord(str20, str21, str22, str23, j10, j11, str24, z9, z12, j17, str25, j12, j13, i25, z11, z14, str26, bool, j14, arrayList2, str27, str30, str31, str28, z15, j15, i26, str32, i27, j16, str33, str29);

            default:
                // The default branch is untagged: a PendingIntent read with IntentHolder's class
                // loader, then one int flag. The two must be read in this order.
                PendingIntent pendingIntent3 = (PendingIntent) parcel.readParcelable(IntentHolder.class.getClassLoader());
                // Any nonzero int counts as true here, unlike the exactly-1 rule of cases 0 to 2.
                // A stored 2 therefore gives true.
                boolean z10 = parcel.readInt() != 0;
                return new IntentWithFlag(pendingIntent3, z10);
        }
    }

    /**
     * Allocates an empty typed array of length i for the selected kind. The array's class matters
     * because Parcel's typed-array reads store the created objects into it.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Case numbers here mirror those in createFromParcel, so a kind added to one switch needs
        // the same number in the other.
        switch (this.type) {
            case 0:
                return new ListAnchorState[i];
            case 1:
                return new FullSpanItemState[i];
            case 2:
                return new StaggeredListState[i];
            case 3:
                return new ParcelImpl[i];
            case 4:
                return new ConnectionResult[i];
            case 5:
                return new Feature[i];
            case 6:
                return new ConnectionStatus[i];
            case 7:
                return new Scope[i];
            case 8:
                return new Status[i];
            case 9:
                return new ResponseList[i];
            case 10:
                return new ResponseItem[i];
            case 11:
                return new ConnectionOptions[i];
            case 12:
                return new ResponseBundle[i];
            case 13:
                return new RequestOptions[i];
            case 14:
                return new GetServiceRequest[i];
            case 15:
                return new ActivityResult[i];
            case 16:
                return new IntentSenderRequest[i];
            case 17:
                return new BackStackRecordState[i];
            case 18:
                return new LaunchedFragmentInfo[i];
            case 19:
                return new FragmentManagerState[i];
            case 20:
                return new FragmentState[i];
            case 21:
                return new SessionOptions[i];
            case 22:
                return new DataBundle[i];
            case 23:
                return new ExtrasBundle[i];
            case 24:
                return new EventRecord[i];
            case 25:
                return new TimedEvent[i];
            case 26:
                return new SummaryRecord[i];
            case 27:
                return new ExtendedRecord[i];
            // Any type outside 0 to 27 lands here, just as it reaches the default branch of
            // createFromParcel.
            default:
                return new IntentHolder[i];
        }
    }
}
