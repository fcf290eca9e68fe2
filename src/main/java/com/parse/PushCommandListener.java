package com.parse;

/**
 * Declares no members of its own; it only extends fx under a public name.
 */
public interface PushCommandListener extends fx {}
