package com._65.sdk;

/**
 * IAP Api callback specification.
 *
 */
public interface IapApiCallback<T> {
    /**
     * callback when the operation is succeed
     *
     * @param result result of success
     */
    void onSuccess(T result);

    /**
     * callback when the operation is fail
     *
     * @param exception fail reason
     */
    void onFail(Exception exception);
}
