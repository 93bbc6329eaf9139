/*
 * Plain holder with two public fields: the host activity and the letter catalogue.
 */
package app.session;

import app.hindi.HostActivity;

import app.hindi.AppHelper;

/**
 * What the paywall's sample grid is made from: the activity and the letter catalogue.
 */
public final class DataHolder {
    public HostActivity activity;
    public AppHelper catalogue;
}
