/*
 * Stand-in for Huawei HMS (jos), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayDeque;
import java.util.Deque;

public class JosAppsClient {
    /** Status codes the next inits fail with, one each (privacy refused, no network, ...). */
    private static final Deque<Integer> INIT_FAILURES = new ArrayDeque<>();
    private static AntiAddictionCallback antiAddictionCallback;

    public Task<Void> init(AppParams params) {
        antiAddictionCallback = params.antiAddictionCallback;
        Integer failure = INIT_FAILURES.poll();
        if (failure != null) {
            return Task.failure(new ApiException(new Status(failure, "init failed", null)));
        }
        return Task.success(null);
    }

    public static void failNextInit(int statusCode) {
        INIT_FAILURES.add(statusCode);
    }

    /** The service's anti-addiction limit is reached: the game is told to exit. */
    public static void reachAntiAddictionLimit() {
        antiAddictionCallback.onExit();
    }
}
