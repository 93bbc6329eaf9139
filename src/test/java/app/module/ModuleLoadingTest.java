/*
 * Tests the module-loading plumbing in ModuleRuntime and its binder proxies. The loader thread
 * test checks a single background holder thread whose context class loader is what
 * getDynamiteClassLoader returns. The proxy tests talk to a local Binder from end, which checks
 * the interface token, records the code and arguments into got, and replies with a binder or a
 * remote exception. This lets each proxy's transaction codes and argument order be asserted as one
 * flat list.
 */
package app.module;

import static app.module.ModuleRuntime.*;
import static org.junit.Assert.*;
import static java.util.Arrays.asList;

import android.os.*;
import android.os.Process;
import app.proxy.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleLoadingTest {
    static final String D = "loader";
    List<Object> got = new ArrayList<>();

    // The Play-services end: logs the arguments, answers ans, or throws for "bad".
    Binder end(IBinder ans) {
        return new Binder() { protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
            d.enforceInterface(D);
            String n;
            got.addAll(asList(code, d.readStrongBinder(), n = d.readString(), d.readInt()));
            // Code 7 ends with a long; other codes end with an optional binder, recorded as "-"
            // when nothing is left in the parcel.
            got.add(code == 7 ? d.readLong() : d.dataAvail() > 0 ? d.readStrongBinder() : "-");
            // The name "bad" makes the reply carry an IllegalStateException, which the proxy
            // rethrows to its caller.
            if (n.equals("bad")) r.writeException(new IllegalStateException("x")); else { r.writeNoException(); r.writeStrongBinder(ans); }
            return true; } };
    }

    // One low-priority holder thread, null loader until set, then its loader; it ends on interrupt.
    @Test public void dynamiteClassLoader() throws Exception {
        // Before any loader is set, the result is null, and loaderThread stays the same object
        // across calls.
        assertNull(getDynamiteClassLoader());
        Thread t = loaderThread;
        assertNull(getDynamiteClassLoader());
        assertSame(t, loaderThread);
        assertEquals("dynamiteLoader/GmsDynamite", t.getThreadGroup().getName() + "/" + t.getName());
        while (t.getState() != Thread.State.WAITING) Thread.sleep(5);
        // Polling until WAITING ensures the thread has set its own priority before it is read; 19
        // is the lowest Android thread priority.
        assertEquals(19, Process.getThreadPriority((int) t.getId()));
        ClassLoader cl = getClass().getClassLoader();
        t.setContextClassLoader(cl);
        assertSame(cl, getDynamiteClassLoader());
        // Interrupting ends the waiting thread, and the 5 s limit on join keeps a hang from
        // blocking the suite.
        t.interrupt();
        t.join(5000);
        assertFalse(t.isAlive());
    }

    // Each V2 call sends its code and argument layout, returns the answer, throws a remote exception.
    @Test public void v2Calls() throws Exception {
        RemoteObjectStub w = new RemoteObjectStub(), x = new RemoteObjectStub(), a = new RemoteObjectStub();
        DynamiteLoaderV2Proxy v2 = new DynamiteLoaderV2Proxy(end(a), D, 0);
        assertSame(a, v2.createModuleContextWithFallback(w, "m", 5, x));
        assertSame(a, v2.createModuleContextLegacy(w, "m", 6));
        assertSame(a, v2.createModuleContextWithSync(w, "m", true, 9L));
        assertSame(a, v2.createModuleContext(w, "m", 7));
        // Each call records code, wrapper, name, int and last argument: the fallback call is code
        // 8, legacy is 4, sync is 7 (the boolean sent as 1, then the long 9), and the plain call
        // is 2.
        assertEquals(asList(8, w, "m", 5, x, 4, w, "m", 6, "-", 7, w, "m", 1, 9L, 2, w, "m", 7, "-"), got);
        assertEquals("x", assertThrows(IllegalStateException.class, () -> v2.createModuleContext(w, "bad", 1)).getMessage());
    }

    // V1 codes 2 and 3; a foreign binder comes back wrapped, a null one as null.
    @Test public void v1Calls() throws Exception {
        RemoteObjectStub w = new RemoteObjectStub();
        Binder b = new Binder();
        // A plain Binder is not the proxy's own type, so the reply comes back wrapped and asBinder
        // returns it.
        assertSame(b, new DynamiteLoaderV1Proxy(end(b), D, 0).createModuleContext(w, "m", 3, null).asBinder());
        assertNull(new DynamiteLoaderV1Proxy(end(null), D, 0).createModuleContextWithFallback(w, "n", 4, w));
        // V1 uses code 2 for createModuleContext and 3 for the fallback, and the null binder
        // argument is still written, so it is recorded as null.
        assertEquals(asList(2, w, "m", 3, null, 3, w, "n", 4, w), got);
    }

    // RemoteServiceProxy transacts token and data and reads the reply; FixedVersionSource versions.
    @Test public void serviceProxyAndVersions() throws Exception {
        RemoteServiceProxy s = new RemoteServiceProxy(new Binder() { protected boolean onTransact(int c, Parcel d, Parcel r, int f) {
            // The reply is the data int times 10 plus the code, so writing 4 and sending code 5
            // reads back 45, showing that both the token and the data arrive.
            d.enforceInterface("svc"); r.writeNoException(); r.writeInt(d.readInt() * 10 + c); return true; } }, "svc", 0);
        Parcel d = s.obtainAndWriteInterfaceToken();
        d.writeInt(4);
        assertEquals(45, s.transactAndReadException(d, 5).readInt());
        FixedVersionSource v = new FixedVersionSource(12);
        // FixedVersionSource reports its fixed number as the local version and 0 as the remote
        // one.
        assertEquals(12, v.localVersion(null, "m"));
        assertEquals(0, v.remoteVersion(null, "m", true));
    }
}
