/*
 * Holds seven fixed sizes and seven sizes that are chosen by size set and scaled to screen
 * density.
 */
package app.media;

import app.util.EnumOrdinals;

public final class ScaledSizes {
    public int[] sizes;
    public boolean snapToGrid;
    public final int[] fixedSizes;
    public final int density;

    public ScaledSizes(int density, int sizeSet) {
        this.density = density;
        this.fixedSizes = new int[]{242, 127, 115, 102, 89, 77, 51};

        int b = EnumOrdinals.ordinal(sizeSet);

        // Ordinal 0 picks the larger set with grid snapping; ordinals 1 and 2 pick the smaller set
        // without it.
        if (b != 0) {
            if (b == 1 || b == 2) {
                this.sizes = new int[]{40, 30, 28, 25, 23, 20, 18};
                this.snapToGrid = false;
            }
        } else {
            this.sizes = new int[]{60, 40, 35, 33, 30, 28, 25};
            this.snapToGrid = true;
        }

        for (int i = 0; i < 7; ++i) {
            final int i1 = this.sizes[i];
            // Each size becomes size * density * 1.4 / 1140, truncated; for example, 60 at density
            // 480 gives 35.
            this.sizes[i] = (int)(i1 * this.density * 1.4 / 1140.0);
        }
    }
}
