/*
 * Declares a public class in the payment package with no fields or methods.
 */
package app.pay;

public class PayConfig {
}
