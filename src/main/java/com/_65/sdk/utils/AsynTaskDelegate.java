package com._65.sdk.utils;

/**
 * Receives a backend answer on the main thread.
 */
public interface AsynTaskDelegate {
    void execute(String result);
}
