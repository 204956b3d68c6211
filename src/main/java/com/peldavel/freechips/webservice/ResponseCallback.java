/*
 * Both handlers take Object, so each caller casts to whatever its request returns.
 */
package com.peldavel.freechips.webservice;

/**
 * Answer of an ApiService request, on the main thread.
 */
public interface ResponseCallback {

    void ResponseSuccessCallBack(Object o);

    void ResponseFailCallBack(Object o);
}
