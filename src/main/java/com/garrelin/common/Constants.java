package com.garrelin.common;

/**
 * Implemented by ApiConnector. The code reads no constant through it, so it declares none.
 */
public interface Constants {
}
