/*
 * A one-method callback that receives the failed ResultStatus and nothing else.
 */
package app.api;

import app.common.ResultStatus;

/**
 * Handles a failed result.
 */
public interface FailureHandler {
    void onFailure(ResultStatus result);
}
