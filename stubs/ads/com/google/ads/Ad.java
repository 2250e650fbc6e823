// Stand-in for the ad SDK's Ad type (ad services are not rebuilt here).
package com.google.ads;

public interface Ad {
}
