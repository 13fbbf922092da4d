// Stand-in for the Facebook SDK's logging switches: with INCLUDE_ACCESS_TOKENS on, the stand-in logs whole tokens.
package com.facebook;

public enum LoggingBehavior {
	INCLUDE_ACCESS_TOKENS
}
