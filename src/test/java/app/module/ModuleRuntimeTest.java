/*
 * Tests ModuleRuntime's static helpers: index and null checks with their exact messages, component
 * dependency resolution with cycle detection, and the scans that ask a list of HeaderParser
 * objects for orientation or image type. P records the first byte it sees into log, reads one
 * more, and answers with its fixed orientation or type, throwing IOException when the orientation
 * is below -1; n never answers. Every recorded byte shows where a parser started reading, so log
 * proves that all parsers in a scan start from the same place.
 */
package app.module;

import static app.module.ModuleRuntime.*;
import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import app.components.*;
import app.image.HeaderParser;
import app.pool.BufferPool;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleRuntimeTest {
    List<Object> log = new ArrayList<>();

    class P implements HeaderParser {
        int o; ImageType t;
        P(int o, ImageType t) { this.o = o; this.t = t; }
        public int getOrientation(InputStream s, BufferPool p) throws IOException { log.add(s.read()); s.read(); if (o < -1) throw new IOException(); return o; }
        public ImageType getType(InputStream s) throws IOException { log.add(s.read()); s.read(); return t; }
        public ImageType getType(ByteBuffer b) { log.add((int) b.get()); return t; }
    }

    P n = new P(-1, UNKNOWN);
    static ArrayList<HeaderParser> L(HeaderParser... p) { return new ArrayList<>(asList(p)); }
    /**
     * Each stream is two bytes: the tag a parser records and a 0 that it then skips.
     */
    static InputStream in(int i) { return new ByteArrayInputStream(new byte[]{(byte) i, 0}); }

    /**
     * msg checks the exact exception class, not just a subclass, and the exact message.
     */
    static void msg(Class<?> c, String m, ThrowingRunnable r) { Throwable e = assertThrows(Throwable.class, r); assertEquals(c, e.getClass()); assertEquals(m, e.getMessage()); }

    // Index checks: bounds, messages naming the first bad value, exception types.
    @Test public void indexChecks() {
        Class<?> io = IndexOutOfBoundsException.class, ia = IllegalArgumentException.class;
        // These pass: an element index below size, a position index equal to size, a range ending
        // at size, and a null lying beyond the checked count.
        checkElementIndex(2, 3); checkPositionIndex(3, 3); checkPositionIndexes(1, 5, 5); checkNonNullElements(1, new Object[]{"a", null});
        msg(io, "index (3) must be less than size (3)", () -> checkElementIndex(3, 3));
        msg(io, "index (-1) must not be negative", () -> checkElementIndex(-1, 3));
        msg(ia, "negative size: -1", () -> checkElementIndex(0, -1));
        msg(io, "index (4) must not be greater than size (3)", () -> checkPositionIndex(4, 3));
        msg(io, "index (-2) must not be negative", () -> checkPositionIndex(-2, 3));
        msg(ia, "negative size: -1", () -> checkPositionIndex(1, -1));
        msg(io, "start index (-1) must not be negative", () -> checkPositionIndexes(-1, 2, 5));
        msg(io, "start index (6) must not be greater than size (5)", () -> checkPositionIndexes(6, 7, 5));
        msg(io, "end index (6) must not be greater than size (5)", () -> checkPositionIndexes(0, 6, 5));
        msg(io, "end index (1) must not be less than start index (2)", () -> checkPositionIndexes(2, 1, 5));
        // The null check names the first null index within the first two elements.
        msg(NullPointerException.class, "at index 1", () -> checkNonNullElements(2, new Object[]{"a", null}));
    }

    /**
     * c builds a component providing t with the given component type and dependencies, and d
     * builds a dependency on t with a dependency type and injection kind.
     */
    static Component c(Class<?> t, int type, Dependency... d) { return new Component(Collections.singleton(new QualifiedType(t)), new HashSet<>(asList(d)), type); }
    static Dependency d(Class<?> t, int type, int inj) { return new Dependency(new QualifiedType(t), type, inj); }
    static void res(Component... c) { resolveDependencies(new ArrayList<>(asList(c))); }

    // A chain (with a set dependency and a lazy back edge) resolves; set providers may share a type, single ones not.
    @Test public void resolveChain() {
        // String needs Integer, Integer needs a set of Long, two type-1 components both provide
        // Long, and the last one points back to String with injection kind 1, which does not count
        // as a cycle.
        res(c(String.class, 0, d(Integer.class, 0, 0)), c(Integer.class, 0, d(Long.class, 2, 0)), c(Long.class, 1), c(Long.class, 1, d(String.class, 0, 1)));
        // Two type-0 providers of Long are rejected with this exact message.
        msg(IllegalArgumentException.class, "Multiple components provide java.lang.Long.", () -> res(c(Long.class, 0), c(Long.class, 0)));
    }

    // A cycle throws naming only the components on it; a set (type 2) dependency adds edges.
    @Test public void resolveCycle() {
        // String and Integer depend on each other, while Short only reaches the cycle and Byte
        // only leaves it, so the message names just the two components on it.
        String m = assertThrows(DependencyCycleException.class, () -> res(c(Short.class, 0, d(String.class, 0, 0)),
            c(String.class, 0, d(Integer.class, 0, 0), d(Byte.class, 0, 0)), c(Integer.class, 0, d(String.class, 0, 0)), c(Byte.class, 0))).getMessage();
        assertTrue(m, m.startsWith("Dependency cycle detected: [Component<[") && m.contains("<[java.lang.String]>") && m.contains("<[java.lang.Integer]>"));
        assertFalse(m, m.contains("<[java.lang.Short]>") || m.contains("<[java.lang.Byte]>"));
        // String's set dependency on Long plus a Long provider that needs String forms a cycle, so
        // set edges count.
        assertThrows(DependencyCycleException.class, () -> res(c(String.class, 0, d(Long.class, 2, 0)), c(Long.class, 1, d(String.class, 0, 0))));
    }

    // First answer wins; each parser starts at the mark (also after a throw); unmarkable streams get wrapped.
    @Test public void orientationAndType() throws IOException {
        BufferPool pool = new BufferPool();
        // n answers -1 and is passed over, the second parser's 6 wins and the third is never
        // asked, so log gets 1 twice.
        assertEquals(6, getOrientation(L(n, new P(6, UNKNOWN), new P(3, UNKNOWN)), in(1), pool));
        assertEquals(PNG, getImageType(L(n, new P(-1, PNG), new P(-1, JPEG)), in(4), pool));
        // Streams without mark support are wrapped, so both parsers still see 9 first, and when
        // every parser answers -1 the result is -1.
        assertEquals(-1, getOrientation(L(n, n), new InputStream() { int i = 9; public int read() { return i++; } }, pool));
        assertEquals(JPEG, getImageType(L(n, new P(-1, JPEG)), new InputStream() { int i = 5; public int read() { return i++; } }, pool));
        assertEquals(asList(1, 1, 4, 4, 9, 9, 5, 5), log);
        // A null stream gives -1 without asking any parser.
        assertEquals(-1, getOrientation(L(n), null, pool));
        InputStream s = in(7);
        // The stream is reset even after the parser throws, so the next read returns the first
        // byte, 7, again.
        assertThrows(IOException.class, () -> getOrientation(L(new P(-2, UNKNOWN)), s, pool));
        assertEquals(7, s.read());
    }

    // Buffer scan: each parser sees position 0, first answer wins, null gives UNKNOWN.
    @Test public void typeFromBuffer() throws IOException {
        ByteBuffer b = ByteBuffer.wrap(new byte[]{3, 4});
        // Each parser sees position 0, so n and the PNG parser both record 3, and the JPEG parser
        // is never reached.
        assertEquals(PNG, getImageTypeFromBuffer(L(n, new P(0, PNG), new P(0, JPEG)), b));
        assertEquals(asList(3, 3), log);
        // A null buffer gives UNKNOWN without asking any parser.
        assertEquals(UNKNOWN, getImageTypeFromBuffer(L(n), null));
    }
}
