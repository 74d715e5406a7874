package com.wk.ad.common.api;

/**
 * Stand-in for an event a plugin sends to an ad listener: a message code and its parameters.
 */
public interface ADEvent {

    int getMsg();

    Object[] getParams();
}
