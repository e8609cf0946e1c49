// Stand-in for the sign-in and sharing service SDK's Sharer and its result.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
