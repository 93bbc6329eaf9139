package app.parcel;

import static app.quiz.QuizFragment.*;
import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.*;
import androidx.fragment.app.x_2;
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

    static <T> T back(Parcelable o, Parcelable.Creator<T> c) {
        Parcel p = Parcel.obtain();
        o.writeToParcel(p, 0);
        p.setDataPosition(0);
        return c.createFromParcel(p);
    }

    static void same(Object a, Object b) throws Exception {
        for (Field f : a.getClass().getFields()) assertEquals(f.getName(), f.get(a), f.get(b));
    }

    // job 10: a ConnectionResult written in the tagged format comes back from its CREATOR
    @Test public void connectionResultRoundTrip() {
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
        int s = beginObjectHeader(p, 20293);
        writeString(p, 4, "m");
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
        s = beginObjectHeader(p, 20293);
        writeString(p, 1, "n");
        finishObjectHeader(p, s);
        p.setDataPosition(0);
        f = Feature.CREATOR.createFromParcel(p);
        assertEquals(-1L, f.version);
        assertEquals("n", f.name);

        p = Parcel.obtain();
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

        ExtendedRecord full = new ExtendedRecord("a", "b", "c", "d", 6, 7, "e", false, true, 11, "f", 13, 14, 15,
                false, true, "g", false, 22, Arrays.asList("x", "y"), "h", "i", "j", "k", true, 29, 30, "l", 32, 34, "m", "n");
        same(full, back(full, ExtendedRecord.CREATOR));
    }

    // positional ParcelStateC: a zero size skips its array, flags and the ParcelStateB list follow in order
    @Test public void parcelStateCRoundTrip() {
        ParcelStateB b = new ParcelStateB();
        b.position = 4;
        b.direction = -1;
        b.hasGap = true;
        b.gaps = new int[] {5, 6};
        ParcelStateC c = new ParcelStateC();
        c.position = 9;
        c.visiblePosition = 2;
        c.offsetsSize = 2;
        c.offsets = new int[] {3, 1};
        c.reverseLayout = true;
        c.rtl = true;
        c.items = Arrays.asList(b);
        ParcelStateC r = back(c, ParcelStateC.CREATOR);
        assertEquals(9, r.position);
        assertEquals(2, r.visiblePosition);
        assertArrayEquals(new int[] {3, 1}, r.offsets);
        assertEquals(0, r.lookupSize);
        assertNull(r.lookup);
        assertTrue(r.reverseLayout && !r.fromEnd && r.rtl);
        ParcelStateB rb = r.items.get(0);
        assertEquals(4, rb.position);
        assertEquals(-1, rb.direction);
        assertTrue(rb.hasGap);
        assertArrayEquals(new int[] {5, 6}, rb.gaps);
    }

    // writeRequest: every field it writes read back by id
    @Test public void writeRequestFields() {
        Binder cb = new Binder();
        Account a = new Account("u@x.org", "com.google");
        Bundle ex = new Bundle();
        ex.putString("k", "v");
        GetServiceRequest q = new GetServiceRequest(5, 2, 1, "pkg", cb, null, ex, a,
                new Feature[] {new Feature(1, 4L, "f")}, null, true, 3, false, "acct");
        q.bytes = new byte[] {9, 8};
        Parcel p = Parcel.obtain();
        MultiTypeCreator.writeRequest(q, p, 0);
        p.setDataPosition(0);
        int end = x_2.r(p);
        Map<Integer, Object> m = new TreeMap<>();
        while (p.dataPosition() < end) {
            int h = p.readInt(), id = (char) h, st, sz;
            Object v;
            switch (id) {
                case 1: case 2: case 3: case 13: v = x_2.n(p, h); break;
                case 12: case 14: v = x_2.m(p, h); break;
                case 4: case 15: v = x_2.e(p, h); break;
                case 5: case 7:
                    sz = x_2.p(p, h);
                    st = p.dataPosition();
                    v = id == 5 ? p.readStrongBinder() : p.createByteArray();
                    p.setDataPosition(st + sz);
                    break;
                case 6: v = x_2.d(p, h, Account.CREATOR); break;
                case 8: v = x_2.f(p, h, Feature.CREATOR); break;
                case 11: v = x_2.c(p, h); break;
                default: throw new AssertionError("id " + id);
            }
            assertNull(m.put(id, v));
        }
        x_2.i(p, end);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 11, 12, 13, 14, 15), new ArrayList<>(m.keySet()));
        assertEquals(Arrays.asList(5, 2, 1, "pkg", cb, a), new ArrayList<>(m.values()).subList(0, 6));
        assertArrayEquals(new byte[] {9, 8}, (byte[]) m.get(7));
        Feature f = ((Feature[]) m.get(8))[0];
        assertEquals("f", f.name);
        assertEquals(4L, f.version);
        assertEquals("v", ((Bundle) m.get(11)).getString("k"));
        assertEquals(Arrays.asList(true, 3, false, "acct"), new ArrayList<>(m.values()).subList(9, 13));
    }

    static void bad(Parcel p) {
        p.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> ConnectionResult.CREATOR.createFromParcel(p));
    }

    // reader errors: wrong object id, size past the data end, wrong int width, overread of the object end
    @Test public void readerRejectsBadLayouts() {
        Parcel p = Parcel.obtain();
        finishObjectHeader(p, beginObjectHeader(p, 7));
        bad(p);
        p = Parcel.obtain();
        writeHeader(p, 20293, 400);
        p.writeInt(1);
        bad(p);
        p = Parcel.obtain();
        int s = beginObjectHeader(p, 20293);
        writeHeader(p, 1, 8);
        p.writeLong(1);
        finishObjectHeader(p, s);
        bad(p);
        p = Parcel.obtain();
        writeHeader(p, 20293, 4);
        writeHeader(p, 1, 4);
        p.writeInt(5);
        bad(p);
    }
}
