/*
 * Groups static helpers. Index checks throw with messages built by badPositionMessage.
 * resolveDependencies links components into a graph and rejects duplicate single providers and
 * cycles. Three header helpers give each HeaderParser, in list order, the same starting bytes and
 * return the first definite answer. getDynamiteClassLoader, under the class lock, finds or creates
 * a shared idle holder thread and caches that thread and its context class loader in the two
 * static fields. Subclasses supply view lookup.
 */
package app.module;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import app.buffer.ByteBuffers;
import app.components.Component;
import app.components.ComponentNode;
import app.components.Dependency;
import app.components.DependencyCycleException;
import app.components.DependencyKey;
import app.components.QualifiedType;
import app.image.HeaderParser;
import app.pool.BufferPool;
import app.stream.PooledInputStream;
import app.text.Messages;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ModuleRuntime {
    /**
     * Both fields are read and written only inside the synchronized getDynamiteClassLoader.
     */
    public static Thread loaderThread;
    public static ClassLoader classLoader;

    /**
     * Expects an index already known to be out of range. A negative index gets the negative
     * message whatever the size. Any other index is described as too large for size. A negative
     * size with a non-negative index throws IllegalArgumentException instead.
     */
    public static String badPositionMessage(int index, int size, String desc) {
        if (index < 0) {
            return Messages.format("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return Messages.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
    }

    /**
     * Valid indices are 0 to size minus 1, so size 3 rejects 3 and size 0 rejects every index. A
     * non-negative index with a negative size throws IllegalArgumentException.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            if (index >= 0 && size < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            throw new IndexOutOfBoundsException(index < 0 ? Messages.format("%s (%s) must not be negative", "index", index) : Messages.format("%s (%s) must be less than size (%s)", "index", index, size));
        }
    }

    /**
     * Checks only the first n slots and reports the first null found; an n larger than the array
     * length makes the array access throw.
     */
    public static void checkNonNullElements(int n, Object[] elements) {
        int i = 0;
        while (i < n) {
            if (elements[i] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
            }
            i++;
        }
    }

    /**
     * Unlike checkElementIndex, an index equal to size passes, so size 3 accepts 0 through 3.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
        }
    }

    /**
     * Accepts 0 <= start <= end <= size, so an empty range is allowed. Start is checked first,
     * then end, then their order: start 4, end 2, size 5 passes both bound checks and gets the
     * end-before-start message.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String badPositionMessage;
            if (start < 0 || start > size) {
                badPositionMessage = badPositionMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                badPositionMessage = badPositionMessage(end, size, "end index");
            } else {
                badPositionMessage = Messages.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(badPositionMessage);
        }
    }

    /**
     * Links every component to the components providing its direct dependencies and
     * throws if the resulting graph contains a cycle.
     */
    public static void resolveDependencies(ArrayList arrayList) {
        int i;
        int size = arrayList.size();
        // Keys are a provided type plus whether it is a set contribution. One ComponentNode per
        // component is shared by every key that component provides.
        HashMap hashMap = new HashMap(size);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            ComponentNode node = new ComponentNode(component);
            for (QualifiedType qualifiedType : (Set<QualifiedType>) component.providedTypes) {
                boolean single;
                // Type 0 components provide single keys; any other type contributes to a set key,
                // where several providers may share a key.
                if (component.type == 0) {
                    single = true;
                } else {
                    single = false;
                }
                DependencyKey key = new DependencyKey(qualifiedType, !single);
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet());
                }
                Set set = (Set) hashMap.get(key);
                // Checked before adding, so a second type-0 provider of the same type throws,
                // while set contributors simply join the group.
                if (!set.isEmpty() && single) {
                    String typeName = String.valueOf(qualifiedType);
                    throw new IllegalArgumentException("Multiple components provide " + typeName + ".");
                }
                set.add(node);
            }
        }
        Iterator groupIterator = hashMap.values().iterator();
        while (groupIterator.hasNext()) {
            Set<ComponentNode> group = (Set) groupIterator.next();
            // A node in several groups is visited once per group; its edges live in sets, so
            // repeat visits add nothing.
            for (ComponentNode node : group) {
                for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
                    // Only dependencies with injection 0 create edges. A type-2 dependency looks
                    // up the set key, and any other type looks up the single key. A target that
                    // nothing provides is skipped without error.
                    if (dependency.injection == 0) {
                        boolean isSet = dependency.type == 2;
                        Set providers = (Set) hashMap.get(new DependencyKey(dependency.target, isSet));
                        if (providers != null) {
                            for (ComponentNode provider : (Set<ComponentNode>) providers) {
                                node.dependencies.add(provider);
                                provider.dependents.add(node);
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        }
        Set hashSet = new HashSet();
        for (Set group : (Collection<Set>) hashMap.values()) {
            hashSet.addAll(group);
        }
        Set roots = new HashSet();
        Iterator nodeIterator = hashSet.iterator();
        while (nodeIterator.hasNext()) {
            ComponentNode node = (ComponentNode) nodeIterator.next();
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        // Repeatedly takes a node that nothing depends on, counts it and removes its edges. A
        // dependency left with no dependents becomes a root. For A needing B and B needing C, this
        // takes A, then B, then C, so i reaches 3.
        i = 0;
        while (true) {
            if (!roots.isEmpty()) {
                ComponentNode root = (ComponentNode) roots.iterator().next();
                roots.remove(root);
                i++;
                for (ComponentNode dependency : (Set<ComponentNode>) root.dependencies) {
                    dependency.dependents.remove(root);
                    if (dependency.dependents.isEmpty()) {
                        roots.add(dependency);
                    }
                }
            } else {
                break;
            }
        }
        if (i != arrayList.size()) {
            ArrayList arrayList2 = new ArrayList();
            it = hashSet.iterator();
            while (it.hasNext()) {
                ComponentNode node = (ComponentNode) it.next();
                // Nodes that still have both dependents and dependencies are reported. For A
                // needing B and B needing A there is no root, i stays 0 and both are listed.
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    arrayList2.add(node.component);
                }
            }
            throw new DependencyCycleException(String.valueOf("Dependency cycle detected: ").concat(String.valueOf(Arrays.toString(arrayList2.toArray()))));
        }
    }

    /**
     * Returns the first orientation other than -1 from the parsers in list order. It returns -1
     * for a null stream or when every parser gives up.
     */
    public static int getOrientation(ArrayList list, InputStream inputStream, BufferPool pool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Each parser needs mark and reset, so a stream without mark support is wrapped, with the
        // pool passed along.
        if (!inputStream.markSupported()) {
            inputStream = new PooledInputStream(inputStream, pool);
        }
        // Marks up to 5242880 bytes (5 MiB). The finally block rewinds here after each parser,
        // including one that returns or throws, so every parser starts at the first byte.
        inputStream.mark(5242880);
        for (HeaderParser parser : (ArrayList<HeaderParser>) list) {
            try {
                int orientation = parser.getOrientation(inputStream, pool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                inputStream.reset();
            }
        }
        return -1;
    }

    /**
     * Follows the same mark, try and reset steps as getOrientation, but stops at the first type
     * other than UNKNOWN.
     */
    public static ImageType getImageType(ArrayList list, InputStream inputStream, BufferPool pool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PooledInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        for (HeaderParser parser : (ArrayList<HeaderParser>) list) {
            try {
                ImageType type = parser.getType(inputStream);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageType.UNKNOWN;
    }

    public static ImageType getImageTypeFromBuffer(ArrayList list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            try {
                ImageType type = ((HeaderParser) it.next()).getType(byteBuffer);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // After each parser the buffer goes back to absolute position 0, not to the
                // position it had on entry. The Buffer cast calls Buffer.position(int) rather than
                // the ByteBuffer override that newer Java runtimes add.
                AtomicReference bufferRef = ByteBuffers.bufferRef;
                ((Buffer) byteBuffer).position(0);
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Returns the context class loader of the shared "GmsDynamite" holder thread,
     * creating that thread first if it does not exist yet.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        // The loader is cached only once it is non-null, so a null result makes later calls look
        // it up again.
        if (classLoader == null) {
            Thread thread;
            if (loaderThread == null) {
                // The search starts from the main looper thread's group; if that group is null,
                // loaderThread stays null and the method returns null.
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup == null) {
                    thread = null;
                } else {
                    // Locking Void.class serializes this lookup-or-create step with any other code
                    // in the process that locks the same class object.
                    synchronized (Void.class) {
                        try {
                            int activeGroupCount = threadGroup.activeGroupCount();
                            ThreadGroup[] threadGroupArr = new ThreadGroup[activeGroupCount];
                            threadGroup.enumerate(threadGroupArr);
                            int i = 0;
                            ThreadGroup loaderGroup = null;
                            while (i < activeGroupCount) {
                                ThreadGroup candidate = threadGroupArr[i];
                                // Reuses a child group named dynamiteLoader, or creates one under
                                // the main thread's group.
                                if ("dynamiteLoader".equals(candidate.getName())) {
                                    loaderGroup = candidate;
                                    break;
                                }
                                i++;
                            }
                            if (loaderGroup == null) {
                                loaderGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            int activeCount = loaderGroup.activeCount();
                            Thread[] threadArr = new Thread[activeCount];
                            loaderGroup.enumerate(threadArr);
                            Thread existing = null;
                            for (int j = 0; j < activeCount; j++) {
                                Thread candidate = threadArr[j];
                                if ("GmsDynamite".equals(candidate.getName())) {
                                    existing = candidate;
                                    break;
                                }
                            }
                            if (existing == null) {
                                // A new holder is a kind-0 PriorityThread that only idles, and it
                                // starts with a null context class loader.
                                thread = new PriorityThread(loaderGroup, "GmsDynamite");
                                try {
                                    thread.setContextClassLoader(null);
                                    thread.start();
                                } catch (SecurityException e) {
                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                                }
                            } else {
                                thread = existing;
                            }
                        } catch (SecurityException e) {
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                            thread = null;
                        }
                    }
                }
                loaderThread = thread;
            }
            if (loaderThread != null) {
                // Uses the same monitor the holder's run method waits on; its wait releases that
                // monitor, so this block can enter.
                synchronized (loaderThread) {
                    try {
                        // For a newly started holder this reads the null loader set above, so the
                        // next call reads it again.
                        classLoader = loaderThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                    }
                }
            }
        }
        return classLoader;
    }

    /**
     * Subclasses provide these; nothing in this class calls them.
     */
    public abstract View findView(int id);

    public abstract boolean hasView();
}
