/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.evdara.sop.http.httpImp.Entity;

public class BankCardUpgradeEntity {
}
