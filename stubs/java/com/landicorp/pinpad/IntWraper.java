// Stand-in for the Landi pinpad SDK's IntWraper (com.landicorp.pinpad), written for this project:
// the holder a pinpad mode query fills in; with no device here nothing is ever filled.
package com.landicorp.pinpad;

public class IntWraper {
}
