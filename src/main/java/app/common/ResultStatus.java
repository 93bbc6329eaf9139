/*
 * Immutable; callers test success by comparing statusCode with 0.
 */
package app.common;

/**
 * The outcome of a call: status code 0 is success, any other code a failure.
 */
public final class ResultStatus {
    public final int statusCode;

    public ResultStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
