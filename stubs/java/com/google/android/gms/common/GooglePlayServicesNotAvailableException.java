// Stand-in for Google Play services (a host program on the phone).
package com.google.android.gms.common;

/**
 * Carries no error code in this stub, unlike the Play services exception.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
}
