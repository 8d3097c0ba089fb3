/*
 * String bank codes of the kind DCPayActivity branches on in dcpaypre.
 */
package com.evdara.sop.DCPay;

public class DCPayBankCode {
    public static final String ABC_CODE = "103";
    public static final String CBC_CODE = "105";
    public static final String ICBC_CODE = "102";
}
