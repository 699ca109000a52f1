/* Stand-in for the ad service's banner sizes; no ad service is reachable here. */
package defpackage;

public enum BannerSize {
    SMART_BANNER
}
