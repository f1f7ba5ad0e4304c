/*
 * Contract for tracking RxJava Disposables so that callers can dispose of one of them or all of
 * them.
 */
package cn.zalnovan.serviceuser.mvp.disposable;

import io.reactivex.disposables.Disposable;

/**
 *
 *         dispose事件
 */

public interface SubscriptionHelper<T> {

    void add(Disposable subscription);

    void cancel(Disposable subscription);

    void cancelall();
}
