/*
 * Stand-in for Glide's Priority: how urgent a load is, handed to the data fetcher.
 */
package com.bumptech.glide;

public enum Priority {
    /**
     * No IMMEDIATE or LOW.
     */
    HIGH,
    NORMAL
}
