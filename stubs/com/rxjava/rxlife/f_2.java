/*
 * Stand-in for the request library's typed request (a shrunk build's name): sent off the main
 * thread, its answer parsed by Gson and delivered on the main thread while the scope lives.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import h.a.a.g.a;
import l.f.i.r;

public final class f_2<T> {
    private final r request;
    private final Class<T> type;
    private h_2 scope;

    public f_2(r request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Ties the delivery to the scope's activity. */
    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    public void a(a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Runnable delivery;
            try {
                T value = new Gson().fromJson(request.execute(), type);
                if (value == null) {
                    throw new IllegalStateException("empty answer");
                }
                delivery = () -> {
                    observer.d(value);
                    observer.onComplete();
                };
            } catch (Exception e) {
                delivery = () -> observer.onError(e);
            }
            Runnable deliver = delivery;
            main.post(() -> {
                if (scope == null || !scope.activity.isDestroyed()) {
                    deliver.run();
                }
            });
        }).start();
    }
}
