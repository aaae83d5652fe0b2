/*
 * Stand-in for Huawei HMS (tasks), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
