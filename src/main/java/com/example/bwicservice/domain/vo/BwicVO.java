/*
 * Row of BwicService's BWIC query, filled by matching column names to properties.
 */
package com.example.bwicservice.domain.vo;

import java.time.LocalDate;

import lombok.Data;

@Data
public class BwicVO {

    private Long bwicId;
    private String cusip;
    private Long position;
    private Double price;
    private Long marketValue;
    private LocalDate dueDate;
    private Boolean overDue;
    private Integer totalBids;
    /**
     * Formatted as "rank/total"; null when the client placed no bid.
     */
    private String bidRank;
    private Long bidMarketValue;
    private String winner;
}
