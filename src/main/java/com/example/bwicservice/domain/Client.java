/*
 * Client row mapped from the client table by LoginService, matching column names to properties.
 */
package com.example.bwicservice.domain;

import lombok.Data;

@Data
public class Client {

    private Long clientId;
    private String name;
    private Long assetValue;
}
