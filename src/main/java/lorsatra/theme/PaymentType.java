/*
 * A plain enumeration of payment kinds, one of which is None.
 */
package lorsatra.theme;

public enum PaymentType {
    None,
    PiPoint,
    CreditCard,
    AccountLink
}
