// Stand-in for OpenImage's MediaType (com.flyjingfish.openimagelib, not served here): what the
// viewer is given to show.
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    IMAGE, VIDEO, NONE
}
