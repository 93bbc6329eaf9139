/*
 * A final, raw HashMap subclass that adds nothing of its own.
 */
package app.hindi;

import java.util.HashMap;

public final class PlainHashMap extends HashMap {

}
