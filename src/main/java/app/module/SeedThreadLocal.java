/*
 * Gives each thread its own initial value: Long zero when kind is 0, and a new Random for any
 * other kind.
 */
package app.module;

import java.util.Random;

public final class SeedThreadLocal extends ThreadLocal {
    public final int kind;

    public SeedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return Long.valueOf(0);
            default:
                return new Random();
        }
    }
}
