/*
 * Checked exception with no fields or behaviour beyond those of Exception.
 */
package net.jalvovia.core.error;

public class HttpException extends Exception {
}
