/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.placeholder;

public class PlaceholderOne {
}
