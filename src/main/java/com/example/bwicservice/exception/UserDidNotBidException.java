/*
 * Thrown by BwicService.cancel when no bid row was deleted.
 */
package com.example.bwicservice.exception;

public class UserDidNotBidException extends RuntimeException {
}
