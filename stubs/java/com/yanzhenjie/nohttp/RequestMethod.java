// Stand-in for NoHttp's RequestMethod (com.yanzhenjie.nohttp), written for this project: the HTTP
// methods a request can be sent with.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
