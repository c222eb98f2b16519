// Stand-in for the maker's ad and consent SDK (com.viterbi.basecore, not served here): when the
// app asks for an ad to be shown.
package com.viterbi.basecore;

public enum ShowMode {
    ON_RESUME
}
