/*
 * Carries a large measurement record and writes it as one tagged parcel object in ascending id
 * order. Strings go through writeString, and longs and ints get a fixed-size header followed by
 * the raw value. Booleans are written as ints 1 or 0. The nullable optFlag21 and list23 are left
 * out entirely when null, so the reader sees them as absent.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * The app's measurement record: 32 values, each named after its field id in the tagged layout
 * (text = String, long, flag = boolean, int, optFlag = Boolean or absent, list = string list).
 * Ids 1, 17, 20 and 33 are not used. When absent, ids 25, 26, 31 and 36 read as "", ids 9 and 16
 * as true, id 11 as Integer.MIN_VALUE and id 30 as 100.
 */
public final class ExtendedRecord implements Parcelable {

    public static final Parcelable.Creator<ExtendedRecord> CREATOR = new MultiTypeCreator(27);

    /**
     * Each field name carries its tag id, so text2 is written under id 2 and long34 under id 34;
     * keep the number when renaming.
     */
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final long long6;
    public final long long7;
    public final String text8;
    public final boolean flag9;
    public final boolean flag10;
    public final long long11;
    public final String text12;
    public final long long13;
    public final long long14;
    public final int int15;
    public final boolean flag16;
    public final boolean flag18;
    public final String text19;
    /**
     * Boxed so that null can mean the field is absent rather than false.
     */
    public final Boolean optFlag21;
    public final long long22;
    /**
     * null means the field is left out of the parcel.
     */
    public final List<String> list23;
    public final String text24;
    public final String text25;
    public final String text26;
    public final String text27;
    public final boolean flag28;
    public final long long29;
    public final int int30;
    public final String text31;
    public final int int32;
    public final long long34;
    public final String text35;
    public final String text36;

    /**
     * Arguments follow the field id order and skip the unused ids, so the constructor's positions
     * line up with the sequence in writeToParcel.
     */
    public ExtendedRecord(String text2, String text3, String text4, String text5, long long6, long long7,
                          String text8, boolean flag9, boolean flag10, long long11, String text12,
                          long long13, long long14, int int15, boolean flag16, boolean flag18, String text19,
                          Boolean optFlag21, long long22, List<String> list23, String text24, String text25,
                          String text26, String text27, boolean flag28, long long29, int int30, String text31,
                          int int32, long long34, String text35, String text36) {
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.long6 = long6;
        this.long7 = long7;
        this.text8 = text8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.long11 = long11;
        this.text12 = text12;
        this.long13 = long13;
        this.long14 = long14;
        this.int15 = int15;
        this.flag16 = flag16;
        this.flag18 = flag18;
        this.text19 = text19;
        this.optFlag21 = optFlag21;
        this.long22 = long22;
        this.list23 = list23;
        this.text24 = text24;
        this.text25 = text25;
        this.text26 = text26;
        this.text27 = text27;
        this.flag28 = flag28;
        this.long29 = long29;
        this.int30 = int30;
        this.text31 = text31;
        this.int32 = int32;
        this.long34 = long34;
        this.text35 = text35;
        this.text36 = text36;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Everything from here to finishObjectHeader belongs to the record, and the position
        // returned here is what finishObjectHeader needs to close it.
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeString(parcel, 2, text2);
        QuizFragment.writeString(parcel, 3, text3);
        QuizFragment.writeString(parcel, 4, text4);
        QuizFragment.writeString(parcel, 5, text5);
        // Each header's size must match the bytes written next: 8 before writeLong and 4 before
        // writeInt.
        QuizFragment.writeHeader(parcel, 6, 8);
        parcel.writeLong(long6);
        QuizFragment.writeHeader(parcel, 7, 8);
        parcel.writeLong(long7);
        QuizFragment.writeString(parcel, 8, text8);
        // Example: flag9 true writes a header for id 9 with size 4 and then the int 1; false
        // writes 0.
        QuizFragment.writeHeader(parcel, 9, 4);
        parcel.writeInt(flag9 ? 1 : 0);
        QuizFragment.writeHeader(parcel, 10, 4);
        parcel.writeInt(flag10 ? 1 : 0);
        QuizFragment.writeHeader(parcel, 11, 8);
        parcel.writeLong(long11);
        QuizFragment.writeString(parcel, 12, text12);
        QuizFragment.writeHeader(parcel, 13, 8);
        parcel.writeLong(long13);
        QuizFragment.writeHeader(parcel, 14, 8);
        parcel.writeLong(long14);
        // int15, int30 and int32 are plain ints with a size-4 header, unlike the long-valued ids,
        // which are written with size 8.
        QuizFragment.writeHeader(parcel, 15, 4);
        parcel.writeInt(int15);
        QuizFragment.writeHeader(parcel, 16, 4);
        parcel.writeInt(flag16 ? 1 : 0);
        QuizFragment.writeHeader(parcel, 18, 4);
        parcel.writeInt(flag18 ? 1 : 0);
        QuizFragment.writeString(parcel, 19, text19);
        // A null optFlag21 writes nothing for id 21, which keeps absent distinct from false.
        if (optFlag21 != null) {
            QuizFragment.writeHeader(parcel, 21, 4);
            parcel.writeInt(optFlag21 ? 1 : 0);
        }
        QuizFragment.writeHeader(parcel, 22, 8);
        parcel.writeLong(long22);
        // The list has no fixed size, so it gets its own begin and finish pair under id 23 instead
        // of a writeHeader size. A null list writes no field.
        if (list23 != null) {
            int field = QuizFragment.beginObjectHeader(parcel, 23);
            parcel.writeStringList(list23);
            QuizFragment.finishObjectHeader(parcel, field);
        }
        QuizFragment.writeString(parcel, 24, text24);
        QuizFragment.writeString(parcel, 25, text25);
        QuizFragment.writeString(parcel, 26, text26);
        QuizFragment.writeString(parcel, 27, text27);
        QuizFragment.writeHeader(parcel, 28, 4);
        parcel.writeInt(flag28 ? 1 : 0);
        QuizFragment.writeHeader(parcel, 29, 8);
        parcel.writeLong(long29);
        QuizFragment.writeHeader(parcel, 30, 4);
        parcel.writeInt(int30);
        QuizFragment.writeString(parcel, 31, text31);
        QuizFragment.writeHeader(parcel, 32, 4);
        parcel.writeInt(int32);
        QuizFragment.writeHeader(parcel, 34, 8);
        parcel.writeLong(long34);
        QuizFragment.writeString(parcel, 35, text35);
        QuizFragment.writeString(parcel, 36, text36);
        // Called last so that every field above, including the nested list object, falls inside
        // the record.
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
