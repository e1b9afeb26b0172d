/*
 * Reads and changes BWIC bids through one JdbcTemplate. Listing runs a single SQL template, where
 * the join keyword chooses between all BWICs and only those the client bid on. Bid and cancel
 * change the bid table, then return the refreshed list, so callers get the new state in one call.
 */
package com.example.bwicservice.service;

import com.example.bwicservice.domain.BidRequest;
import com.example.bwicservice.domain.CancelRequest;
import com.example.bwicservice.domain.vo.BwicVO;
import com.example.bwicservice.exception.BwicOverdueException;
import com.example.bwicservice.exception.UserDidNotBidException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class BwicService {

    // each BWIC as one client sees it; %s is "left" for all BWICs, "inner" for those the client bid on.
    private static final String BWIC_SQL = "select b.*, current_date > due_date over_due, m.bid_market_value, m.bid_rank,"
            + " (select count(*) from bid x where x.bwic_id = b.bwic_id) total_bids,"
            + " case when current_date > due_date then (select name from bid x join client c on c.client_id = x.client_id"
            + " where x.bwic_id = b.bwic_id order by x.bid_market_value desc limit 1) end winner"
            + " from bwic b %s join (select x.*, rank() over (partition by bwic_id order by bid_market_value desc)"
            + " || '/' || count(*) over (partition by bwic_id) bid_rank from bid x) m"
            + " on m.bwic_id = b.bwic_id and m.client_id = ? order by b.bwic_id";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public List<BwicVO> list(Long clientId) {
        return query("left", clientId);
    }

    public List<BwicVO> mylist(Long clientId) {
        return query("inner", clientId);
    }

    public List<BwicVO> bid(BidRequest bidRequest) {
        // Upsert on (client_id, bwic_id): a second bid by the same client replaces the first.
        jdbcTemplate.update("merge into bid (client_id, bwic_id, bid_market_value) key (client_id, bwic_id) values (?, ?, ?)",
                bidRequest.getClientId(), bidRequest.getBwicId(), bidRequest.getBidMarketValue());
        return list(bidRequest.getClientId());
    }

    public List<BwicVO> cancel(CancelRequest cancelRequest) {
        Long clientId = cancelRequest.getClientId();
        Long bwicId = cancelRequest.getBwicId();
        // Checked before the delete so an overdue bid is never removed. An unknown bwicId passes
        // this check.
        if (!jdbcTemplate.queryForList("select bwic_id from bwic where bwic_id = ? and current_date > due_date",
                bwicId).isEmpty()) {
            throw new BwicOverdueException();
        }
        // A zero delete count means the client had no bid on this BWIC.
        if (jdbcTemplate.update("delete from bid where client_id = ? and bwic_id = ?", clientId, bwicId) == 0) {
            throw new UserDidNotBidException();
        }
        return mylist(clientId);
    }

    private List<BwicVO> query(String join, Long clientId) {
        return jdbcTemplate.query(BWIC_SQL.formatted(join), new BeanPropertyRowMapper<>(BwicVO.class), clientId);
    }
}
