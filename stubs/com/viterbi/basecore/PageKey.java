// Stand-in for the maker's ad and consent SDK (com.viterbi.basecore, not served here): the pages
// the app reports as shown.
package com.viterbi.basecore;

public enum PageKey {
    HOME, MINE
}
