// Stand-in for the ad SDK's AdRequest: an empty request.
package com.google.ads;

/**
 * Has none of the real AdRequest's methods.
 */
public class AdRequest {
}
