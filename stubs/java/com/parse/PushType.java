/*
 * Stand-in for the push SDK's push types PushType.
 */
package com.parse;

enum PushType {
	NONE, GCM
}
