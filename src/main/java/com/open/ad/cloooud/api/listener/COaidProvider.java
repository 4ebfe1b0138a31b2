/*
 * Declares the way the app supplies its own OAID string to the ad layer.
 */
package com.open.ad.cloooud.api.listener;

/**
 * Lets the app hand the ad layer an OAID it got itself.
 */
public interface COaidProvider {
    String getOaid();
}
