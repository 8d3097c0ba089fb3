/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.evdara.sop.http.httpImp.Entity;

public class PasswordFindpaysmsEntity {

}
