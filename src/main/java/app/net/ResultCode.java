/*
 * Integer result codes for checking response status. Most are standard HTTP status numbers, plus 0
 * as a default and two extra codes outside the HTTP set.
 */
package app.net;

public interface ResultCode {
    int CODE_DEFAULT = 0;

    int CODE_OK = 200;
    int CODE_CREATED = 201;
    int CODE_ACCEPTED = 202;
    int CODE_MULTI_STATUS = 207;
    int CODE_ALREADY_REPORTED = 208;
    int CODE_MOVED_PERMANENTLY = 301;
    int CODE_FOUND = 302;
    int CODE_SEE_OTHER = 303;
    int CODE_UNAUTHORIZED = 401;
    int CODE_PAYMENT_REQUIRED = 402;
    int CODE_FORBIDDEN = 403;
    int CODE_NOT_IMPLEMENTED = 501;

    int CODE_EXTRA_701 = 701;
    int CODE_EXTRA_601 = 601;
}
