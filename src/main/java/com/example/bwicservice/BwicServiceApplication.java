/*
 * Boots the Spring application, whose auto-configuration supplies the JdbcTemplate injected into
 * the services.
 */
package com.example.bwicservice;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BwicServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(BwicServiceApplication.class, args);
    }
}
