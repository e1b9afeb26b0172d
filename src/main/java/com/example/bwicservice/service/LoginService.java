/*
 * Looks up one client by id for login. singleResult returns null when no row matches, which
 * callers must treat as not found, and throws if more than one row comes back.
 */
package com.example.bwicservice.service;

import com.example.bwicservice.domain.Client;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class LoginService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public Client getClient(Long clientId) {
        return DataAccessUtils.singleResult(jdbcTemplate.query("select * from client where client_id = ?",
                new BeanPropertyRowMapper<>(Client.class), clientId));
    }
}
