/*
 * Carries a client's bid amount for one BWIC; BwicService.bid upserts it.
 */
package com.example.bwicservice.domain;

import lombok.Data;

@Data
public class BidRequest {

    private Long clientId;
    private Long bwicId;
    private Long bidMarketValue;
}
