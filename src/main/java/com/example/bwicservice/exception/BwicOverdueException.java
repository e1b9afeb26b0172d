/*
 * Thrown by BwicService.cancel when the BWIC's due date has passed.
 */
package com.example.bwicservice.exception;

public class BwicOverdueException extends RuntimeException {
}
