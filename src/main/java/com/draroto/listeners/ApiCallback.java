/*
 * Request callbacks: success with response and status, error with code and message, or bare
 * failure.
 */
package com.draroto.listeners;

import java.io.IOException;

public interface ApiCallback {
    void onSuccess(int requestID, String response, int statusCode) throws IOException;

    void onError(String errorCode, int requestID, String errorMsg);

    void onFailure();
}
