/*
 * Stand-in for the push SDK's fx: the listener type that PushCommandListener names publicly.
 */
package com.parse;

interface fx {
}
