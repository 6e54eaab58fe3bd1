// Stand-in for the old ad SDK's AdRequest (no registry serves that SDK; ad services are not rebuilt).
package com.google.ads;

/**
 * A request for an ad. It carries nothing: the stand-in fetches no ad.
 */
public class AdRequest {
}
