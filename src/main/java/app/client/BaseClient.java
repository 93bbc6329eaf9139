/*
 * Holds a client's failure listener, the argument that continued requests go with, and a record of
 * every continueWith call.
 */
package app.client;

import java.util.ArrayList;

/**
 * A client that goes on with a request once its connection succeeds. Each continueWith call is
 * kept in requests, oldest first; failureListener hears of a failed connection.
 */
public class BaseClient {
    public FailureListener failureListener;
    // The argument a continued request is sent with.
    public Object requestArgument;
    public final ArrayList<Request> requests = new ArrayList<>();

    /** One continued request: the accessor it runs with (may be null) and its argument. */
    public static final class Request {
        public final Object accessor;
        public final Object argument;

        public Request(Object accessor, Object argument) {
            this.accessor = accessor;
            this.argument = argument;
        }
    }

    public Object getRequestArgument() {
        return requestArgument;
    }

    public void continueWith(Object accessor, Object argument) {
        // Requests are only ever appended here and never removed, so a repeated call adds a
        // separate entry, kept in call order.
        requests.add(new Request(accessor, argument));
    }
}
