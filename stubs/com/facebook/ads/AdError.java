// Stand-in for the ad SDK (no ad service here): only what the screens call. See README.
package com.facebook.ads;

/** Why no ad came. This stand-in has one reason: there is no ad network. */
public class AdError {

    static final AdError NO_FILL = new AdError("no ad served: this build has no ad network");

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
