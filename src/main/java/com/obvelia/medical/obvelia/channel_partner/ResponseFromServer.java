/*
 * Callback that hands a server result of any type to a receiver.
 */
package com.obvelia.medical.obvelia.channel_partner;

public interface ResponseFromServer {
    public <T> void response(T t);
}
