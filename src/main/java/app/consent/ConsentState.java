/*
 * Carries no extra data; adding a constant before DENIED would shift its ordinal.
 */
package app.consent;

/**
 * A consent answer. MainActivity sends ordinal 0 as "granted" and 1 as "denied", so the order
 * matters.
 */
public enum ConsentState {
    GRANTED,
    DENIED
}
