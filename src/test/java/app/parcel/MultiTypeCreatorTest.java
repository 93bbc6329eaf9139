/*
 * Checks Parcelable readers and writers for several types using real Parcels under Robolectric.
 * Some checks write an object and read it back through its CREATOR. Others build a tagged layout
 * by hand with the header helpers statically imported from QuizFragment: an object header opened
 * by beginObjectHeader and closed by finishObjectHeader, with a header for each field in between.
 * Together the checks cover field-order independence, skipping of unknown ids, per-field defaults,
 * a positional layout, and the layouts the reader rejects with BadParcelableException.
 */
package app.parcel;

import static app.quiz.QuizFragment.*;
import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.*;
import com.google.android.gms.common.api.Scope;
import connection.*;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import records.ExtendedRecord;
import service.GetServiceRequest;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeCreatorTest {

    /**
     * Writes with flags 0, then rewinds to position 0 so the creator reads from the first byte;
     * without the rewind it would start at the end of the written data.
     */
    static <T> T back(Parcelable o, Parcelable.Creator<T> c) {
        Parcel p = Parcel.obtain();
        o.writeToParcel(p, 0);
        p.setDataPosition(0);
        return c.createFromParcel(p);
    }

    /**
     * Compares only public fields, including inherited ones, found on a's class, with the field
     * name as the failure message; private state is not checked, and b must have every field a's
     * class declares.
     */
    static void same(Object a, Object b) throws Exception {
        for (Field f : a.getClass().getFields()) assertEquals(f.getName(), f.get(a), f.get(b));
    }

    // A ConnectionResult written in the tagged format comes back from its CREATOR
    @Test public void connectionResultRoundTrip() {
        // The same PendingIntent instance is later compared with equals against the one read back.
        PendingIntent pi = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        ConnectionResult r = back(new ConnectionResult(1, 7, pi, "need update"), ConnectionResult.CREATOR);
        assertEquals(1, r.version);
        assertEquals(7, r.statusCode);
        assertEquals(pi, r.resolution);
        assertEquals("need update", r.message);
    }

    // tagged reads: fields in any order with unknown ids skipped, Feature's arg order and -1 default, ExtendedRecord
    @Test public void taggedTypes() throws Exception {
        Parcel p = Parcel.obtain();
        // The returned start position must be handed to finishObjectHeader to close this object;
        // 20293 is the object id the reader accepts, and the id 7 check further down fails.
        int s = beginObjectHeader(p, 20293);
        // Fields go in the order 4, 9, 2, not ascending, so the reader must look fields up by id
        // rather than by position.
        writeString(p, 4, "m");
        // Id 9 is not a ConnectionResult field, so its 4-byte int must be skipped; the version
        // field is never written and reads back as 0.
        writeHeader(p, 9, 4);
        p.writeInt(5);
        writeHeader(p, 2, 4);
        p.writeInt(8);
        finishObjectHeader(p, s);
        p.setDataPosition(0);
        ConnectionResult r = ConnectionResult.CREATOR.createFromParcel(p);
        assertEquals(0, r.version);
        assertEquals(8, r.statusCode);
        assertNull(r.resolution);
        assertEquals("m", r.message);

        Feature f = back(new Feature(3, 9L, "feat"), Feature.CREATOR);
        assertEquals(3, f.oldVersion);
        assertEquals(9L, f.version);
        assertEquals("feat", f.name);
        p = Parcel.obtain();
        // Only id 1 (the name) is present, so Feature falls back to -1 for version.
        s = beginObjectHeader(p, 20293);
        writeString(p, 1, "n");
        finishObjectHeader(p, s);
        p.setDataPosition(0);
        f = Feature.CREATOR.createFromParcel(p);
        assertEquals(-1L, f.version);
        assertEquals("n", f.name);

        p = Parcel.obtain();
        // An object with no fields, so every ExtendedRecord value read back is its default: empty
        // strings, nulls, true for flag9 and flag16, Integer.MIN_VALUE, 100.
        finishObjectHeader(p, beginObjectHeader(p, 20293));
        p.setDataPosition(0);
        ExtendedRecord e = ExtendedRecord.CREATOR.createFromParcel(p);
        assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(e.text25, e.text26, e.text31, e.text36));
        assertNull(e.text2);
        assertNull(e.text35);
        assertTrue(e.flag9 && e.flag16 && !e.flag10);
        assertEquals(Integer.MIN_VALUE, e.long11);
        assertEquals(100, e.int30);
        assertNull(e.optFlag21);
        assertNull(e.list23);

        // Every value differs from its default, so same catches any field the writer drops or the
        // reader maps to the wrong id.
        ExtendedRecord full = new ExtendedRecord("a", "b", "c", "d", 6, 7, "e", false, true, 11, "f", 13, 14, 15,
                false, true, "g", false, 22, Arrays.asList("x", "y"), "h", "i", "j", "k", true, 29, 30, "l", 32, 34, "m", "n");
        same(full, back(full, ExtendedRecord.CREATOR));
    }

    // positional StaggeredListState: a zero size skips its array, flags and the FullSpanItemState list follow in order
    @Test public void parcelStateCRoundTrip() {
        FullSpanItemState b = new FullSpanItemState();
        b.position = 4;
        b.direction = -1;
        b.hasGap = true;
        b.gaps = new int[] {5, 6};
        // StaggeredListState is positional: offsetsSize says how many offsets follow, and
        // lookupSize, left at 0, makes both writer and reader skip the lookup array, which comes
        // back null.
        StaggeredListState c = new StaggeredListState();
        c.position = 9;
        c.visiblePosition = 2;
        c.offsetsSize = 2;
        c.offsets = new int[] {3, 1};
        c.reverseLayout = true;
        c.rtl = true;
        c.items = Arrays.asList(b);
        StaggeredListState r = back(c, StaggeredListState.CREATOR);
        assertEquals(9, r.position);
        assertEquals(2, r.visiblePosition);
        assertArrayEquals(new int[] {3, 1}, r.offsets);
        assertEquals(0, r.lookupSize);
        assertNull(r.lookup);
        assertTrue(r.reverseLayout && !r.fromEnd && r.rtl);
        FullSpanItemState rb = r.items.get(0);
        assertEquals(4, rb.position);
        assertEquals(-1, rb.direction);
        assertTrue(rb.hasGap);
        assertArrayEquals(new int[] {5, 6}, rb.gaps);
    }

    /**
     * Encodes each feature as name, oldVersion, version and a space, so Feature(1, 4L, "f")
     * becomes "f14 ".
     */
    static String names(Feature[] fs) {
        StringBuilder b = new StringBuilder();
        for (Feature f : fs) b.append(f.name).append(f.oldVersion).append(f.version).append(' ');
        return b.toString();
    }

    // writeRequest: a request with every field set, and one with only scopes, read back by CREATOR field for field
    @Test public void writeRequestRoundTrip() {
        Binder cb = new Binder();
        Account a = new Account("u@x.org", "com.google");
        Bundle ex = new Bundle();
        ex.putString("k", "v");
        // Sets every field, with two features lists of different lengths, so a swapped
        // features/apiFeatures pair would change both strings checked below.
        GetServiceRequest r = back(new GetServiceRequest(5, 2, 1, "pkg", cb, new Scope[] {new Scope(1, "s")}, ex, a,
                new Feature[] {new Feature(1, 4L, "f")}, new Feature[] {new Feature(2, 6L, "g"), new Feature(3, 7L, "h")},
                true, 3, true, "acct"), GetServiceRequest.CREATOR);
        assertEquals(Arrays.asList(5, 2, 1, "pkg", cb, a, true, 3, true, "acct"), Arrays.asList(r.version,
                r.minVersion, r.flags, r.packageName, r.callback, r.account, r.useDefault, r.authMode, r.reserved, r.accountName));
        assertEquals(1, r.scopes.length);
        assertEquals("s", r.scopes[0].scopeUri);
        assertEquals("v", r.extras.getString("k"));
        assertEquals("f14 ", names(r.features));
        assertEquals("g26 h37 ", names(r.apiFeatures));
        // Only scopes is set. Null extras come back as an empty Bundle, and both null feature
        // arrays come back as the one shared DEFAULT_FEATURES instance.
        r = back(new GetServiceRequest(0, 0, 0, null, null, new Scope[] {new Scope(1, "t")}, null, null, null, null,
                false, 0, false, null), GetServiceRequest.CREATOR);
        assertEquals("t", r.scopes[0].scopeUri);
        assertTrue(r.extras.isEmpty());
        assertNull(r.account);
        assertSame(GetServiceRequest.DEFAULT_FEATURES, r.features);
        assertSame(GetServiceRequest.DEFAULT_FEATURES, r.apiFeatures);
    }

    /**
     * Rewinds before reading, so callers pass the Parcel with its position still at the end of
     * what they wrote.
     */
    static void bad(Parcel p) {
        p.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> ConnectionResult.CREATOR.createFromParcel(p));
    }

    // reader errors: wrong object id, size past the data end, wrong int width, overread of the object end
    @Test public void readerRejectsBadLayouts() {
        Parcel p = Parcel.obtain();
        // A well-formed but empty object whose id is 7 rather than 20293.
        finishObjectHeader(p, beginObjectHeader(p, 7));
        bad(p);
        p = Parcel.obtain();
        // The object header claims 400 bytes, but only one 4-byte int follows.
        writeHeader(p, 20293, 400);
        p.writeInt(1);
        bad(p);
        p = Parcel.obtain();
        int s = beginObjectHeader(p, 20293);
        // Field 1 declares 8 bytes and carries a long, where the reader takes a 4-byte int.
        writeHeader(p, 1, 8);
        p.writeLong(1);
        finishObjectHeader(p, s);
        bad(p);
        p = Parcel.obtain();
        // The object claims 4 bytes, fewer than the field header and int that follow, so reading
        // field 1 runs past the object end.
        writeHeader(p, 20293, 4);
        writeHeader(p, 1, 4);
        p.writeInt(5);
        bad(p);
    }
}
