/*
 * A plain enum with no extra state; each constant names one consent type.
 */
package app.consent;

/**
 * The consent types the app can set for analytics and ads.
 */
public enum ConsentKind {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
