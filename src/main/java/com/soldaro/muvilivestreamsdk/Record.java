/*
 * Recording choice; MuviLive.start sends DISABLE as 1 and ENABLE as 2.
 */
package com.soldaro.muvilivestreamsdk;

public enum Record {
    DISABLE,
    ENABLE
}
