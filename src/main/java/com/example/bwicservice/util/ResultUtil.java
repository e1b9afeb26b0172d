/*
 * Builds Result envelopes: success carries code 0 and the payload, fail carries a status's code
 * and message with null data.
 */
package com.example.bwicservice.util;

import com.example.bwicservice.domain.Result;
import com.example.bwicservice.domain.ResultStatus;

public class ResultUtil {

    public static <T> Result<T> success(T data) {
        return new Result<>(ResultStatus.SUCCESS.getCode(), ResultStatus.SUCCESS.getMsg(), data);
    }

    public static <T> Result<T> fail(ResultStatus status) {
        return new Result<>(status.getCode(), status.getMsg(), null);
    }
}
