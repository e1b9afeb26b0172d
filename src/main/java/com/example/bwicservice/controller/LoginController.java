/*
 * Exposes a single GET endpoint under /client that treats login as a lookup by client id. It
 * returns the Client wrapped as success when LoginService finds one, or USER_NOT_FOUND otherwise,
 * and logs the outcome.
 */
package com.example.bwicservice.controller;

import com.example.bwicservice.domain.Client;
import com.example.bwicservice.domain.Result;
import com.example.bwicservice.domain.ResultStatus;
import com.example.bwicservice.service.LoginService;
import com.example.bwicservice.util.ResultUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/client")
public class LoginController {

    private Logger LOG = LoggerFactory.getLogger(LoginController.class);

    @Autowired
    private LoginService loginService;

    /**
     * The only check is that a client with this id exists; the request carries no other
     * credential, so any known id gets that client's record back.
     */
    @GetMapping("/login/{clientId}")
    public Result<Client> login(@PathVariable Long clientId) {

        Client client = loginService.getClient(clientId);
        Result<Client> result = null;
        // validate client existing.
        if (client != null) {
            result = ResultUtil.success(client);
        } else {
            // Uses the same status that BwicController's bid returns when the client is missing.
            result = ResultUtil.fail(ResultStatus.USER_NOT_FOUND);
        }
        LOG.info("Get login result: {}, by client id: {}", result, clientId);
        return result;
    }

}
