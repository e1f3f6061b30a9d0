/*
 * Streaming callbacks for a request: chunks with status code, errors with code and message, and
 * completion.
 */
package com.draroto.listeners;

import java.io.IOException;

public interface StreamListener {
    void onStreamChunk(int requestID, String chunk, int statusCode) throws IOException;

    void onStreamError(String errorCode, int requestID, String errorMessage);

    void onStreamComplete();
}
