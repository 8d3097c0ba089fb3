package com.evdara.sop.http.httpImp.Entity;

/**
 * @Description:发送短信
 */

public class bankCardQuicksmsEntity {
}
