/*
 * Checks a permission for the running process through Context.checkPermission with its own pid and
 * uid, which exists on every API level, unlike Context.checkSelfPermission.
 */
package compat;

import android.content.Context;
import android.os.Process;

/**
 * Permission checks on a context.
 */
public final class ContextPermissions {

    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process and user. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
