/*
 * Unlike FailureListener, this hears every outcome; callers tell success by statusCode 0.
 */
package app.client;

import app.common.ResultStatus;

/**
 * Told about a connection result, successful or not.
 */
public interface ResultListener {
    void onResult(ResultStatus result);
}
