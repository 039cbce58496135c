/*
 * statusCode holds the HTTP code, or -1/-2 for read/connection failures; body holds the response
 * text or an error message.
 */
package com.weldetix.immediatelambiocfn.lumpedgalleriesunnet;

public class HttpResponse {

    public String body;
    public int statusCode;

}
