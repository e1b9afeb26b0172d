/*
 * Status codes and messages for responses; ResultUtil copies them into Result, and the tests
 * assert codes 1001 to 1004.
 */
package com.example.bwicservice.domain;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ResultStatus {

    SUCCESS(0, "success"),
    USER_NOT_FOUND(1001, "user not found"),
    USER_ASSET_NOT_ENOUGH(1002, "user asset not enough"),
    BWIC_OVERDUE(1003, "bwic overdue"),
    USER_DID_NOT_BID(1004, "user did not bid");

    private final Integer code;
    private final String msg;
}
