/*
 * Stand-in for the push SDK's listener type that PushCommandListener names publicly.
 */
package com.parse;

interface PushListener {
}
