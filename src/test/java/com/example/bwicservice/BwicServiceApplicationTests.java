/*
 * Drives the HTTP endpoints through MockMvc against seeded data and checks the JSON envelopes.
 * Transactional rolls back each test, so bids changed in one test don't leak into another.
 */
package com.example.bwicservice;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class BwicServiceApplicationTests {

    @Autowired
    private MockMvc mockMvc;

    private ResultActions postJson(String path, String body) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void login() throws Exception {
        mockMvc.perform(get("/client/login/1")).andExpect(jsonPath("$.data.name").value("Alpha"));
        // Client 9 does not exist, so code 1001 is expected.
        mockMvc.perform(get("/client/login/9")).andExpect(jsonPath("$.code").value(1001));
    }

    @Test
    void list() throws Exception {
        // BWIC 1 is overdue with two bids, and client 2's is the lower one, giving "2/2" and
        // winner Alpha. BWIC 2 has one bid, not client 2's, and is not overdue.
        mockMvc.perform(get("/bwic/list/2")).andExpect(jsonPath("$.data[0].overDue").value(true))
                .andExpect(jsonPath("$.data[0].bidRank").value("2/2")).andExpect(jsonPath("$.data[0].winner").value("Alpha"))
                .andExpect(jsonPath("$.data[1].totalBids").value(1)).andExpect(jsonPath("$.data[1].bidRank").isEmpty())
                .andExpect(jsonPath("$.data[1].winner").isEmpty());
    }

    @Test
    void mylist() throws Exception {
        // The inner join keeps only BWIC 1, where client 2 bid 9000.
        mockMvc.perform(get("/bwic/mylist/2")).andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].bidMarketValue").value(9000));
    }

    @Test
    void bid() throws Exception {
        // Raising client 2's bid to 12000 puts it first, so its rank becomes "1/2" and the winner
        // changes to client 2, Beta.
        postJson("/bwic/bid", "{\"clientId\":2,\"bwicId\":1,\"bidMarketValue\":12000}")
                .andExpect(jsonPath("$.data[0].bidRank").value("1/2")).andExpect(jsonPath("$.data[0].winner").value("Beta"));
        postJson("/bwic/bid", "{\"clientId\":9,\"bwicId\":1,\"bidMarketValue\":1}").andExpect(jsonPath("$.code").value(1001));
        postJson("/bwic/bid", "{\"clientId\":2,\"bwicId\":2,\"bidMarketValue\":15001}").andExpect(jsonPath("$.code").value(1002));
    }

    @Test
    void cancel() throws Exception {
        // Client 1 cancels its BWIC 2 bid, and its remaining list holds BWIC 1 only. Cancelling on
        // overdue BWIC 1 gives 1003. Client 2 never bid on BWIC 2, giving 1004.
        postJson("/bwic/cancel", "{\"clientId\":1,\"bwicId\":2}").andExpect(jsonPath("$.data.length()").value(1));
        postJson("/bwic/cancel", "{\"clientId\":1,\"bwicId\":1}").andExpect(jsonPath("$.code").value(1003));
        postJson("/bwic/cancel", "{\"clientId\":2,\"bwicId\":2}").andExpect(jsonPath("$.code").value(1004));
    }
}
