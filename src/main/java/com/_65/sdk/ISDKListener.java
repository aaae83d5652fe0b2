package com._65.sdk;

/**
 * Set by the game on _65SDK: receives every result code and message the SDK reports.
 */
public interface ISDKListener {
    void onResult(int code, String msg);
}
