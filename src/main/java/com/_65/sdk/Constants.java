/*
 * Holds integer request codes, one for login and three for purchase flows, as shared constants.
 */
package com._65.sdk;

public class Constants {
    public static final int REQ_CODE_LOGIN = 2001;
    public static final int REQ_CODE_BUYWITHPRICE = 4001;
    public static final int REQ_CODE_BUY = 4002;
    public static final int REQ_CODE_BUYWITHPRICE_CONTINUE = 4005;


}
