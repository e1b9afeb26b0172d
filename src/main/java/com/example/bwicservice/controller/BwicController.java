/*
 * Serves the BWIC REST endpoints under /bwic: listing all BWICs or the caller's own for a client,
 * placing a bid and cancelling one. Each handler passes the request to BwicService, wraps the
 * returned list in a Result through ResultUtil, and logs the outcome. Bid first looks up the
 * client through LoginService and calls the service only when the client exists and can cover the
 * bid. Cancel turns two service exceptions into failure statuses. The only state is the injected
 * services and the logger.
 */
package com.example.bwicservice.controller;

import com.example.bwicservice.domain.BidRequest;
import com.example.bwicservice.domain.CancelRequest;
import com.example.bwicservice.domain.Client;
import com.example.bwicservice.domain.Result;
import com.example.bwicservice.domain.ResultStatus;
import com.example.bwicservice.domain.vo.BwicVO;
import com.example.bwicservice.exception.BwicOverdueException;
import com.example.bwicservice.exception.UserDidNotBidException;
import com.example.bwicservice.service.BwicService;
import com.example.bwicservice.service.LoginService;
import com.example.bwicservice.util.ResultUtil;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/bwic")
public class BwicController {

    private Logger LOG = LoggerFactory.getLogger(BwicController.class);

    @Autowired
    private BwicService bwicService;

    @Autowired
    private LoginService loginService;

    /**
     * Returns the service list wrapped as success without checking it, so a null or empty list is
     * still reported as success.
     */
    @GetMapping("/list/{clientId}")
    public Result<List<BwicVO>> list(@PathVariable Long clientId) {

        List<BwicVO> result = bwicService.list(clientId);
        LOG.info("Get list: {} by client id: {}", result, clientId);
        return ResultUtil.success(result);
    }

    /**
     * Uses the same pattern as list, but calls the service's mylist for the client-specific view.
     */
    @GetMapping("/mylist/{clientId}")
    public Result<List<BwicVO>> mylist(@PathVariable Long clientId) {

        List<BwicVO> result = bwicService.mylist(clientId);
        LOG.info("Get mylist: {} by client id: {}", result, clientId);
        return ResultUtil.success(result);
    }

    /**
     * The checks run in order, client existence and then affordability, so the service records a
     * bid only after both pass.
     */
    @PostMapping("/bid")
    public Result<List<BwicVO>> bid(@RequestBody BidRequest bidRequest) {
        Long clientId = bidRequest.getClientId();
        // find the client to read its asset value.
        Client client = loginService.getClient(clientId);
        Result<List<BwicVO>> result = null;
        if (client == null) {
            result = ResultUtil.fail(ResultStatus.USER_NOT_FOUND);
        // check if bid over the asset value.
        } else if (bidRequest.getBidMarketValue() > client.getAssetValue()) {
            result = ResultUtil.fail(ResultStatus.USER_ASSET_NOT_ENOUGH);
        } else {
            result = ResultUtil.success(bwicService.bid(bidRequest));
        }
        // Logs the result on every branch, including both failures, since each branch assigns
        // result.
        LOG.info("Get result: {}, by Bid request: {}", result, bidRequest);
        return result;
    }

    @PostMapping("/cancel")
    public Result<List<BwicVO>> cancel(@RequestBody CancelRequest cancelRequest) {
        Result<List<BwicVO>> result = null;
        // Only the overdue and did-not-bid exceptions become failure results; any other exception
        // leaves the method before the log line runs.
        try {
            result = ResultUtil.success(bwicService.cancel(cancelRequest));
        } catch (BwicOverdueException overdueException) {
            result = ResultUtil.fail(ResultStatus.BWIC_OVERDUE);
        } catch (UserDidNotBidException notBidException) {
            result = ResultUtil.fail(ResultStatus.USER_DID_NOT_BID);
        }
        LOG.info("Get result: {}, by Cancel request: {}", result, cancelRequest);
        return result;
    }

    /**
     * Builds two fixed BWIC views whose overdue flag and winner depend on today's date, so the
     * output changes over time.
     */
    private List<BwicVO> mockList() {

        BwicVO bwic1 = new BwicVO();
        bwic1.setBwicId(1L);
        bwic1.setCusip("037833100");
        bwic1.setPosition(400L);
        bwic1.setPrice(30.0);
        bwic1.setMarketValue(10000L);
        bwic1.setDueDate(LocalDate.of(2023, 02, 20));
        // Overdue only once today is strictly after the due date, so on the due date itself the
        // flag is still false.
        bwic1.setOverDue(LocalDate.now().isAfter(bwic1.getDueDate()));
        bwic1.setTotalBids(10);
        bwic1.setBidRank("3/5");
        bwic1.setBidMarketValue(10500L);
        // The winner is set only for overdue entries and otherwise stays at whatever BwicVO
        // defaults to.
        if (bwic1.getOverDue()) {
            bwic1.setWinner("Alpha");
        }

        BwicVO bwic2 = new BwicVO();
        bwic2.setBwicId(2L);
        bwic2.setCusip("02079K107");
        bwic2.setPosition(80L);
        bwic2.setPrice(10.0);
        bwic2.setMarketValue(500L);
        bwic2.setDueDate(LocalDate.of(2023, 8, 20));
        bwic2.setOverDue(LocalDate.now().isAfter(bwic2.getDueDate()));
        bwic2.setTotalBids(8);
        bwic2.setBidRank("5/10");
        bwic2.setBidMarketValue(450L);
        if (bwic2.getOverDue()) {
            bwic2.setWinner("Beta");
        }

        return Arrays.asList(bwic1, bwic2);
    }
}
