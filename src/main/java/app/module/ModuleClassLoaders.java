/*
 * Static helpers for module class loading: warmUp does nothing, and the factory builds a
 * DelegateLastClassLoader over the given path with the given parent.
 */
package app.module;

import dalvik.system.DelegateLastClassLoader;

public abstract class ModuleClassLoaders {

    public static void warmUp() {
    }

    public static DelegateLastClassLoader createDelegateClassLoader(ClassLoader moduleClassLoader, String moduleDir) {
        return new DelegateLastClassLoader(moduleDir, moduleClassLoader);
    }
}
