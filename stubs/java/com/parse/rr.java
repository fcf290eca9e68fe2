/*
 * Stand-in for the push SDK's push types rr.
 */
package com.parse;

enum rr {
	NONE, GCM
}
