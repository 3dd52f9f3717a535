/* Stand-in for the Huawei HMS task library (com.huawei.hmf.tasks), which no registry serves: the listener of a task's result. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
