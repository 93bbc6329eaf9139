/*
 * A one-method callback that receives the ResultStatus of a failed result.
 */
package app.client;

import app.common.ResultStatus;

/**
 * Told about a result that failed.
 */
public interface FailureListener {
    void onFailure(ResultStatus result);
}
