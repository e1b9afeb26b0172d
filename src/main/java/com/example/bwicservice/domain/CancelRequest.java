/*
 * Names the client and BWIC whose bid BwicService.cancel deletes.
 */
package com.example.bwicservice.domain;

import lombok.Data;

@Data
public class CancelRequest {

    private Long clientId;
    private Long bwicId;
}
