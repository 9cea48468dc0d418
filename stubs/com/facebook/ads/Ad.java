// Stand-in for the ad SDK (no ad service here): only what the screens call. See README.
package com.facebook.ads;

/** Any ad that a listener hears about. */
public interface Ad {
}
