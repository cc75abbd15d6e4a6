/*
 * Generic one-method callback that hands a single value of type T to the receiver.
 */
package com.galsavel.gameapp.uitls.shadow.http;

public interface BaseCallBack<T> {

    void on(T t);
}
