/*
 * Reordering these constants changes ordinal() and values() order, and so the order the consent
 * string depends on.
 */
package app.measurement;

/**
 * The kinds of storage a consent setting covers, in the order the kind-24 consent string lists them.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
