package com.bralanor.core;

import a.c.b.CallbackError;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(CallbackError error);
}
