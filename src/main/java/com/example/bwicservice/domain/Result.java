/*
 * Generic response envelope pairing a status code and message with an optional payload.
 */
package com.example.bwicservice.domain;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Result<T> {

    private Integer code;
    private String msg;
    private T data;
}
